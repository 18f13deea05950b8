package cn.ml.base;

import android.app.Application;
import android.content.Context;

/**
 * 基础库的 Application，保存全局的应用上下文
 */
public class MLApplication extends Application {

	private static Context sAppContext;

	@Override
	public void onCreate() {
		super.onCreate();
		sAppContext = getApplicationContext();
	}

	/** 应用上下文，onCreate 之前为 null */
	public static Context getAppContext() {
		return sAppContext;
	}
}
