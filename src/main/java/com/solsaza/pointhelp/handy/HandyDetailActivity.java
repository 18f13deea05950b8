/*
 * Shows one consultation: its web page in a WebView, a paged list of comments below it, and
 * buttons to like, favourite, share and comment. The HandyData from the intent supplies the kid
 * that every request sends as conkid and that builds the page URL, so initData must run before
 * initView loads that URL. Like, favourite and comment require a cached user; after they succeed,
 * the page reloads and a "handy" event tells GovernmentFragment to refresh. Comment paging follows
 * the same nowPage and isRefresh scheme as the government list.
 */
package com.solsaza.pointhelp.handy;

import cn.bc.http.MLHttpUrl;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLShareUtils;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollWebView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.HandyDetailCommentAdapter;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.dialog.HandyDetailCommentContentFragment;
import com.solsaza.pointhelp.dialog.HandyDetailCommentFragment;
import com.solsaza.pointhelp.interfaces.HandyDetailCommentInterface;
import com.solsaza.pointhelp.model.HandyData;
import com.solsaza.pointhelp.model.HandyDetailCommentData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HandyService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HandyDetailActivity extends BaseAct implements HandyDetailCommentInterface {

    @BindView(R.id.handy_detail_iv_collect)
    ImageView ivCollect;
    @BindView(R.id.handy_detail_iv_share)
    ImageView ivShare;
    @BindView(R.id.handy_detail_iv_favor)
    ImageView ivFavor;

    @BindView(R.id.handy_detail_scroll)
    ScrollView mScrollView;
    @BindView(R.id.handy_detail_wv_web)
    MLScrollWebView webView;

    @BindView(R.id.handy_detail_lv_list)
    MLNoScrollListView lvList;
    @BindView(R.id.handy_detail_refresh)
    SwipyRefreshLayout mRefreshLayout;

    private HandyDetailCommentAdapter mAdapter;

    private HandyData handyData;
    private int nowPage = 1;
    private String kid = "";
    private String url = "";
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handy_detail);
        ButterKnife.bind(this);

        // initData runs first because it sets kid and url, which the loadUrl call in initView and
        // the requests depend on.
        initData(getIntentData());

        initView();
    }

    private void initData(Object intentData) {
        // Without intent data, no comments, favourite state or like state are requested.
        if (intentData != null) {
            handyData = (HandyData) intentData;

            kid = handyData.kid;
            // The detail page is addressed by the consultation kid on the server host.
            url = MLHttpUrl.HOST + "h5/consulationdetail?kid=" + kid;

            findConComments();
            isFav();
            isZan();
        }
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        // Only bottom swipes are allowed until the first comment page arrives; findConComments
        // then sets TOP or BOTH from the page size.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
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
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HandyDetailCommentData date = (HandyDetailCommentData) parent.getAdapter().getItem(position);
                // Only comments with a non-empty booker open a dialog, and that dialog is given
                // the comment's reply text.
                if (!TextUtils.isEmpty(date.booker)){
                    HandyDetailCommentContentFragment fragment = HandyDetailCommentContentFragment.newInstance(date.reply);
                    fragment.show(getSupportFragmentManager(), "content");
                }
            }
        });

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Links clicked inside the page are loaded in this same WebView, and returning true
            // marks the load as handled.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick({R.id.handy_detail_iv_favor, R.id.handy_detail_iv_collect, R.id.handy_detail_iv_share})
    void OnClick(View v) {
        switch (v.getId()) {
            // The favor icon drives addZan and the collect icon drives addFav; both need a cached
            // user first.
            case R.id.handy_detail_iv_favor:
                if (checkLogin()) {
                    addZan();
                }
                break;
            case R.id.handy_detail_iv_collect:
                if (checkLogin()) {
                    addFav();
                }
                break;
            // Sharing needs no login; it uses the consultation's title, summary and page URL, plus
            // an image URL built from picpath under the host's images path.
            case R.id.handy_detail_iv_share:
                // 分享
                MLShareUtils.showShare(getApplicationContext(), null, handyData.title, handyData.summary,
                        url, MLHttpUrl.HOST + "images/" + handyData.picpath);

                break;
        }
    }

    /**
     * The comment dialog opens only after the login check passes.
     */
    @OnClick(R.id.handy_detail_tv_comment)
    void comment() {
        if (checkLogin()) {
            HandyDetailCommentFragment fragment = HandyDetailCommentFragment.newInstance();
            fragment.show(getSupportFragmentManager(), "comment");
        }
    }

    /**
     * Implements HandyDetailCommentInterface by posting the given text as a comment on this
     * consultation.
     */
    @Override
    public void sendComment(String string) {
        addComment(string);
    }

    private void addComment(String content) {
        UserData userData = MLAppDiskCache.getUser();
        // Nothing is sent without a cached user, and only a success callback is registered for
        // this request.
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("conkid", kid);
            map.put("content", content);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_COMMENT,
                    map, String.class, HandyService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    String result = (String) obj;
                    // Only the reply "true" counts as success. Then the web page reloads, other
                    // screens are told through the "handy" event, and comments are fetched again
                    // from page 1.
                    if (TextUtils.equals("true", result)){
                        showMessage(getAty(), "评论成功");
                        webView.reload();
                        sendEventBus();
                        nowPage = 1;
                        isRefresh = true;
                        findConComments();
                    }
                }
            });
        }
    }

    /**
     * Requests one page of comments for this consultation; unlike the government list, it sends no
     * village or split-page parameters.
     */
    private void findConComments() {
        Map<String, String> map = new HashMap<>();
        map.put("conkid", kid);
        map.put("nowPage", String.valueOf(nowPage));

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CON_COMMENTS,
                map, HandyDetailCommentData.class, HandyService.getInstance());
        message.setResList(true);
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<HandyDetailCommentData> list = new ArrayList<>();
                list.addAll((Collection<? extends HandyDetailCommentData>) obj);
                if (isRefresh) {
                    mAdapter.setData(list);
                } else {
                    mAdapter.addData(list);
                }
                // Fewer than 20 comments marks the last page and leaves only refresh enabled; a
                // full 20 also allows loading more.
                if (list.size() < 20) {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                } else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }

                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(getAty(), ((MLHttpError) data).errorMessage);
                // A failed load-more rolls nowPage back so that the same page is retried.
                if (!isRefresh) {
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sets the collect icon's selected state from the server's reply, selected only for "true".
     * Without a cached user the check is skipped and the icon keeps its current state.
     */
    private void isFav() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("conkid", kid);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.IS_FAV,
                    map, String.class, HandyService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    String result = (String) obj;
                    if (TextUtils.equals("true", result)) {
                        ivCollect.setSelected(true);
                    } else {
                        ivCollect.setSelected(false);
                    }
                }
            });
        }
    }

    /**
     * This is the same check as isFav, applied to the favor icon and using the IS_ZAN request.
     */
    private void isZan() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("conkid", kid);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.IS_ZAN,
                    map, String.class, HandyService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    String result = (String) obj;
                    if (TextUtils.equals("true", result)) {
                        ivFavor.setSelected(true);
                    } else {
                        ivFavor.setSelected(false);
                    }
                }
            });
        }
    }

    private void addFav() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("conkid", kid);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_FAV,
                    map, String.class, HandyService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    String result = (String) obj;
                    // The page reload and the "handy" event happen for any success reply, but only
                    // "true" flips the icon; for example, a selected icon becomes unselected.
                    webView.reload();
                    sendEventBus();

                    if (TextUtils.equals("true", result)) {
                        ivCollect.setSelected(!ivCollect.isSelected());
                    }
                }
            });
        }
    }

    private void addZan() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("conkid", kid);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_ZAN,
                    map, String.class, HandyService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    String result = (String) obj;
                    // As in addFav, every success reloads the page and notifies other screens, and
                    // only "true" flips the favor icon.
                    webView.reload();
                    sendEventBus();

                    if (TextUtils.equals("true", result)) {
                        ivFavor.setSelected(!ivFavor.isSelected());
                    }
                }
            });
        }
    }

    /**
     * Posts the plain string "handy"; GovernmentFragment.refresh listens for String events and
     * reloads on this value.
     */
    private void sendEventBus() {
        EventBus.getDefault().post("handy");
    }

    /**
     * Returns whether a user is cached and opens the login screen when none is, so callers simply
     * skip their action on false.
     */
    private boolean checkLogin() {
        boolean isLogin;
        UserData userData = MLAppDiskCache.getUser();
        if (userData == null) {
            isLogin = false;
            startAct(this, LoginActivity.class);
        } else {
            isLogin = true;
        }

        return isLogin;
    }

    @Override
    protected void onPause() {
        // The WebView is paused along with the activity, and the null check guards against a view
        // that was never bound.
        if (webView != null)
            webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null){
            // The WebView is destroyed when the activity goes away, before the superclass
            // teardown.
            webView.destroy();
        }
        super.onDestroy();
    }
}
