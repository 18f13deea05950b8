package cn.bc.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.ml.base.utils.MLLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件：GET 地址内容写入目标文件
 * 用法：getInstance(ctx).FileUrl(url).File(file).CallBack(l)（CallBack 开始下载）
 */
public class DownloadUtils {

	private String mUrl;
	private File mFile;

	private DownloadUtils() {
	}

	public static DownloadUtils getInstance(Context context) {
		return new DownloadUtils();
	}

	public DownloadUtils FileUrl(String url) {
		mUrl = url;
		return this;
	}

	public DownloadUtils File(File file) {
		mFile = file;
		return this;
	}

	/** 在后台下载，结果在主线程回调 */
	public void CallBack(final DownloadResultListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
					conn.setConnectTimeout(20000);
					conn.setReadTimeout(20000);
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						OutputStream out = new FileOutputStream(mFile);
						byte[] buf = new byte[8192];
						int n;
						while ((n = in.read(buf)) != -1) {
							out.write(buf, 0, n);
						}
						out.close();
						in.close();
						ok = true;
					}
					conn.disconnect();
				} catch (Exception e) {
					MLLogUtil.d("DownloadUtils", e.getMessage());
				}
				if (!ok) {
					mFile.delete();
				}
				final boolean success = ok;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (success) {
							listener.downloadSuccess(mFile);
						} else {
							listener.downloadFailed("下载失败");
						}
					}
				});
			}
		}).start();
	}
}
