/*
 * Asks the server, through CmService, for the recycling page address of the member's village, then
 * shows that page in a WebView or a message when there is no address. The request starts from
 * onCreate and the callback alone decides between the message and the page, so nothing loads until
 * the response arrives.
 */
package com.solsaza.pointhelp.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.ElectronData;
import com.solsaza.pointhelp.service.CmService;

import java.util.HashMap;
import java.util.Map;

/**
 * 电子回收：按会员所在小区取回收页面地址（FIND_URL_BY_VILLAGE），在 WebView 中打开。
 */
public class ElectronActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electron);

        // The layout must be set before this call, because the success callback looks up
        // electron_wv_web in it.
        findUrlByVillage();
    }

    private void findUrlByVillage() {
        Map<String, String> map = new HashMap<>();
        // The village kid is read from APP's shared state at call time, so the result follows
        // whatever village is stored then.
        map.put("villagekid", APP.getVillageKid());
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_URL_BY_VILLAGE,
                map, ElectronData.class, CmService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // A result of another type, a null result, and a null or empty url all count as no
                // page and lead to the message below.
                String url = obj instanceof ElectronData ? ((ElectronData) obj).url : null;
                if (TextUtils.isEmpty(url)) {
                    showMessage(getAty(), "本小区暂未开通电子回收");
                    return;
                }
                WebView webView = (WebView) findViewById(R.id.electron_wv_web);
                // Links stay inside this WebView.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(url);
            }
        });
    }
}
