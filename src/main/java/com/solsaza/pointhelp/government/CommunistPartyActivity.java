/*
 * Shows a page with a banner carousel, a grid of three categories and a paged list of entries for
 * the chosen category, loaded from remote services. Pulling down on the list reloads page 1 and
 * replaces the entries; pulling up asks for the next page and appends to them. The fields nowPage,
 * isRefresh and typeKid are shared between the refresh listener, the grid clicks, the "read" event
 * and the callbacks of findSportsByType. Tapping a list entry opens CommunistPartyDetailActivity
 * with a title chosen by category.
 */
package com.solsaza.pointhelp.government;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.CommunistPartyAdapter;
import com.solsaza.pointhelp.adapter.CommunistPartyTypeAdapter;
import com.solsaza.pointhelp.model.CommunistPartyData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.CommunistPartyService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 共产党员活动
 */
public class CommunistPartyActivity extends BaseAct implements AdapterView.OnItemClickListener {

    /**
     * ButterKnife.bind in onCreate injects these views, so they are null before that call.
     */
    @BindView(R.id.communist_party_lv_list)
    ListView lvList;
    @BindView(R.id.communist_party_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.communist_party_gv_type)
    MLScrollGridView gvType;
    @BindView(R.id.communist_party_refresh)
    SwipyRefreshLayout mRefreshLayout;

