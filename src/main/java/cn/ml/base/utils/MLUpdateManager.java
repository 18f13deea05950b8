package cn.ml.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：显示更新说明，下载安装包后打开
 */
public class MLUpdateManager {

	private final Context mContext;
	private final String mUpdateUrl;
	private final String mDetail;
	private final boolean mForced;

	public MLUpdateManager(Context context, String updateUrl, String detail) {
		this(context, updateUrl, detail, false);
	}

	public MLUpdateManager(Context context, String updateUrl, String detail, boolean forced) {
		this.mContext = context;
		this.mUpdateUrl = updateUrl;
		this.mDetail = detail;
		this.mForced = forced;
	}

	/** 显示更新对话框；强制更新时没有取消按钮 */
	public void checkUpdateInfo() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setTitle("版本更新")
				.setMessage(mDetail)
				.setCancelable(!mForced)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				});
		if (!mForced) {
			builder.setNegativeButton("以后再说", null);
		}
		builder.show();
	}

	private void download() {
		MLDialogUtils.showProgressDialog1(mContext, "正在下载...");
		File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir()
				: mContext.getCacheDir();
		final File apk = new File(dir, "update.apk");
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(mUpdateUrl).openConnection();
					conn.setConnectTimeout(20000);
					conn.setReadTimeout(20000);
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						OutputStream out = new FileOutputStream(apk);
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
					MLLogUtil.d("MLUpdateManager", e.getMessage());
				}
				final boolean success = ok;
				main.post(new Runnable() {
					@Override
					public void run() {
						MLDialogUtils.dismissProgressDialog();
						if (success) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setDataAndType(Uri.fromFile(apk),
									"application/vnd.android.package-archive");
							mContext.startActivity(intent);
						} else {
							MLToastUtils.showMessage(mContext, "下载失败");
						}
					}
				});
			}
		}).start();
	}
}
