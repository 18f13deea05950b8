package cn.bc.http;

/**
 * 请求成功的回调（主线程）
 */
public interface IHttpResultSuccess {
	void success(MLHttpType.RequestType type, Object obj);
}
