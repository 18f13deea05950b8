/*
 * Builds dialogs in code: one shared loading dialog held in a static field, and a confirm/cancel
 * AlertDialog. Showing a loading dialog always dismisses the previous one first, so at most one is
 * referenced at a time. dismissProgressDialog needs no context because it only uses that field.
 */
package cn.ml.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 对话框工具：一个全局的加载框和确认框
 */
public class MLDialogUtils {

	private static Dialog sProgressDialog;

	/** 显示默认文字的加载框 */
	public static void showProgressDialog(Context context) {
		showProgressDialog1(context, "加载中...");
	}

	/** 显示加载框；context 不是可用的 Activity 时不显示 */
	public static void showProgressDialog1(Context context, Object message) {
		// A finishing activity cannot take a new dialog, and a non-Activity context has no window
		// to attach one to. Both cases are skipped silently, and the caller gets no sign that
		// nothing appeared.
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		dismissProgressDialog();

		// Sizes are given in dp and scaled by density. At density 2, pad is 32 px, so the box gets
		// 64 px at the sides and 32 px above and below.
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (16 * density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(pad * 2, pad, pad * 2, pad);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xCC000000);
		bg.setCornerRadius(8 * density);
		layout.setBackground(bg);

		ProgressBar progressBar = new ProgressBar(context);
		layout.addView(progressBar);
		TextView tv = new TextView(context);
		tv.setText(message == null ? "" : String.valueOf(message));
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(14);
		tv.setPadding(0, pad / 2, 0, 0);
		layout.addView(tv);

		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		// Back may close it, but touching outside does not.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		if (window != null) {
			// Clears the default window background so that only the rounded layout shows.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.show();
		sProgressDialog = dialog;
	}

	public static void dismissProgressDialog() {
		// The field is cleared first, so the dialog is forgotten even when it is no longer showing
		// or dismiss throws.
		Dialog dialog = sProgressDialog;
		sProgressDialog = null;
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// window already gone with its activity
			}
		}
	}

	/** 显示确认/取消对话框 */
	public static AlertDialog getDialog(Context context, String title, String message,
			DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener,
			DialogInterface.OnCancelListener onCancelListener) {
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("确定", okListener)
				.setNegativeButton("取消", cancelListener)
				.setOnCancelListener(onCancelListener)
				.create();
		dialog.show();
		return dialog;
	}
}
