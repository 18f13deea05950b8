package cn.bc.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Alipay payment. The result string comes back to the caller's handler as a Message with
 * what = 1 (SDK_PAY_FLAG) and obj = the raw result ("resultStatus={..};memo={..};result={..}").
 */
public class MLPayUtils {

    public static final int SDK_PAY_FLAG = 1;

    private MLPayUtils() {
    }

    public static void payForAlipay(final Activity context, final String orderInfo, final Handler handler) {
        // PayTask.pay blocks until the payment ends, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(context);
                String result = payTask.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
