package cn.bc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.utils.MLHttpRequestUtils;
import cn.ml.base.utils.MLAppManager;
import cn.ml.base.utils.MLToastUtils;

/**
 * Activity 基类：请求、提示、跳转（传递的数据以 "Data" 保存）
 */
public class BaseAct extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MLAppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		MLAppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}

	public Activity getAty() {
		return this;
	}

	/** 发起请求；message 为 null 时不显示加载框，"" 时显示默认加载框 */
	public void loadData(Context context, Object message, MLHttpRequestMessage httpMessage,
			IHttpResultSuccess success) {
		loadData(context, message, httpMessage, success, null);
	}

	public void loadData(Context context, Object message, MLHttpRequestMessage httpMessage,
			IHttpResultSuccess success, IHttpResultError error) {
		httpMessage.setHttpResultSuccess(success);
		httpMessage.setHttpResultError(error);
		MLHttpRequestUtils.loadData(context, message, httpMessage);
	}

	public void showMessage(Context context, String message) {
		MLToastUtils.showMessage(context, message);
	}

	public void showMessageWarning(Context context, String message) {
		MLToastUtils.showMessage(context, message);
	}

	public void startAct(Activity from, Class<?> to) {
		startAct(from, to, null, -1);
	}

	public void startAct(Activity from, Class<?> to, Object data) {
		startAct(from, to, data, -1);
	}

	/** requestCode 为 -1 时不等待结果 */
	public void startAct(Activity from, Class<?> to, Object data, int requestCode) {
		MLAppManager.startActivity(from, to, data, requestCode);
	}

	/** startAct 传入的数据，没有时为 null */
	public Object getIntentData() {
		Intent intent = getIntent();
		return intent == null ? null : intent.getSerializableExtra(MLAppManager.INTENT_DATA);
	}

	/** 布局中返回按钮的 onClick */
	public void back(View v) {
		finish();
	}
}
