/*
 * Shows a government-affairs screen: a banner of images at the top, a grid of type items, and a
 * paged list of consultations for the chosen type that the user can swipe to refresh or extend.
 * Loading starts once, when the view is first created: the banner service fills the slider through
 * updateUI, and findConsultationsByType fetches the current type's first page. The fields nowPage,
 * isRefresh and typeKid are shared by the swipe listener, the type grid, the EventBus refresh
 * handler and the request callbacks. The grid and the list share one click listener, and tapping a
 * list item opens HandyDetailActivity.
 */
package com.solsaza.pointhelp.government;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseFrag;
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
import com.solsaza.pointhelp.adapter.GovernmentAdapter;
import com.solsaza.pointhelp.adapter.GovernmentTypeAdapter;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.handy.HandyDetailActivity;
import com.solsaza.pointhelp.home.police.PublicPoliceActivity;
import com.solsaza.pointhelp.model.GovernmentData;
import com.solsaza.pointhelp.model.HandyData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HandyService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 政务
 */
public class GovernmentFragment extends BaseFrag implements AdapterView.OnItemClickListener {

    // 要显示的View
    private View view;
    private Context mContext;
    @BindView(R.id.government_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.government_lv_list)
    ListView lvList;
    @BindView(R.id.government_gv_type)
    MLScrollGridView gvType;
    @BindView(R.id.government_refresh)
    SwipyRefreshLayout mRefreshLayout;

    private GovernmentTypeAdapter mTypeAdapter;
    private GovernmentAdapter mAdapter;

    /**
     * The page to request next, starting at 1; bottom swipes raise it and a failed load-more
     * lowers it again.
     */
    private int nowPage = 1;
    /**
     * True when the next result should replace the list, false when it should be appended; the
     * error callback also reads it to decide whether to roll nowPage back.
     */
    private boolean isRefresh = true;
    /**
     * The type key sent as typekid; its initial value matches grid position 0, so the first load
     * shows the same type that the first grid item selects.
     */
    private String typeKid = "k20160701223418EocCj8lD";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets refresh receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so data loading and view setup run only on the
        // first call; later calls reuse the view and remove it from the container first.
        if (view == null) {
            initData();
            initView(inflater, container);
        } else {
            container.removeView(view);
        }

