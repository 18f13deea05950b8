/*
 * Reuses the parent screen's WebView and kid handling, and changes only the H5 path returned by
 * page().
 */
package com.solsaza.pointhelp.me;

import com.solsaza.pointhelp.home.HomeMessageWebActivity;

/**
 * 消息详情：MeMessageActivity 的条目，extra 为消息 kid（String）。
 */
public class MeMessageDetailActivity extends HomeMessageWebActivity {

    @Override
    protected String page() {
        return "h5/msgdetail";
    }
}
