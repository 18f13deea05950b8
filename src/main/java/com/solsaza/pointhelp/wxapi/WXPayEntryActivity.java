/*
 * Screen that receives WeChat SDK results. onCreate and onNewIntent pass their intent to
 * IWXAPI.handleIntent with this activity as handler, and onResp reports pay answers to the static
 * listener before closing. The listener is static so the paying screen can register it before this
 * activity exists, and the first pay answer consumes it.
 */
package com.solsaza.pointhelp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.bc.http.APIConstants;

/**
 * Receives WeChat's pay answer, tells the listener the paying screen set (success on errCode 0,
 * fail otherwise) and finishes at once. It shows no layout of its own.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * fail() covers a user cancel and every error code, not only hard failures.
     */
    public interface WXPayListener {
        void success();

        void fail();
    }

    // Set by the paying screen right before sendReq; each payment replaces it.
    private static WXPayListener sListener;

    public static void setWXPayListener(WXPayListener listener) {
        sListener = listener;
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate and reused by onNewIntent, so both entry points handle intents the
        // same way.
        api = WXAPIFactory.createWXAPI(this, APIConstants.WX_APP_ID);
        // An intent the SDK does not handle closes the screen with no callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later getIntent() returns the newest answer rather than the one that
        // launched the screen.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that are not pay answers leave the listener in place and only close the
        // screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The listener is used once, so an answer cannot reach a screen twice.
            WXPayListener listener = sListener;
            sListener = null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.success();
                }
            } else {
                // A user cancel gets its own toast but still calls fail().
                Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.fail();
                }
            }
        }
        // Closes for every response type.
        finish();
    }
}