        return view;
    }

    /**
     * Starts both requests: the banner with a fixed key, whose result goes to updateUI, and the
     * first page of consultations.
     */
    private void initData() {
        BannerService.getBanner(mContext.getApplicationContext()).Kid("k20160811184032NXci6UQz")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object obj) {
                        updateUI(obj);
                    }
                });
        findConsultationsByType();
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_government, container, false);
        ButterKnife.bind(this, view);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top swipe reloads from page 1 and replaces the list; any other direction
                // requests the next page and appends it, so after page 2 a bottom swipe asks for
                // page 3.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    nowPage++;
                    isRefresh = false;
                }

                findConsultationsByType();
            }
        });

        mTypeAdapter = new GovernmentTypeAdapter(mContext, R.layout.item_fix_service_type);
        gvType.setAdapter(mTypeAdapter);
        // The grid and the list share this listener, and onItemClick tells them apart by the
        // adapter the click came from.
        gvType.setOnItemClickListener(this);

        mAdapter = new GovernmentAdapter(mContext, R.layout.item_government);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1 and 3 switch the type and reload from page 1, position 2 opens the police
        // screen, and position 4 opens the party screen, or the login screen when no user is
        // cached. The grid selection is set first for every position, including the ones that
        // navigate away.
        if (parent.getAdapter() == mTypeAdapter) {
            mTypeAdapter.setItemSelected(position);
            switch (position) {
                case 0:
                    typeKid = "k20160701223418EocCj8lD";
                    resetNowPage();
                    findConsultationsByType();
                    break;
                case 1:
                    typeKid = "k20160701223618NOkaPk95";
                    resetNowPage();
                    findConsultationsByType();
                    break;
                case 2:
                    // 公共警察
                    startAct(this, PublicPoliceActivity.class);
                    break;
                case 3:
                    typeKid = "k20160701223618NOkaPk11";
                    resetNowPage();
                    findConsultationsByType();
                    break;
                case 4:
                    // 党员汇
                    UserData userData = MLAppDiskCache.getUser();
                    if (userData == null) {
                        startAct(this, LoginActivity.class);
                    } else {
                        startAct(this, CommunistPartyActivity.class);
                    }

                    break;
            }
        } else {
            // Only kid, summary and title are copied into the HandyData passed to the detail
            // screen.
            GovernmentData data = (GovernmentData) parent.getAdapter().getItem(position);
            HandyData handyData = new HandyData();
            handyData.kid = data.kid;
            handyData.summary = data.summary;
            handyData.title = data.title;
            startAct(this, HandyDetailActivity.class, handyData);
        }
    }

    /**
     * Requests one page of consultations for the current village and typeKid, using nowPage and
     * isRefresh as the caller left them.
     */
    private void findConsultationsByType() {
        Map<String, String> map = new HashMap<>();
        map.put("villagekid", APP.getVillageKid());
        map.put("typekid", typeKid);
        map.put("splitpage", "1");
        map.put("nowPage", String.valueOf(nowPage));

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CONSULTATIONS_BY_TYPE,
                map, GovernmentData.class, HandyService.getInstance());
        // The success callback casts the result to a collection of GovernmentData, so the message
        // is marked as returning a list.
        message.setResList(true);
        loadData(mContext, null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<GovernmentData> dataList = new ArrayList<>();
                dataList.addAll((Collection<? extends GovernmentData>) obj);
                if (isRefresh) {
                    mAdapter.setData(dataList);
                } else {
                    mAdapter.addData(dataList);
                }

                // Fewer than 20 items is taken as the last page, so only pull-down refresh stays
                // enabled; a full page of 20 also enables swiping up for more. For example, 20
                // items on page 1 allow loading page 2, and 7 items there turn load-more off.
                if (dataList.size() < 20) {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                } else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }

                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(mContext, ((MLHttpError) data).errorMessage);
                // A failed load-more undoes the page increment, so the next bottom swipe asks for
                // the same page again; a failure on page 3 leaves nowPage at 2.
                if (!isRefresh) {
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds the banner from the list of ImageData that the banner service returned.
     */
    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<ImageData>) obj);

        // With no images, a single placeholder picture is shown so the banner does not stay empty.
        if (imageDatas.isEmpty()) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            // Views are removed only when the pager already reports pages, before the new ones are
            // added.
            if(mBanner.getViewPager().getAdapter().getCount() > 0){
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        } else {
            List<View> views = new ArrayList<>();
            for (ImageData data : imageDatas) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(mContext.getApplicationContext(), data.picpath, "", imageView);
                views.add(imageView);
            }
            if(mBanner.getViewPager().getAdapter().getCount() > 0){
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
            // Stopping before starting restarts auto-play for the new set of pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    /**
     * Puts paging back to page 1 in replace mode; callers run it before a new query so the list is
     * replaced rather than appended.
     */
    private void resetNowPage() {
        nowPage = 1;
        isRefresh = true;
    }

    /**
     * Receives every String posted on the default EventBus; only "handy", which
     * HandyDetailActivity posts after a comment, favourite or like, reloads the current type from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String msg) {
        if (TextUtils.equals("handy", msg)) {
            resetNowPage();
            findConsultationsByType();
        }
    }

    @Override
    public void onStop() {
        // mBanner is bound only in onCreateView, so it can still be null here; auto-play is
        // stopped while the fragment is not started.
        if (mBanner != null)
            mBanner.stopPlay();
        super.onStop();
    }

    @Override
    public void onStart() {
        // The same null guard applies, and auto-play resumes when the fragment starts again.
        if (mBanner != null)
            mBanner.startPlay();
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register in onCreate, so events no longer reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        if (mBanner != null){
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
