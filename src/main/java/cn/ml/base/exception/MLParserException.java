package cn.ml.base.exception;

/**
 * 数据解析异常
 */
public class MLParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public MLParserException(String message) {
		super(message);
	}
}
