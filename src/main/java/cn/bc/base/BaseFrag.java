/*
 * Gives fragments shared helpers: a request helper that attaches success and error callbacks to
 * the message before handing it to MLHttpRequestUtils, a toast helper, and screen starts that
 * carry optional Serializable data under MLAppManager.INTENT_DATA.
 */
package cn.bc.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.utils.MLHttpRequestUtils;
import cn.ml.base.utils.MLAppManager;
import cn.ml.base.utils.MLToastUtils;

import java.io.Serializable;

/**
 * Fragment 基类：请求、提示、跳转（传递的数据以 "Data" 保存）
 */
public class BaseFrag extends Fragment {

	/** 发起请求；message 为 null 时不显示加载框，"" 时显示默认加载框 */
	public void loadData(Context context, Object message, MLHttpRequestMessage httpMessage,
			IHttpResultSuccess success) {
		// Passing null as the error callback means no error handler is set on the message.
		loadData(context, message, httpMessage, success, null);
	}

	public void loadData(Context context, Object message, MLHttpRequestMessage httpMessage,
			IHttpResultSuccess success, IHttpResultError error) {
		// Both callbacks go onto the message before the request starts, so they are in place
		// whenever the answer arrives.
		httpMessage.setHttpResultSuccess(success);
		httpMessage.setHttpResultError(error);
		MLHttpRequestUtils.loadData(context, message, httpMessage);
	}

	public void showMessage(Context context, Object message) {
		// A null message stays null instead of becoming the text "null"; any other object is
		// turned into text, e.g. Integer 5 gives "5".
		MLToastUtils.showMessage(context, message == null ? null : String.valueOf(message));
	}

	public void startAct(Fragment from, Class<?> to) {
		// -1 is the marker for a plain start with no result expected.
		startAct(from, to, null, -1);
	}

	public void startAct(Fragment from, Class<?> to, Object data) {
		startAct(from, to, data, -1);
	}

	/** requestCode 不为 -1 时由该 Fragment 接收结果 */
	public void startAct(Fragment from, Class<?> to, Object data, int requestCode) {
		Intent intent = new Intent(from.getActivity(), to);
		if (data != null) {
			// The cast throws ClassCastException when data does not implement Serializable.
			intent.putExtra(MLAppManager.INTENT_DATA, (Serializable) data);
		}
		if (requestCode == -1) {
			from.startActivity(intent);
		} else {
			// The result comes back to this fragment's onActivityResult with the same requestCode.
			from.startActivityForResult(intent, requestCode);
		}
	}
}
