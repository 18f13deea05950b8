/*
 * Runs single lookups and save-or-update writes on the xUtils database tied to the application
 * context, asking DbUtils.create for it on every call.
 */
package cn.ml.base.utils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import cn.ml.base.MLApplication;

/**
 * 数据库工具（应用上下文中的一个数据库）
 */
public class MLDBUtils {

	private static DbUtils getDb() {
		return DbUtils.create(MLApplication.getAppContext());
	}

	public static <T> T getFirst(Selector selector) {
		return getDb().findFirst(selector);
	}

	public static void saveOrUpdate(Object entity) {
		getDb().saveOrUpdate(entity);
	}
}
