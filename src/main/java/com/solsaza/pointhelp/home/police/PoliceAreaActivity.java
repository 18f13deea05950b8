/*
 * Screen listing the police officers for the current committee under a banner image. onCreate
 * binds views, then initData starts a banner request by a fixed key and an officer request with
 * the committee key from APP. initView then creates the adapter and attaches it to the list. The
 * banner result goes to updateUI, and the officer result goes to the adapter.
 */
package com.solsaza.pointhelp.home.police;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.PoliceAreaAdapter;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.PoliceAreaData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 辖区民警列表
 */
public class PoliceAreaActivity extends BaseAct {
    @BindView(R.id.public_area_banner)
    ImageView mBanner;
    @BindView(R.id.public_area_lv_list)
    ListView lvList;

    /**
     * Created in initView and filled by the findPoliceMans callback.
     */
    private PoliceAreaAdapter mAreaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_area);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {

        BannerService.getBanner(getApplicationContext()).Kid("k20160811184351ekMMn1uM")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object obj) {
                        updateUI(obj);
                    }
                });


        findPoliceMans();
    }

    private void initView() {
        mAreaAdapter = new PoliceAreaAdapter(PoliceAreaActivity.this, R.layout.item_police_area);
        lvList.setAdapter(mAreaAdapter);
    }


    /**
     * Asks for a list of PoliceAreaData for the committee. The result is copied into a new list
     * and passed to the adapter's setData.
     */
    private void findPoliceMans() {
        Map<String, String> map = new HashMap<>();
        map.put("committeekid", APP.getCommKid());
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_POLICE_MANS, map, PoliceAreaData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(PoliceAreaActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<PoliceAreaData> dataList = new ArrayList<PoliceAreaData>();
                dataList.addAll((Collection<PoliceAreaData>) obj);
                mAreaAdapter.setData(dataList);
            }
        });
    }

    /**
     * Loads the first banner item's picpath into mBanner. An empty result leaves the banner
     * unchanged.
     */
    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<ImageData>) obj);
        if (!imageDatas.isEmpty()) {
            ImageLoader.loadImage(getApplicationContext(), imageDatas.get(0).picpath, "", mBanner);
        }
    }

}
