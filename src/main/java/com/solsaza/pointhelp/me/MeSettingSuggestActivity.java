/*
 * Lists the signed-in user's feedback entries and opens MeSettingSuggestEditActivity to write a
 * new one. The list is fetched with FIND_FEED_BACKS through MeService at creation. It is fetched
 * again whenever the EventBus string "suggest" arrives, which the edit screen posts after a
 * successful submit. EventBus registration lasts from onCreate to onDestroy.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeSettingSuggestAdapter1;
import com.solsaza.pointhelp.model.MeSettingSuggestData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: MeSettingSuggestActivity
 * @Description: 意见反馈详情
 */

public class MeSettingSuggestActivity extends BaseAct {

    @BindView(R.id.me_setting_suggest_lv_list)
    ListView lvList;

    private MeSettingSuggestAdapter1 mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_suggest);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {

        findFeedbacks();
    }

    private void initView() {
        // The adapter is built once, and each reload hands it new data through setData.
        mAdapter = new MeSettingSuggestAdapter1(this, R.layout.item_setting_suggest);
        lvList.setAdapter(mAdapter);

    }

    @OnClick(R.id.me_setting_suggest_tv_text)
    void OnClick(){
        startAct(this, MeSettingSuggestEditActivity.class);
    }

    private void findFeedbacks() {
        UserData userData = MLAppDiskCache.getUser();
        // With no cached user no request is made and the list stays as it is.
        if (userData != null){
            Map<String,String> dataBody = new HashMap<>();
            dataBody.put("memberkid",userData.kid);

            MLHttpRequestMessage requestMsg = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_FEED_BACKS,dataBody,MeSettingSuggestData.class,MeService.getInstance());
            // setResList(true) requests a list of MeSettingSuggestData rather than a single
            // object, which is why the callback casts the reply to a Collection.
            requestMsg.setResList(true);
            loadData(this, "", requestMsg, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                    // The reply is copied into a new ArrayList, so the adapter gets a fresh list
                    // on each load.
                    List<MeSettingSuggestData> datas = new ArrayList<>();
                    datas.addAll((Collection<? extends MeSettingSuggestData>) data);
                    mAdapter.setData(datas);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops refresh events from reaching the activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * POSTING runs this on the thread that posted. Every String event reaches this method, and
     * only "suggest" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String str){
        if (TextUtils.equals("suggest",str)){
            findFeedbacks();

        }

    }
}
