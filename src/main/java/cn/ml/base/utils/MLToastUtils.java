/*
 * Shows short toasts and falls back to the application context when the caller passes null. The
 * error variant resolves the string resource against that same context before showing it.
 */
package cn.ml.base.utils;

import android.content.Context;
import android.widget.Toast;

import cn.ml.base.MLApplication;

/**
 * 提示信息
 */
public class MLToastUtils {

	public static void showMessage(Context context, String message) {
		Context ctx = context != null ? context : MLApplication.getAppContext();
		Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessageError(Context context, int resId) {
		Context ctx = context != null ? context : MLApplication.getAppContext();
		showMessage(ctx, ctx.getString(resId));
	}
}
