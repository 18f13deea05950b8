package com.solsaza.pointhelp.home.police;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bc.base.BaseAct;
import cn.bc.http.MLHttpUrl;

import com.solsaza.pointhelp.R;

/**
 * 公安资讯详情：案例警示、警情通报、办事指南的条目，extra 为条目 kid（String）。
 */
public class PoliceDetailActivity extends BaseAct {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_detail);

        webView = (WebView) findViewById(R.id.police_detail_wv_web);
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
        webView.loadUrl(MLHttpUrl.HOST + "h5/consulationdetail?kid=" + kid);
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
