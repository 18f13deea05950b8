package cn.bc.utils;

import android.content.Context;
import android.util.Log;

/**
 * 未捕获异常处理：记录日志后交给原来的默认处理器
 */
public class MLCrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "MLCrashHandler";
	private static final MLCrashHandler INSTANCE = new MLCrashHandler();

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private MLCrashHandler() {
	}

	public static MLCrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			mDefaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
