/*
 * Runs an HTTP post off the main thread with AsyncTask, shows a progress dialog while it runs, and
 * routes the outcome back to the callbacks held by MLHttpRequestMessage. loadData starts the task,
 * and doInBackground stores either the response or an MLHttpError in the message's obj field.
 * onPostExecute then toasts or reports errors, and hands other results to the shared static
 * Handler, which calls the success callback and then dismisses the dialog.
 */
package cn.bc.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.R;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.utils.MLDialogUtils;
import cn.ml.base.utils.MLStrUtil;
import cn.ml.base.utils.MLToastUtils;
import cn.ml.base.utils.ToolsUtil;

public class MLHttpRequestUtils {

    /**
     * Created without an explicit Looper, so it delivers on the looper of the thread that first
     * loads this class. Successful results pass through it, so the callback runs one message-loop
     * turn after onPostExecute.
     */
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                MLHttpRequestMessage ret = (MLHttpRequestMessage) msg.obj;
                if (ret != null) {
                    ret.getHttpResultSuccess()
                            .success(ret.getHttpType(), ret.obj);
                    MLDialogUtils.dismissProgressDialog();
                }
            }
        }

    };

    public static void loadData(Context context, Object message,
                                MLHttpRequestMessage httpMessage) {
        // The context is stored on the message because onPostExecute reads it from there for
        // toasts; the task's own context only drives the progress dialog.
        httpMessage.mContext = context;
        PostMessageTask task = new PostMessageTask(context, message);
        task.execute(httpMessage);
    }


    public static class PostMessageTask extends
            AsyncTask<MLHttpRequestMessage, Void, Object> {

        Context mContext;
        Object message;
        MLHttpRequestMessage httpMessage;

        public PostMessageTask(Context context, Object message) {
            this.message = message;
            this.mContext = context;
        }

        public PostMessageTask(String message) {
            this.message = message;
        }

        @Override
        protected void onPreExecute() {
            // A null message shows no progress dialog at all, which gives a silent request.
            if (message != null) {
                if (message == "") {
                    MLDialogUtils.showProgressDialog(mContext);
                } else {
                    MLDialogUtils.showProgressDialog1(mContext, message);
                }
            }
        }

        @Override
        protected Object doInBackground(MLHttpRequestMessage... messages) {
            Object result = null;
            MLHttpError error = new MLHttpError();
            try {
                result = messages[0].getWebService().httpPost(messages[0]);
            } catch (Exception e) {
                // The exception text becomes the error message, or the unknown_error resource when
                // that text is empty. A non-empty errorMessage is what marks the call as failed
                // below.
                error.errorMessage = e != null
                        && !MLStrUtil.isEmpty(e.getMessage()) ? e
                        .getMessage() : ToolsUtil
                        .getResourceString(R.string.unknown_error);
            }

            // On failure the error object replaces the result, so the callbacks receive either the
            // response or an MLHttpError in the same obj slot.
            Object output = MLStrUtil.isEmpty(error.errorMessage)
                    ? result
                    : error;
            messages[0].obj = output;
            return messages[0];
        }

        @Override
        protected void onPostExecute(Object obj) {
            MLHttpRequestMessage ret = (MLHttpRequestMessage) obj;
            if (null != ret && null != ret.obj) {
                if (ret.obj instanceof MLHttpError
                        && ret.getHttpResultSuccess() != null) {
                    MLHttpError error = (MLHttpError) ret.obj;
                    // An error whose message is SUCCESS is treated as a quiet finish: only the
                    // dialog is closed, and no callback runs.
                    if (MLStrUtil.compare(error.errorMessage, "SUCCESS")) {
                        MLDialogUtils.dismissProgressDialog();
                    } else {
                        if (ret.getHttpResultError() == null) {
                            // A message equal to the literal 未知错误 is neither toasted nor passed to
                            // the error callback, and the dialog still closes afterwards.
                            if (!error.errorMessage.equals("未知错误")) {
                                    MLToastUtils.showMessage(ret.mContext,
                                            error.errorMessage);
                            }
                        } else {
                            if (!error.errorMessage.equals("未知错误")) {
                                ret.getHttpResultError().error(ret.getHttpType(),
                                        ret.obj);
                            }
                        }
                        MLDialogUtils.dismissProgressDialog();
                    }
                } else {
                    Message message = new Message();
                    message.obj = ret;
                    mHandler.sendMessage(message);
                }
            } else {
                MLDialogUtils.dismissProgressDialog();
                MLToastUtils.showMessageError(ret.mContext,
                        R.string.loading_data_failed);
            }
        }

    }
}
