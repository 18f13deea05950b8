/*
 * Shows one news item's web page above a paged list of its comments, and lets a logged-in user
 * post a new comment. onCreate reads the item kid from the intent, initView wires the pull layout,
 * the list adapter and the WebView, and findConComments asks the server for one page of comments.
 * nowPage and isRefresh are shared by the pull listener, the post-comment callback and both
 * request callbacks: together they pick which page is requested and whether the answer replaces
 * the list or is appended to it.
 */
package com.solsaza.pointhelp.government;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.http.MLHttpUrl;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollWebView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.HandyDetailCommentAdapter;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.dialog.HandyDetailCommentFragment;
import com.solsaza.pointhelp.interfaces.HandyDetailCommentInterface;
import com.solsaza.pointhelp.model.HandyDetailCommentData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HandyService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 政务详情：资讯页面（WebView）加分页评论，可发表评论。extra 为资讯 kid（String）。
 */
public class GovernmentDetailActivity extends BaseAct implements HandyDetailCommentInterface {

    @BindView(R.id.government_detail_wv_web)
    MLScrollWebView webView;
    @BindView(R.id.government_detail_lv_list)
    MLNoScrollListView lvList;
    @BindView(R.id.government_detail_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.government_detail_scroll)
    ScrollView mScrollView;

    private HandyDetailCommentAdapter mAdapter;

    /**
     * Stays empty when the intent carries no extra; the page URL and both requests then carry an
     * empty kid.
     */
    private String kid = "";
    /**
     * 1-based page number; the pull listener moves it, a successful post resets it to 1, and a
     * failed next-page load rolls it back.
     */
    private int nowPage = 1;
    /**
     * True means the next answer replaces the list; false means it is appended.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_government_detail);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);

        Object data = getIntentData();
        if (data != null) {
            // The extra must be a String; any other type throws ClassCastException here.
            kid = (String) data;
        }

        // Runs after kid is read, because the page URL below is built from it.
        initView();
        findConComments();
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        // Starts as bottom only; each answer then sets the allowed directions from the page size.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top reloads page 1; a pull from the bottom asks for the next
                // page, e.g. from page 2 it asks for page 3.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    isRefresh = true;
                    nowPage = 1;
                } else {
                    isRefresh = false;
                    nowPage++;
                }
                findConComments();
            }
        });

        mAdapter = new HandyDetailCommentAdapter(this, R.layout.item_handy_detail_comment);
        lvList.setAdapter(mAdapter);

        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the link was handled here, so no other app is
                // asked to open it.
                return true;
            }
        });
        webView.loadUrl(MLHttpUrl.HOST + "h5/consulationdetail?kid=" + kid);
    }

    @OnClick(R.id.government_detail_tv_comment)
    void comment() {
        // A guest is sent to the login screen and no comment dialog opens.
        if (MLAppDiskCache.getUser() == null) {
            startAct(this, LoginActivity.class);
            return;
        }
        HandyDetailCommentFragment fragment = HandyDetailCommentFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "comment");
    }

    @Override
    public void sendComment(String comment) {
        UserData userData = MLAppDiskCache.getUser();
        // With no user the method returns without a request, so no comment is sent without a
        // memberkid.
        if (userData == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberkid", userData.kid);
        map.put("conkid", kid);
        map.put("content", comment);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_COMMENT,
                map, String.class, HandyService.getInstance());
        // The empty message shows the default loading box while the comment is posted.
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // Only the exact answer "true" counts; anything else, including null, which
                // String.valueOf turns into "null", shows nothing and leaves the list alone.
                if (TextUtils.equals("true", String.valueOf(obj))) {
                    showMessage(getAty(), "评论成功");
                    // Back to a first-page reload, so the list is fetched again from the start.
                    isRefresh = true;
                    nowPage = 1;
                    findConComments();
                }
            }
        });
    }

    private void findConComments() {
        Map<String, String> map = new HashMap<>();
        map.put("conkid", kid);
        map.put("nowPage", String.valueOf(nowPage));
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CON_COMMENTS,
                map, HandyDetailCommentData.class, HandyService.getInstance());
        // The success handler casts the answer to a Collection of HandyDetailCommentData, so the
        // message is marked as one that returns a list.
        message.setResList(true);
        // A null message shows no loading box; the refresh spinner is the only sign of loading.
        loadData(this, null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<HandyDetailCommentData> list = new ArrayList<>();
                // The answer is copied into a new list before it is handed to the adapter.
                list.addAll((Collection<? extends HandyDetailCommentData>) obj);
                if (isRefresh) {
                    mAdapter.setData(list);
                } else {
                    mAdapter.addData(list);
                }
                // 20 per page: a full page means there may be more.
                if (list.size() < 20) {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                } else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }
                // The spinner stops on every success, whichever direction was set.
                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                // The error data is cast to MLHttpError to read its message.
                showMessage(getAty(), ((MLHttpError) data).errorMessage);
                if (!isRefresh) {
                    // Undoes the increment of a failed next-page load: pulling up from page 2 asks
                    // for page 3, and if that fails nowPage returns to 2, so the next pull asks
                    // for page 3 again; a failed reload leaves page 1 as it is.
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }
}
