/*
 * Sends debug logs; a null message is logged as "null".
 */
package cn.ml.base.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class MLLogUtil {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
