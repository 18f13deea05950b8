package cn.bc.http;

import java.io.File;

/**
 * 下载结果（主线程）
 */
public interface DownloadResultListener {
	void downloadSuccess(File file);

	void downloadFailed(String msg);
}
