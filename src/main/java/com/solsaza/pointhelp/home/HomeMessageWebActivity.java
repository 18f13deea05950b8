/*
 * Opens an H5 page on the server host in a WebView; the page path comes from page() and the kid
 * from the intent extra, so subclasses change only the path.
 */
package com.solsaza.pointhelp.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bc.base.BaseAct;
import cn.bc.http.MLHttpUrl;

import com.solsaza.pointhelp.R;

/**
 * 公告详情：首页滚动公告点进来，extra 为公告 kid（String），在 WebView 中打开它的页面。
 */
public class HomeMessageWebActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_message_web);

        WebView webView = (WebView) findViewById(R.id.home_message_wv_web);
        // Links stay inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // For example, with page() "h5/consulationdetail" and extra "12" this loads HOST +
        // "h5/consulationdetail?kid=12".
        webView.loadUrl(MLHttpUrl.HOST + page() + "?kid=" + getIntentData());
    }

    /** 条目页面的地址 */
    protected String page() {
        return "h5/consulationdetail";
    }
}