    private CommunistPartyTypeAdapter mTypeAdapter;
    private CommunistPartyAdapter mAdapter;
    /**
     * mAdapter holds this same instance, so findSportsByType clears it or appends to it and never
     * replaces it.
     */
    private List<CommunistPartyData> mList;
    /**
     * A pull from the bottom raises the page number; a failed load rolls it back by one.
     */
    private int nowPage = 1;
    /**
     * When true, the next result replaces mList; when false, it is appended.
     */
    private boolean isRefresh = true;//是否刷新
    /**
     * Starts as the same key that grid position 0 sets, and is sent as typekid.
     */
    private String typeKid = "k201607261432528Cj2mAXT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communist_party);
        // Binding must come before initData and initView because both of them use the injected
        // views.
        ButterKnife.bind(this);
        // Registration lets read() receive String events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // initData runs first so mList exists before initView hands it to CommunistPartyAdapter.
        initData();
        initView();
    }

    private void initData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        //根据kid查询banner
        BannerService.getBanner(getApplicationContext())
                .Kid("k20160811184007d1UTAqgp")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object list) {
                        updateUI(list);
                    }
                });

        // Loads page 1 of the default category.
        findSportsByType();

        // The answer is stored app-wide through APP.setParty, not in this activity.
        getPartyMember();//判断是否是党员
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top restarts at page 1 in replace mode; a pull from the bottom
                // asks for the next page in append mode.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    nowPage++;
                    isRefresh = false;
                }
                findSportsByType();
            }
        });

        mTypeAdapter = new CommunistPartyTypeAdapter(this, R.layout.item_fix_service_type);
        gvType.setAdapter(mTypeAdapter);
        // The grid and the list both use this activity as their click listener, and onItemClick
        // tells them apart by adapter.
        gvType.setOnItemClickListener(this);

        mAdapter = new CommunistPartyAdapter(this, mList);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter identity tells a category tap from a list-entry tap.
        if (parent.getAdapter() == mTypeAdapter) {
            mTypeAdapter.setItemSelected(position);
            // Each case sets the adapter's display type, the category key and page 1, then
            // reloads; any other position only changes the selection.
            switch (position) {
                case 0:
                    mAdapter.setType(0);
                    //活动
                    typeKid = "k201607261432528Cj2mAXT";
                    resetNowPage();
                    findSportsByType();
                    break;
                case 1:
                    mAdapter.setType(1);
                    //风采
                    typeKid = "k20160726143305077eiso4";
                    resetNowPage();
                    findSportsByType();
                    break;
                case 2:
                    mAdapter.setType(2);
                    //学习
                    typeKid = "k20160726143318q5QBut8x";
                    resetNowPage();
                    findSportsByType();
                    break;
            }
        } else {
            // The entry's className is set to a detail title picked by the current display type,
            // which changes the object held in mList before it is passed on.
            CommunistPartyData data = (CommunistPartyData) parent.getAdapter().getItem(position);
            switch (mAdapter.getType()) {
                case 0:
                    data.className = "活动详情";
                    break;
                case 1:
                    data.className = "风采详情";
                    break;
                case 2:
                    data.className = "学习详情";
                    break;
            }
            startAct(this, CommunistPartyDetailActivity.class, data);
        }
    }

    private void resetNowPage() {
        nowPage = 1;
        isRefresh = true;
    }

    //判断是否是党员
    private void getPartyMember() {
        // If no user is cached, no request is sent and the party flag keeps its old value.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARTY_MEMBER, map, String.class, CmService.getInstance());
            loadData(this, null, request, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object resultObj) {
                    String str = (String) resultObj;
                    // Only the exact string "true" sets the flag; any other reply, null included,
                    // clears it.
                    if (TextUtils.equals("true", str))
                        //是
                        APP.setParty(true);
                    else
                        //否
                        APP.setParty(false);
                }
            });
        }
    }

    private void findSportsByType() {
        UserData userData = MLAppDiskCache.getUser();
        // The request needs both a cached user and a committee key; if either is missing, nothing
        // is sent.
        if (userData != null) {
            String commkid = APP.getCommKid();
            if (commkid != null) {
                Map<String, String> map = new HashMap<>();
                map.put("memberkid", userData.kid);
                map.put("typekid", typeKid);
                map.put("committeekid", commkid);
                map.put("nowPage", String.valueOf(nowPage));
                MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SPORTS_BY_TYPE, map, CommunistPartyData.class, CommunistPartyService.getInstance());
                // The result is asked for as a list, which the success callback casts to a
                // Collection of CommunistPartyData.
                request.setResList(true);
                loadData(this, "", request, new IHttpResultSuccess() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void success(MLHttpType.RequestType type, Object resultObj) {
                        List<CommunistPartyData> list = new ArrayList<>();
                        list.addAll((Collection<CommunistPartyData>) resultObj);
                        if (isRefresh) {
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                        // A page with fewer than 20 entries is taken as the last one, so only
                        // pull-from-top stays on. For example, a page of 12 turns off bottom pulls
                        // until a later load returns 20 or more.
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
                        // The error payload is cast to MLHttpError to show its message.
                        showMessage(getAty(), ((MLHttpError) data).errorMessage);
                        // This undoes the increment from a bottom pull so the next try asks for
                        // the same page; a failed refresh leaves nowPage at 1.
                        if (!isRefresh) {
                            nowPage--;
                        }
                        mRefreshLayout.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * 更新轮播界面
     */
    @SuppressWarnings("unchecked")
    private void updateUI(Object obj) {
        List<ImageData> imageData = new ArrayList<>();
        // The banner result is copied into a typed list; each element must be an ImageData.
        imageData.addAll((List<ImageData>) obj);
        // With no images, one placeholder image fills the banner.
        if (imageData.isEmpty()) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(R.mipmap.place_image);
            // Views are removed only if the pager already has pages, so the first fill adds
            // without clearing.
            if (mBanner.getViewPager().getAdapter().getCount() > 0)
                mBanner.removeAllViews();
            mBanner.addView(view);
        } else {
            List<View> mList = new ArrayList<>();
            // Each image gets its own ImageView, loaded from its picpath.
            for (ImageData data : imageData) {
                ImageView view = new ImageView(this);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), data.picpath, "", view);
                mList.add(view);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0)
                mBanner.removeAllViews();
            mBanner.addViews(mList);
            // Stopping and then starting makes autoplay run again over the new pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    /**
     * POSTING runs this on the poster's thread. Only the string "read" reloads page 1 of the
     * current category; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void read(String str) {
        if (TextUtils.equals("read", str)) {
            resetNowPage();
            findSportsByType();
        }
    }

    @Override
    public void onStop() {
        // Autoplay stops while the activity is not visible, and onStart resumes it.
        if (mBanner != null)
            mBanner.stopPlay();
        super.onStop();
    }

    @Override
    public void onStart() {
        if (mBanner != null)
            mBanner.startPlay();
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // This is the counterpart to the registration in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mBanner != null) {
            mBanner.stopPlay();
            // The banner's views are released when the activity is destroyed.
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
