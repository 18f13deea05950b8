/*
 * Keeps a process-wide list of open activities so AppExit can finish them together, and starts
 * activities with one optional extra. Callers register and unregister their activities through the
 * lazily created singleton, and every access to the list holds its lock.
 */
package cn.ml.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，用于整体退出
 */
public class MLAppManager {

	/** Activity 之间传递数据使用的 extra 名称 */
	public static final String INTENT_DATA = "Data";

	private static MLAppManager sInstance;

	private final List<Activity> mActivities = new ArrayList<Activity>();

	private MLAppManager() {
	}

	public static synchronized MLAppManager getAppManager() {
		if (sInstance == null) {
			sInstance = new MLAppManager();
		}
		return sInstance;
	}

	public synchronized void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		mActivities.remove(activity);
	}

	/** 结束所有记录的 Activity */
	public void AppExit(Context context) {
		List<Activity> list;
		synchronized (this) {
			// The list is copied and cleared under the lock and then finished outside it, so the
			// loop neither holds the lock nor is disturbed by add or remove calls made while
			// activities finish.
			list = new ArrayList<Activity>(mActivities);
			mActivities.clear();
		}
		for (Activity activity : list) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/** 打开 Activity，extra 以 "Data" 存为 Serializable；requestCode 为 -1 时不等待结果 */
	public static void startActivity(Activity from, Class<?> to, Object extra, int requestCode) {
		Intent intent = new Intent(from, to);
		if (extra != null) {
			// extra must implement Serializable or this cast throws ClassCastException; the
			// receiver reads it back under INTENT_DATA.
			intent.putExtra(INTENT_DATA, (Serializable) extra);
		}
		if (requestCode == -1) {
			from.startActivity(intent);
		} else {
			from.startActivityForResult(intent, requestCode);
		}
	}
}
