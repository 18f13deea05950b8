package cn.bc.http;

/**
 * 一次请求的类型和结果
 */
public class MLHttpResponseModel {

	public MLHttpType.RequestType type;
	public Object data;

	public MLHttpResponseModel(MLHttpType.RequestType type, Object data) {
		this.type = type;
		this.data = data;
	}
}
