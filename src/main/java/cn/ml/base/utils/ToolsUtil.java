/*
 * Assorted helpers for forms, screen units, files, the cache, package info, connectivity and
 * hashing. The check methods share one rule: when the input is bad they show the message as a
 * toast and return true, so callers stop on true. Cache size and cache clearing both walk the
 * internal and external cache directories recursively and treat a missing directory as empty.
 */
package cn.ml.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import cn.ml.base.MLApplication;

import java.io.File;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具
 */
public class ToolsUtil {

	/** 读取字符串资源（应用上下文） */
	public static String getResourceString(int resId) {
		return MLApplication.getAppContext().getString(resId);
	}

	/** 为空时提示并返回 true */
	public static boolean checkNull(Context context, String value, int resId) {
		return checkNull(context, value, context.getString(resId));
	}

	/** 为空时提示并返回 true */
	public static boolean checkNull(Context context, String value, String message) {
		// Because of trim, a string of only whitespace counts as empty.
		if (value == null || value.trim().length() == 0) {
			MLToastUtils.showMessage(context, message);
			return true;
		}
		return false;
	}

	/** 手机号不正确时提示并返回 true（正确：1 开头的 11 位数字） */
	public static boolean checkPhone(Context context, String phone, int resId) {
		return checkPhone(context, phone, context.getString(resId));
	}

	/** 手机号不正确时提示并返回 true（正确：1 开头的 11 位数字） */
	public static boolean checkPhone(Context context, String phone, String message) {
		// The trimmed value must be "1" followed by exactly ten digits. "12345678901" passes,
		// while "1234" and "22345678901" fail. Surrounding spaces are tolerated.
		if (phone == null || !phone.trim().matches("1\\d{10}")) {
			MLToastUtils.showMessage(context, message);
			return true;
		}
		return false;
	}

	/** 按 pattern（如 "0.00"）格式化数字 */
	public static String numCode(double value, String pattern) {
		return new DecimalFormat(pattern).format(value);
	}

	/** 关闭软键盘 */
	public static void closeSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		if (imm != null && focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static int dip2px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5 +
		// 0.5 = 8 px.
		return (int) (dp * scale + 0.5f);
	}

	/** 当前时间 "yyyy-MM-dd HH:mm" */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** 按扩展名打开文件的 Intent */
	public static Intent getAllIntent(String filePath) {
		File file = new File(filePath);
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		String type = null;
		if (dot >= 0) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					name.substring(dot + 1).toLowerCase(Locale.US));
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
		return intent;
	}

	/** 缓存大小（内部与外部缓存目录） */
	public static String getCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir());
		// getExternalCacheDir may return null when external storage is unavailable, and
		// getFolderSize counts null as 0.
		size += getFolderSize(context.getExternalCacheDir());
		return getFormatSize(size);
	}

	/** 清空缓存目录 */
	public static void clearAllCache(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
	}

	public static String getVersionName(Context context) throws Exception {
		return getPackageInfo(context).versionName;
	}

	public static String getVersionCode(Context context) throws Exception {
		return String.valueOf(getPackageInfo(context).versionCode);
	}

	public static boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) MLApplication.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 32 位小写 MD5 */
	public static String MD5(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A null input is hashed as the text "null" because of String.valueOf. Any failure is
			// rethrown unchecked.
			byte[] digest = md.digest(String.valueOf(str).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking to 0..255 makes every byte print as exactly two hex digits, so the
				// 16-byte digest becomes 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static PackageInfo getPackageInfo(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	private static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += getFolderSize(f);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				// Children are emptied before delete is called, because File.delete fails on a
				// non-empty directory. The cache directories themselves are kept.
				deleteContents(f);
				f.delete();
			}
		}
	}

	private static String getFormatSize(long size) {
		// 500 bytes gives kb below 1 and so "0K". 1536 bytes gives 1.5 KB and prints "1.50KB".
		// 3145728 bytes reaches mb 3 and prints "3.00MB".
		double kb = size / 1024.0;
		if (kb < 1) {
			return "0K";
		}
		double mb = kb / 1024;
		if (mb < 1) {
			return new DecimalFormat("0.00").format(kb) + "KB";
		}
		double gb = mb / 1024;
		if (gb < 1) {
			return new DecimalFormat("0.00").format(mb) + "MB";
		}
		return new DecimalFormat("0.00").format(gb) + "GB";
	}
}
