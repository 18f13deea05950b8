/*
 * Shows a fragment with a banner carousel, a type grid and a paged list of convenience entries
 * filtered by type. The root view is built once and kept across onCreateView calls, and building
 * it starts the banner request and the first list request. findConsultationsByType is the single
 * list loader. The type grid, pull refresh, the "handy" bus message and onResume each set typeKid,
 * nowPage and isRefresh before calling it, and its callbacks read isRefresh to replace or append
 * results. The fragment stays registered on the default EventBus from onCreate until onDestroy.
 */
package com.solsaza.pointhelp.handy;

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
import cn.ml.base.http.MLHttpError;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.HandyAdapter;
import com.solsaza.pointhelp.adapter.HandyTypeAdapter;
import com.solsaza.pointhelp.model.HandyData;
import com.solsaza.pointhelp.model.ImageData;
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
 * 便民
 */
public class HandyFragment extends BaseFrag implements AdapterView.OnItemClickListener {
    @BindView(R.id.handy_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.handy_lv_list)
    ListView lvList;
    @BindView(R.id.handy_gv_type)
    MLScrollGridView gvType;
    @BindView(R.id.handy_refresh)
    SwipyRefreshLayout mRefreshLayout;
    /**
     * Root view cached across onCreateView calls; null until the first call builds it.
     */
    private View view;
    private Context mContext;
    private HandyTypeAdapter mTypeAdapter;
    private HandyAdapter mHandyAdapter;
    /**
     * Page requested by the next load; it starts at 1, a bottom pull raises it, and a failed
     * append lowers it again.
     */
    private int nowPage = 1;
    /**
     * True when the next result should replace the list, false when it should be appended to it.
     */
    private boolean isRefresh = true;
    /**
     * Type sent with every list request; the initial value equals the one grid position 0 selects,
     * so the first load shows that type.
     */
    private String typeKid = "k20160705192405kFvZ0n1e";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by the unregister in onDestroy, so refresh can receive posts for the fragment's
        // whole lifetime.
        EventBus.getDefault().register(this);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call fetches data and inflates; later calls reuse the cached view and
        // keep its list and banner contents.
        if (view == null) {
            initData();
            initView(inflater, container);
        } else {
            // The cached view is detached from container before being returned again, since a view
            // can have only one parent.
            container.removeView(view);
        }
        return view;
    }

    /**
     * Starts two separate requests: the banner with a fixed kid, whose result goes to updateUI,
     * and the list for the current type and page.
     */
    private void initData() {
        //获取banner
        BannerService.getBanner(mContext.getApplicationContext()).Kid("k20160812184629kbQ9fG4R")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object obj) {
                        updateUI(obj);
                    }
                });
        //分类查找便民信息
        findConsultationsByType();
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_handy, container, false);
        // Binding has to come before the setup below, which uses the bound fields.
        ButterKnife.bind(this, view);
        //刷新
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull reloads page 1 and replaces the list; a bottom pull asks for the next
                // page and appends it, for example moving from page 2 to page 3.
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
        //类型
        mTypeAdapter = new HandyTypeAdapter(mContext, R.layout.item_fix_service_type);
        gvType.setAdapter(mTypeAdapter);
        // The grid and the list both use this fragment as their item listener; onItemClick tells
        // them apart by adapter.
        gvType.setOnItemClickListener(this);
        //便民
        mHandyAdapter = new HandyAdapter(mContext, R.layout.item_handy);
        lvList.setAdapter(mHandyAdapter);
        lvList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In the grid, positions 0 to 3 each pick a fixed type and reload page 1, and any other
        // position only moves the selection highlight; a tap in the list instead opens
        // HandyDetailActivity with the clicked HandyData.
        if (parent.getAdapter() == mTypeAdapter) {
            //类型切换
            mTypeAdapter.setItemSelected(position);
            switch (position) {
                case 0:
                    typeKid = "k20160705192405kFvZ0n1e";
                    resetNowPage();
                    findConsultationsByType();
                    break;
                case 1:
                    typeKid = "k20160705192417SgFdYThW";
                    resetNowPage();
                    findConsultationsByType();
                    break;
                case 2:
                    typeKid = "k20160706090129OJU2VM8n";
                    resetNowPage();
                    findConsultationsByType();
                    break;
                case 3:
                    typeKid = "k201607060904195Ls6HBao";
                    resetNowPage();
                    findConsultationsByType();
                    break;
            }
        } else {
            //便民详情
            startAct(this, HandyDetailActivity.class, (HandyData)
                    parent.getAdapter().getItem(position));
        }
    }

    /**
     * Makes the next load fetch page 1 and replace the list instead of appending to it.
     */
    private void resetNowPage() {
        nowPage = 1;
        isRefresh = true;
    }

    /**
     * POSTING runs on the poster's thread. A "handy" message reloads page 1 and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String msg) {
        // Any other string, including null, is ignored.
        if (TextUtils.equals("handy", msg)) {
            resetNowPage();
            findConsultationsByType();
        }
    }

    /**
     * 分类查找便民
     */
    private void findConsultationsByType() {
        // Request parameters: the village from APP, the current typeKid, splitpage fixed at 1, and
        // nowPage as text.
        Map<String, String> map = new HashMap<>();
        map.put("villagekid", APP.getVillageKid());
        map.put("typekid", typeKid);
        map.put("splitpage", "1");
        map.put("nowPage", String.valueOf(nowPage));
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CONSULTATIONS_BY_TYPE, map,
                HandyData.class, HandyService.getInstance());
        message.setResList(true);

        loadData(mContext, null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<HandyData> dataList = new ArrayList<>();
                // The success handler treats the result as a collection of entries and copies it
                // into a new list before handing it to the adapter.
                dataList.addAll((Collection) obj);
                if (isRefresh) {
                    mHandyAdapter.setData(dataList);
                } else {
                    mHandyAdapter.addData(dataList);
                }
                // A page with fewer than 20 entries is taken as the last, so only the top pull
                // stays enabled; a full page also allows a bottom pull. For example, 7 entries on
                // page 3 turn off further bottom pulls.
                if (dataList.size() < 20) {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                } else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }
                // The spinner is stopped on success here and on error below.
                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                // The error payload is cast to MLHttpError for its message.
                showMessage(getActivity(), ((MLHttpError) data).errorMessage);
                // A failed append undoes the page increment, so the same page is retried: if page
                // 3 fails, nowPage drops back to 2 and the next bottom pull asks for 3 again.
                if (!isRefresh) {
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * With no images the banner shows one local placeholder; otherwise it gets one network-loaded
     * ImageView per ImageData. Old pages are removed only when the pager already holds some, and
     * autoplay is stopped and restarted so it runs over the new pages.
     */
    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List) obj);
        if (imageDatas.isEmpty()) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        } else {
            List<View> views = new ArrayList<>();
            for (ImageData data : imageDatas) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                //加载网络图片
                ImageLoader.loadImage(mContext.getApplicationContext(), data.picpath, "", imageView);
                views.add(imageView);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    @Override
    public void onStop() {
        // Banner autoplay runs only between onStart and onStop; the null check covers calls made
        // before the views are bound.
        if (mBanner != null) {
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        if (mBanner != null) {
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        // This reloads on every resume, so returning from the detail screen reloads page 1 and
        // replaces the list.
        resetNowPage();
        findConsultationsByType();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means refresh gets no further bus posts during teardown.
        EventBus.getDefault().unregister(this);
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
