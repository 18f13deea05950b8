package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bc.base.BaseAct;
import cn.bc.http.MLHttpUrl;

import com.solsaza.pointhelp.R;

/**
 * 消息详情：MeMessageActivity 的条目，extra 为消息 kid（String）。
 */
public class MeMessageDetailActivity extends BaseAct {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_message_detail);

        webView = (WebView) findViewById(R.id.me_message_detail_wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        String kid = (String) getIntentData();
        webView.loadUrl(MLHttpUrl.HOST + "h5/msgdetail?kid=" + kid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
