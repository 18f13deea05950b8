package cn.bc.http;

/**
 * 第三方平台的常量
 */
public class APIConstants {

	/** 微信开放平台 AppID（此处为占位值） */
	public static final String WX_APP_ID = "wx0000000000000000";
}
