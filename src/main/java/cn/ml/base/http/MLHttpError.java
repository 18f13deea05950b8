package cn.ml.base.http;

/**
 * 请求失败时交给回调的对象
 */
public class MLHttpError {

	public String errorMessage;

	public MLHttpError() {
	}
}
