/*
 * Null-tolerant string checks: a whitespace-only string is not empty, and compare treats two nulls
 * as equal.
 */
package cn.ml.base.utils;

/**
 * 字符串工具
 */
public class MLStrUtil {

	/** null 或长度为 0 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 两个字符串是否相等（允许 null） */
	public static boolean compare(String str1, String str2) {
		if (str1 == null) {
			return str2 == null;
		}
		return str1.equals(str2);
	}
}
