/*
 * Shows a police guide screen: a banner image on top, and below it a paged list that loads from
 * the server and opens a detail screen when an item is tapped. Both requests start in initData.
 * Pull-to-refresh gestures in initView then re-request the list. nowPage and isRefresh are shared
 * between the gesture listener and the request callbacks. Together they decide which page is asked
 * for, whether results replace or extend the adapter, and how the page counter is rolled back on
 * failure.
 */
package com.solsaza.pointhelp.home.police;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class PoliceGuideActivity extends BaseAct {

    @BindView(R.id.public_guide_banner)
    ImageView mBanner;
    @BindView(R.id.public_guide_lv_list)
    ListView lvList;
    @BindView(R.id.public_guide_refresh)
    SwipyRefreshLayout mRefreshLayout;

    /**
     * Created in initView and fed by findConListByType's success callback, so it must exist before
     * any list result is handled.
     */
    private PublicPrecautionAdapter mAdapter;

    /**
     * Page sent to the server: 1 for a top refresh, plus one for each bottom pull, and minus one
     * again when that bottom load fails.
     */
    private int nowPage = 1;
    /**
     * Set by the last swipe direction; tells the callbacks whether to replace the list or append
     * to it, and whether a failure must undo the page increment.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_guide);
        ButterKnife.bind(this);
        // initData runs before initView, so the first list request goes out before mAdapter is
        // created; its success callback depends on mAdapter being set by the time it runs.
        initData();
        initView();
    }

    private void initData() {
        //请求公安指南头部图片
        BannerService.getBanner(getApplicationContext()).Kid("k20160811191004bOr2oxbN").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object obj) {
                updateUI(obj);
            }
        });
        //请求公安指南列表数据
        findConListByType("k20160715114437eUPcyUmH");
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.police_color));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the top restarts at page 1 and replaces the list; any other
                // direction (the bottom) asks for the next page and appends.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    isRefresh = true;
                    nowPage = 1;
                } else {
                    isRefresh = false;
                    nowPage++;
                }
                findConListByType("k20160715114437eUPcyUmH");
            }
        });
        mAdapter = new PublicPrecautionAdapter(this, R.layout.item_public_precaution);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the adapter at the tapped position, and its kid tells the
                // detail screen which entry to show.
                PublicPoliceListData data = (PublicPoliceListData) adapterView.getAdapter().getItem(i);
                startAct(PoliceGuideActivity.this, PoliceDetailActivity.class, data.kid);
            }
        });
    }

    @OnClick(R.id.police_guide_tv_download)
    void onClick() {
        startAct(this,PoliceDownLoadActivity.class);
    }

    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        // The cast is unchecked, so a callback value that is not a List throws ClassCastException
        // here.
        imageDatas.addAll((List<ImageData>) obj);
        // Only the first image is shown; an empty list leaves the banner unchanged.
        if (!imageDatas.isEmpty()) {
            ImageLoader.loadImage(getApplicationContext(), imageDatas.get(0).picpath, "", mBanner);
        }
    }

    /**
     * 根据类型分页加载列表
     */
    private void findConListByType(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("typekid", kid);
        // The page is read when the request is built, so it reflects the counter as the swipe
        // listener just left it.
        map.put("nowPage", String.valueOf(nowPage));
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CONLIST_BY_TYPE, map, PublicPoliceListData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType reqType, Object result) {
                List<PublicPoliceListData> DataList = new ArrayList<>();
                DataList.addAll((Collection<? extends PublicPoliceListData>) result);
                if (isRefresh) {
                    mAdapter.setData(DataList);
                } else {
                    mAdapter.addData(DataList);
                }
                // Fewer than 20 rows is taken as the last page, and bottom pulls are disabled. For
                // example, 7 rows allow only a top refresh, while 20 rows enable both directions.
                if (DataList.size() < 20) {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                } else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }
                // Stops the spinner started by the swipe gesture.
                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(getAty(), ((MLHttpError) data).errorMessage);
                // A failed load-more steps the page back, e.g. from 3 to 2, so the next bottom
                // pull asks for page 3 again; a failed top refresh keeps page 1.
                if (!isRefresh) {
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

}
