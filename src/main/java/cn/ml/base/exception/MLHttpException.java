package cn.ml.base.exception;

/**
 * 网络请求异常，message 为给用户看的提示
 */
public class MLHttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public MLHttpException(String message) {
		super(message);
	}
}
