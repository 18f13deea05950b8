package com.solsaza.pointhelp.home.police;

import com.solsaza.pointhelp.home.HomeMessageWebActivity;

/**
 * 公安资讯详情：案例警示、警情通报、办事指南的条目，extra 为条目 kid（String），与公告同一页面。
 */
public class PoliceDetailActivity extends HomeMessageWebActivity {
}
