package cn.bc.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.ml.base.http.MyHttpClient;
import cn.ml.base.utils.MLJsonParser;
import cn.ml.base.utils.MLLogUtil;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;

/**
 * 上传图片：multipart POST 到 HOST + "upload"（文件域 "file"），服务端返回保存的相对路径
 * 用法：getInstance(ctx).filePath(p).fileName(n).CallBack(l).UploadImage()
 */
public class UploadUtils {

	private final Context mContext;
	private String mFilePath;
	private String mFileName;
	private UploadResultListener mListener;

	private UploadUtils(Context context) {
		this.mContext = context;
	}

	public static UploadUtils getInstance(Context context) {
		return new UploadUtils(context);
	}

	public UploadUtils filePath(String filePath) {
		mFilePath = filePath;
		return this;
	}

	public UploadUtils fileName(String fileName) {
		mFileName = fileName;
		return this;
	}

	public UploadUtils CallBack(UploadResultListener listener) {
		mListener = listener;
		return this;
	}

	/** 在后台上传，结果在主线程回调 */
	public void UploadImage() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = null;
				try {
					File file = new File(mFilePath);
					String name = mFileName != null && mFileName.length() > 0 ? mFileName
							: file.getName();
					HttpPost request = new HttpPost(MLHttpUrl.HOST + "upload");
					request.setEntity(MultipartEntityBuilder.create()
							.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
							.addBinaryBody("file", file, ContentType.DEFAULT_BINARY, name)
							.build());
					HttpResponse response = MyHttpClient.getNewInstance(mContext).execute(request);
					String body = MLJsonParser.getStringFromInputStream(
							response.getEntity().getContent());
					if (response.getStatusLine().getStatusCode() == 200 && body != null
							&& body.trim().length() > 0) {
						path = body.trim();
					}
				} catch (Exception e) {
					MLLogUtil.d("UploadUtils", e.getMessage());
				}
				final String stored = path;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (mListener == null) {
							return;
						}
						if (stored != null) {
							mListener.uploadSuccess(stored);
						} else {
							mListener.uploadFailed("上传失败");
						}
					}
				});
			}
		}).start();
	}
}
