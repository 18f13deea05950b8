package cn.bc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bc.base.APP;
import cn.ml.base.utils.MLLogUtil;

import com.google.gson.Gson;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地保存的用户数据（应用重启后仍在）
 * 用户对象用 Java 序列化保存（包括没有 @Expose 的 password）
 */
public class MLAppDiskCache {

	private static final String PREFS = "ml_app_disk_cache";
	private static final String USER_FILE = "ml_user.dat";
	private static final String KEY_USER_INFO_DETAIL = "user_info_detail";
	private static final String KEY_INSTALL_FIRST_TIME = "install_first_time";

	private static Context context() {
		return APP.applicationContext;
	}

	private static SharedPreferences prefs() {
		return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static File userFile() {
		return new File(context().getFilesDir(), USER_FILE);
	}

	/** 登录的用户，未登录时为 null */
	public static UserData getUser() {
		File file = userFile();
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			return (UserData) in.readObject();
		} catch (Exception e) {
			MLLogUtil.d("MLAppDiskCache", e.getMessage());
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}

	public static void setUser(UserData user) {
		if (user == null) {
			cleanUser();
			return;
		}
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(userFile()));
			out.writeObject(user);
		} catch (Exception e) {
			MLLogUtil.d("MLAppDiskCache", e.getMessage());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}

	public static void cleanUser() {
		userFile().delete();
	}

	public static UserInfoDetailData getUserInfoDetail() {
		String json = prefs().getString(KEY_USER_INFO_DETAIL, null);
		return json == null ? null : new Gson().fromJson(json, UserInfoDetailData.class);
	}

	public static void setUserInfoDetail(UserInfoDetailData detail) {
		prefs().edit().putString(KEY_USER_INFO_DETAIL,
				detail == null ? null : new Gson().toJson(detail)).apply();
	}

	/** 启动页数据的 updated 标记 */
	public static String getInstallFirstTime() {
		return prefs().getString(KEY_INSTALL_FIRST_TIME, null);
	}

	public static void setInstallFirstTime(String updated) {
		prefs().edit().putString(KEY_INSTALL_FIRST_TIME, updated).apply();
	}

	public static void cleanInstallFirstTime() {
		prefs().edit().remove(KEY_INSTALL_FIRST_TIME).apply();
	}
}
