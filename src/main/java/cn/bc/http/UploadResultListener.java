package cn.bc.http;

/**
 * 上传结果（主线程）
 */
public interface UploadResultListener {
	/** storedPath：服务端保存的相对路径 */
	void uploadSuccess(String storedPath);

	void uploadFailed(String message);
}
