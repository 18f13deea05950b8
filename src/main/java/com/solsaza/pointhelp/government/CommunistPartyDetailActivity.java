/*
 * Shows one activity, style or study item in a WebView; the read button is used only for study
 * items. onCreate takes the CommunistPartyData passed by the list screen, sets the title from its
 * className and builds a page URL chosen by that label. initView then appends the cached user's
 * kid and loads the page. For study items the button reflects isread and the party flag in APP.
 * Tapping the button sends a read request; on success it disables the button and posts "read" so
 * the list screen reloads.
 */
package com.solsaza.pointhelp.government;

import cn.bc.http.MLHttpUrl;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.CommunistPartyData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.CommunistPartyService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 共产党员活动详情
 */

public class CommunistPartyDetailActivity extends BaseAct {

    @BindView(R.id.communist_party_detail_tv_title)
    TextView tvTitle;
    @BindView(R.id.communist_party_detail_web)
    WebView mWebView;
    @BindView(R.id.communist_party_detail_btn_read)
    Button btnRead;
    private String url;
    private String kid;
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communist_party_detail);
        ButterKnife.bind(this);
        initData(getIntentData());
        initView();
    }

    private void initData(Object intentData) {
        if (intentData != null) {
            userData = MLAppDiskCache.getUser();
            if (userData != null) {
                CommunistPartyData data = (CommunistPartyData) intentData;
                tvTitle.setText(data.className);
                // className is compared with the exact labels set by
                // CommunistPartyActivity.onItemClick; any label other than the study or style one
                // falls into the activity branch.
                if (TextUtils.equals("学习详情", data.className)) {
                    //学习
                    kid = data.kid;
                    // The button is visible only when APP's party flag, set by the list screen's
                    // membership check, is true.
                    if (APP.getParty())
                        //是
                        btnRead.setVisibility(View.VISIBLE);
                    else
                        //否
                        btnRead.setVisibility(View.GONE);
                    // The URL ends with memberkid= so that initView can append the user's kid
                    // before loading it.
                    url = MLHttpUrl.HOST + "h5/learndetail?kid=" + data.kid + "&memberkid=";
                    // isread equal to "1" means the item is already read, so the button is shown
                    // selected and disabled to prevent a second request.
                    if (TextUtils.equals("1", data.isread)) {
                        //已读
                        btnRead.setSelected(true);
                        btnRead.setEnabled(false);
                    } else {
                        btnRead.setSelected(false);
                        btnRead.setEnabled(true);
                    }
                } else if (TextUtils.equals("风采详情", data.className)) {
                    //风采
                    url = MLHttpUrl.HOST + "h5/fengcaidetail?kid=" + data.kid + "&memberkid=";
                    btnRead.setVisibility(View.GONE);
                } else {
                    //活动
                    url = MLHttpUrl.HOST + "h5/sportdetail?kid=" + data.kid + "&memberkid=";
                    btnRead.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url + userData.kid);
        // Reloading the clicked URL in the same view and returning true keeps link navigation
        // inside this WebView instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.communist_party_detail_btn_read)
    void Read() {
        // The request is sent only while the button is visible, which happens only for study items
        // when the user is a member.
        if (btnRead.isShown())
            saveReadSport();
    }

    private void saveReadSport() {
        Map<String, String> map = new HashMap<>();
        // kid is set only in the study branch, which is also the only branch that can show the
        // button.
        map.put("sportkid", kid);
        map.put("memberkid", userData.kid);
        //请求阅读
        MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.SAVE_READ_SPORT, map, String.class, CommunistPartyService.getInstance());
        loadData(this, "", request, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object resultObj) {
                String str = (String) resultObj;
                // Only the exact string "true" updates the button and notifies the list; any other
                // result leaves everything unchanged.
                if (TextUtils.equals("true", str)) {
                    showMessage(getAty(), "操作成功");
                    btnRead.setSelected(true);
                    btnRead.setEnabled(false);

                    // CommunistPartyActivity.read handles this String event and reloads its first
                    // page.
                    EventBus.getDefault().post("read");//通知列表页刷新
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // The WebView is paused here and destroyed in onDestroy.
        if (mWebView != null)
            mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null)
            mWebView.destroy();
        super.onDestroy();
    }

}
