/*
 * Shows a paged list of items fetched by one fixed type key, under a single banner image. onCreate
 * binds the views, then initData requests the banner and the first page, and initView wires the
 * refresh layout and the list. Both pull-down and pull-up go through findConListByType, which
 * sends the shared nowPage counter. Its callbacks read the shared isRefresh flag to decide whether
 * to replace or append the adapter's rows, and they always stop the refresh spinner. Tapping a row
 * opens PoliceDetailActivity with that row's kid.
 */
package com.solsaza.pointhelp.home.police;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.ml.base.http.MLHttpError;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.PublicPrecautionAdapter;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.PublicPoliceListData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicPrecautionActivity extends BaseAct {

    @BindView(R.id.public_precaution_banner)
    ImageView mBanner;
    @BindView(R.id.public_precaution_lv_list)
    ListView lvList ;
    /**
     * Created in initView; the success callback of findConListByType replaces or appends its rows.
     */
    private PublicPrecautionAdapter mPrecautionAdapter;
    @BindView(R.id.public_precaution_refresh)
    SwipyRefreshLayout mRefreshLayout;
    //当前加载的页数
    private int nowPage = 1;
    //是否是刷新(下拉刷新)
    private boolean isRefresh = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_precaution);
        ButterKnife.bind(this);
        // initData runs before initView, so the first list request goes out with nowPage 1 and
        // isRefresh true, taken from the field initializers.
        initData();
        initView();
    }

    private void initData() {
        //广告图
        BannerService.getBanner(getApplicationContext()).Kid("k20160811190907SrAhKlVg")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object info) {
                        updateUI(info);
                    }
                });
        //列表数据
        findConListByType("k201607151144270MdyuDfN");
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.police_color));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            //下拉刷新、上拉加载
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling down resets to page 1 and replaces the rows; pulling up asks for the
                // next page and appends it. For example, two pull-ups after the first load leave
                // nowPage at 3.
                if (direction == SwipyRefreshLayoutDirection.TOP){
                    isRefresh = true ;
                    nowPage = 1;
                }else {
                    isRefresh = false ;
                    nowPage++;
                }
                // Uses the same type key as initData, so a refresh reloads the same list.
                findConListByType("k201607151144270MdyuDfN");
            }
        });
        //public_precaution_lv_list
        mPrecautionAdapter = new PublicPrecautionAdapter(this , R.layout.item_public_precaution);
        lvList.setAdapter(mPrecautionAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position is the PublicPoliceListData row, and
                // its kid is handed to startAct together with the detail screen.
                PublicPoliceListData data = (PublicPoliceListData) parent.getAdapter().getItem(position);
                startAct(PublicPrecautionActivity.this, PoliceDetailActivity.class, data.kid);
            }
        });
    }

    //刷新UI
    private void updateUI(Object info) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((Collection<? extends ImageData>) info);
        // Only the first image of the list is shown; an empty list leaves the banner view
        // untouched.
        if (!imageDatas.isEmpty()){
            ImageLoader.loadImage(getApplicationContext(),imageDatas.get(0).picpath,"",mBanner);
        }
    }

    //根据typekid查询列表数据
    private void findConListByType(String typeid){
        Map<String , String > typeMap = new HashMap<>();
        typeMap.put("typekid" ,typeid);
        // The page number goes out as a string; page 1 is the first page.
        typeMap.put("nowPage" , String.valueOf(nowPage));
        MLHttpRequestMessage typeMes = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CONLIST_BY_TYPE,
                typeMap, PublicPoliceListData.class, HomePageService.getInstance());
        typeMes.setResList(true);
        loadData(PublicPrecautionActivity.this, "", typeMes, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<PublicPoliceListData> dataList = new ArrayList<>();
                dataList.addAll((Collection<? extends PublicPoliceListData>) obj);
                // isRefresh was set by the last onRefresh (or the initial true), so a pull-down
                // replaces all rows and a pull-up appends the new page after the existing ones.
                if (isRefresh){
                    mPrecautionAdapter.setData(dataList);
                }else {
                    mPrecautionAdapter.addData(dataList);
                }
                // A page with fewer than 20 rows counts as the last one. For example, 20 rows keep
                // both directions enabled, but 7 rows leave only pull-down, so pull-up cannot ask
                // for a page past the end.
                if (dataList.size() < 20){
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                }else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(getAty(), ((MLHttpError) data).errorMessage);
                // A failed pull-up rolls the counter back, so the next pull-up asks for the same
                // page again: if page 3 fails, nowPage returns to 2 and the retry requests 3. A
                // failed pull-down keeps nowPage at 1.
                if (!isRefresh) {
                    nowPage--;
                }
                // Runs on both success and error, so the spinner never stays on after a request
                // ends.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

}
