/*
 * Offers an app update. checkUpdateInfo shows the release notes, and the update button downloads
 * the package into a cache directory and hands it to the system installer. A forced update removes
 * both back-button cancelling and the later button, so the dialog can only be closed by starting
 * the download.
 */
package cn.ml.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.bc.http.DownloadResultListener;
import cn.bc.http.DownloadUtils;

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
		// The loading dialog appears only when mContext is a live Activity; otherwise nothing is
		// shown while downloading.
		MLDialogUtils.showProgressDialog1(mContext, "正在下载...");
		File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir()
				: mContext.getCacheDir();
		// The file name is fixed, so every download targets the same update.apk in whichever cache
		// directory was chosen above.
		DownloadUtils.getInstance(mContext).FileUrl(mUpdateUrl).File(new File(dir, "update.apk"))
				.CallBack(new DownloadResultListener() {
					@Override
					public void downloadSuccess(File apk) {
						MLDialogUtils.dismissProgressDialog();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// NEW_TASK lets the installer start even when mContext is not an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
						mContext.startActivity(intent);
					}

					@Override
					public void downloadFailed(String msg) {
						MLDialogUtils.dismissProgressDialog();
						MLToastUtils.showMessage(mContext, msg);
					}
				});
	}
}
