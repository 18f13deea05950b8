/*
 * Lists sellers by category: a header with a banner carousel and a category grid sits above a
 * paged seller list inside a two-way pull-to-refresh layout. The banner is requested once, when
 * the view is first built. Each onStart reloads the categories from the host HomeMainActivity and
 * picks a category: the kid the host hands over, else the first category, else the first one
 * fetched by findImages. Category clicks, pulls and these start paths all end in
 * findSellersByType, which reads the shared typekid, nowPage and isRefresh fields to pick a page
 * and to decide whether to replace or append. The casts of mContext need the host to be a
 * HomeMainActivity.
 */
package com.solsaza.pointhelp.business;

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
import butterknife.OnClick;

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
import com.solsaza.pointhelp.adapter.BusinessListAdapter;
import com.solsaza.pointhelp.adapter.BusinessTypeAdapter;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.model.BusinessData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.BusinessService;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessFragment extends BaseFrag  implements AdapterView.OnItemClickListener {
    @BindView(R.id.business_lv_list)    ListView            lvList;
    @BindView(R.id.business_refresh)    SwipyRefreshLayout  mRefresh;
    /**
     * These are not bound by ButterKnife: they live in the list header and are looked up in
     * initHeadView.
     */
    MLScrollGridView                                        gvType;
    AbSlidingPlayView                                       mBanner;

    private Context                 mContext;
    private View                    view;
    private BusinessListAdapter     mListAdapter;
    private BusinessTypeAdapter     mTypeAdapter;
    /**
     * True when the next result should replace the list (page 1), false when a bottom pull should
     * append it.
     */
    private boolean                 isRefresh = true;
    /**
     * Page number sent to the server, starting at 1; restNowPage and top pulls reset it.
     */
    private int                     nowPage = 1;
    /**
     * Category kid of the current seller query; it stays empty until a category is chosen.
     */
    private String                  typekid     = "";
    /**
     * Read from the host on each onStart; when non-empty it overrides the default category choice.
     */
    private String                  sellKid;
    private List<ImageData>         mBusinessType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and cached, so the banner request and the adapters are set
        // up only on first creation.
        if(view == null){
            initData();
            initView(inflater, container);
        }else {
            //缓存的rootView需要判断是否已经被加过parent
            //如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误
            container.removeView(view);
        }
        return view;
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The banner request uses a fixed kid; its callback hands the result list to updateUI.
        BannerService.getBanner(mContext.getApplicationContext()).Kid("k20160727095735u4wQ1IvX").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object obj) {
                updateUI(obj);
            }
        });
    }

    /**
     * 初始化视图
     * @param inflater
     * @param container
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_business,container,false);
        // Binding must come before initHeadView, which adds the header to the bound lvList.
        ButterKnife.bind(this,view);
        // 初始化头部视图
        initHeadView(inflater);
        // 刷新设置
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        // 设置监听器
        mRefresh.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1 and replaces the list; a bottom pull asks for the
                // next page and appends it, e.g. page 2 becomes 3.
                if(direction == SwipyRefreshLayoutDirection.TOP){
                    isRefresh = true;
                    nowPage = 1;
                }else {
                    isRefresh = false;
                    nowPage = nowPage + 1;
                }
                findSellersByType();
            }
        });
        // 初始化Adapter
        mTypeAdapter = new BusinessTypeAdapter(mContext,R.layout.item_business_type);
        gvType.setAdapter(mTypeAdapter);
        gvType.setOnItemClickListener(this);
        // mBusinessType is still null on first creation; onStart fills it and sets it on the
        // adapter again.
        mTypeAdapter.setData(mBusinessType);

        mListAdapter = new BusinessListAdapter(mContext,R.layout.item_business_list);
        lvList.setAdapter(mListAdapter);
        // The grid and the list report to the same onItemClick, which tells them apart by adapter.
        lvList.setOnItemClickListener(this);
    }

    /**
     * 初始化头部试图
     * @param inflater
     */
    private void initHeadView(LayoutInflater inflater) {
        View headView = inflater.inflate(R.layout.fragment_business_head_layout,null);
        gvType = (MLScrollGridView) headView.findViewById(R.id.business_gv_type);
        mBanner = (AbSlidingPlayView) headView.findViewById(R.id.business_banner);
        // The header is added before initView gives lvList its adapter, so the list wraps that
        // adapter and keeps the header at position 0.
        lvList.addHeaderView(headView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 分类点击事件
        if(parent.getAdapter() == mTypeAdapter){
            mTypeAdapter.setSelectItem(position);
            ImageData data = (ImageData) parent.getAdapter().getItem(position);
            // A new category always restarts paging at page 1 before the query.
            typekid = data.kid;
            // 搜索店铺
            restNowPage();
            findSellersByType();
        }else{  // 店铺点击事件
            BusinessData data = (BusinessData)parent.getAdapter().getItem(position);
            // The header row's position yields a null item, so a tap there opens nothing.
            if(data != null){
                startAct(this,BusinessDetailActivity.class,data.kid);
            }
        }

    }

    @OnClick(R.id.business_iv_btn)
    void car(){
        // Without a cached user the cart button leads to login instead of the cart.
        UserData data = MLAppDiskCache.getUser();
        if(data == null){
            startAct(this,LoginActivity.class);
        }else {
            startAct(this,ShoppingCarActivity.class);
        }
    }

    /**
     * 查找商家
     */
    private void findSellersByType() {
        Map<String, String> map = new HashMap<>();
        map.put("typekid",typekid);
        map.put("nowPage",String.valueOf(nowPage));
        // The response is read as a list of BusinessData, hence setResList(true) and the
        // Collection cast in the callback.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SELLERS_BY_TYPE,map, BusinessData.class, BusinessService.getInstance());
        message.setResList(true);
        loadData(mContext, null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object o) {
                List<BusinessData> listData = new ArrayList<>();
                listData.addAll((Collection) o);
                if(isRefresh){
                    // Page 1 replaces the list; later pages are appended.
                    mListAdapter.setData(listData);
                }else {
                    mListAdapter.addData(listData);
                }
                // 判断是否还有下一页
                if(listData.size() < 20){
                    // Fewer than 20 results marks the last page: e.g. 12 sellers on page 3 leave
                    // only the top pull, so page 4 is never requested, while a full page of 20
                    // allows pulling at both ends.
                    mRefresh.setDirection(SwipyRefreshLayoutDirection.TOP);
                }else {
                    mRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }
                mRefresh.setRefreshing(false);
                ((HomeMainActivity)mContext).cleanKid();
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(mContext, ((MLHttpError) data).errorMessage);
                if (!isRefresh) {
                    // A failed bottom pull rolls the page back, e.g. from 3 to 2, so the next pull
                    // asks for page 3 again.
                    nowPage--;
                }
                // The spinner is stopped on failure as well as on success.
                mRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 得到商家家类别
     * @param kid
     */
    private void findImages(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("typekid",kid);
        // The given kid is sent as typekid, and the returned ImageData list becomes the category
        // grid.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_IMAGES,map, ImageData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(mContext, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object o) {
                List<ImageData> listData = new ArrayList<>();
                listData.addAll((List)o);
                mTypeAdapter.setData(listData);
                // 搜索店铺列表
                if(listData.size() > 0){
                    // The first fetched category becomes the selection and its sellers load from
                    // page 1; an empty result leaves typekid unchanged and loads nothing.
                    mTypeAdapter.setSelectItem(0);
                    typekid = listData.get(0).kid;
                    restNowPage();
                    findSellersByType();
                }
            }
        });
    }

    /**
     * 更新轮播图
     * @param obj
     */
    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<ImageData>) obj);
        // 判断轮播图是否为空
        if(imageDatas.isEmpty()){
            // With no banner images, a single placeholder picture is shown instead.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            // Existing pages are removed only when the banner's pager already holds some, so a
            // reload replaces them rather than adding to them.
            if(mBanner.getViewPager().getAdapter().getCount() > 0){
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        }else {
            // 加载轮播图
            List<View> views = new ArrayList<>();
            for (ImageData data : imageDatas){
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(mContext.getApplicationContext(),data.picpath,"",imageView);
                views.add(imageView);
            }
            if(mBanner.getViewPager().getAdapter().getCount() > 0){
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
            // Stopping before starting restarts the carousel with the new set of pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    /**
     * 设置选中分类
     */
    private void fromHomeSelectItem() {
        // Marks the grid cell whose kid equals sellKid. Nothing happens when sellKid is empty, the
        // list is null or empty, or no kid matches; with several matches the last one stays
        // selected.
        List<ImageData> list = mTypeAdapter.getList();
        if(TextUtils.isEmpty(sellKid)){
            return;
        }
        if(list == null || list.isEmpty()){
            return;
        }
        int len = list.size();
        for (int i = 0; i < len; ++i){
            if(TextUtils.equals(sellKid,list.get(i).kid)){
                mTypeAdapter.setSelectItem(i);
            }
        }
    }

    /**
     * 恢复页面加载状态
     */
    private void restNowPage(){
        // Called wherever the category changes, so the next result replaces the list, starting
        // from page 1.
        nowPage = 1;
        isRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // 关闭轮播图
        if(mBanner != null){
            // The carousel stops while the fragment is not visible; onStart starts it again.
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        // Runs on each start, after onCreateView has built the adapters, so the categories and the
        // chosen kid are taken afresh from the host.
        sellKid = ((HomeMainActivity)mContext).getKid();
        // 得到首页的分类信息以及位置
        if(mBusinessType == null){
            mBusinessType = new ArrayList<>();
        }
        // 设置分类列表
        mBusinessType.clear();
        // The list is cleared and refilled, so categories from an earlier start do not pile up.
        mBusinessType.addAll(((HomeMainActivity)mContext).getBusinessType());
        mTypeAdapter.setData(mBusinessType);

        if(!TextUtils.isEmpty(sellKid)){
            // A kid handed over by the host wins: its sellers load and the matching grid cell is
            // highlighted.
            typekid = sellKid;
            restNowPage();
            findSellersByType();
            fromHomeSelectItem();
        }else {
            // Without a handed-over kid, the first known category is used; if the host has none,
            // categories are fetched and findImages picks the first.
            if(!mBusinessType.isEmpty()){
                mTypeAdapter.setSelectItem(0);
                typekid = mBusinessType.get(0).kid;
                restNowPage();
                findSellersByType();
            }else {
                findImages("k20160726092808hMBY0S4a");
            }
        }

        // 启动轮播图
        if(mBanner != null){
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // 关闭轮播图
        if(mBanner != null){
            // On destroy the carousel is stopped and its pages are dropped.
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
