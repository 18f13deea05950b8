/*
 * Drives the pick, capture and crop flow through system intents and keeps its state in static
 * fields between the steps. choose records the activity and either opens the gallery or points the
 * camera at a new cache file. The activity's result handler then calls photoZoom or photoZoomFree,
 * which launches the crop into another new file, and getPhotoPath or getPhotoName read that file
 * afterwards. Every caller shares the activity reference and the chosen file, so a second choose
 * replaces the first one's state.
 */
package cn.ml.base.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 选图/拍照/裁剪：结果回到 Activity 的 onActivityResult（100 相册，101 拍照，102 裁剪）。
 * 图片只属于选图的那一次页面访问：页面结束后不再返回。
 */
public class MLPhotoUtil {

	private static final int REQUEST_PICK = 100;
	private static final int REQUEST_CAMERA = 101;
	private static final int REQUEST_CROP = 102;

	private static Activity sActivity;
	/** 拍照输出的文件 */
	private static File sCameraFile;
	/** 裁剪输出的文件，即最终的图片 */
	private static File sPhotoFile;
	/** 选图的页面 */
	private static WeakReference<Activity> sOwner;

	/** mode 0：相册；1：拍照 */
	public static void choose(Activity activity, int mode) {
		sActivity = activity;
		sOwner = new WeakReference<>(activity);
		// Forgets the last crop, so an earlier image never answers for this new choice.
		sPhotoFile = null;
		if (mode == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(intent, REQUEST_PICK);
		} else {
			sCameraFile = new File(getDir(activity), "camera_" + System.currentTimeMillis() + ".jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sCameraFile));
			activity.startActivityForResult(intent, REQUEST_CAMERA);
		}
	}

	/** 按 1:1 裁剪；uri 为 null 时裁剪刚拍的照片 */
	public static void photoZoom(Uri uri) {
		crop(uri, true);
	}

	/** 自由比例裁剪；uri 为 null 时裁剪刚拍的照片 */
	public static void photoZoomFree(Uri uri) {
		crop(uri, false);
	}

	private static void crop(Uri uri, boolean square) {
		if (sActivity == null) {
			return;
		}
		if (uri == null) {
			if (sCameraFile == null) {
				return;
			}
			uri = Uri.fromFile(sCameraFile);
		}
		// Each crop gets a fresh timestamped file. Until the crop app actually writes it, photo()
		// reports no image because the file does not exist.
		sPhotoFile = new File(getDir(sActivity), "photo_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		if (square) {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 300);
			intent.putExtra("outputY", 300);
		}
		intent.putExtra("scale", true);
		// The image is requested in the EXTRA_OUTPUT file, which is what photo() later checks, not
		// in the result data.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(sPhotoFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		sActivity.startActivityForResult(intent, REQUEST_CROP);
	}

	/** 裁剪后的图片路径，没有图片时为 "" */
	public static String getPhotoPath() {
		File photo = photo();
		return photo != null ? photo.getAbsolutePath() : "";
	}

	/** 裁剪后的图片文件名，没有图片时为 "" */
	public static String getPhotoName() {
		File photo = photo();
		return photo != null ? photo.getName() : "";
	}

	/** 选图的页面还在时的图片，否则为 null */
	private static File photo() {
		Activity owner = sOwner == null ? null : sOwner.get();
		// isFinishing catches a page that is closing, and isDestroyed one that is already gone; in
		// either case the image is withheld.
		boolean visiting = owner != null && !owner.isFinishing() && !owner.isDestroyed();
		return visiting && sPhotoFile != null && sPhotoFile.exists() ? sPhotoFile : null;
	}

	public static Bitmap gePhotoBitmap() {
		String path = getPhotoPath();
		return path.length() == 0 ? null : BitmapFactory.decodeFile(path);
	}

	/** 释放保存的 Activity（图片路径保留） */
	public static void cleanActivity() {
		sActivity = null;
	}

	private static File getDir(Activity activity) {
		File dir = activity.getExternalCacheDir();
		if (dir == null) {
			dir = activity.getCacheDir();
		}
		dir.mkdirs();
		return dir;
	}
}
