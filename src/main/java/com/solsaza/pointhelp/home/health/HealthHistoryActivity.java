/*
 * Shows the cached user's health reports as a paged list and opens the detail screen for a tapped
 * report. onCreate binds the views, then initData sends the first page request and initView
 * attaches the adapter and click handler. A pull on the SwipyRefreshLayout calls onRefresh, which
 * sets nowPage and isRefresh before calling findReportList. The success callback reads isRefresh
 * to either replace or append rows. It then uses the row count to decide whether pulling up for
 * another page stays enabled.
 */
package com.solsaza.pointhelp.home.health;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.http.MLHttpError;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.HealthHistoryAdapter;
import com.solsaza.pointhelp.model.HealthHistoryData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康史页面
 */
public class HealthHistoryActivity extends BaseAct implements SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.health_history_refresh)
    SwipyRefreshLayout mSwipyLayout;
    @BindView(R.id.health_lv_history)
    ListView lvHistory;

    //历史记录adapter
    private HealthHistoryAdapter mHistoryAdapter;

    //分页请求相关参数
    private int nowPage = 1;
    /**
     * nowPage is the 1-based page sent to the server. isRefresh says whether the next successful
     * response replaces the list (true) or is appended to it (false). onRefresh sets both before
     * each request, and the error callback reads isRefresh to undo a page step.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_history);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData(){
        //查询历史记录列表
        findReportList();
    }

    private void initView(){
        mSwipyLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mSwipyLayout.setOnRefreshListener(this);
        mHistoryAdapter = new HealthHistoryAdapter(this,R.layout.item_print_history,false);
        lvHistory.setAdapter(mHistoryAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row is taken from the list's adapter by position. Its kid goes to the detail
                // screen as intent data, and HealthReportDetailActivity casts that data to a
                // String report key.
                HealthHistoryData data = (HealthHistoryData) adapterView.getAdapter().getItem(i);
                startAct(HealthHistoryActivity.this,HealthReportDetailActivity.class,data.kid);
            }
        });
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull restarts at page 1 and replaces the rows. Any other direction asks for the
        // next page and appends it, e.g. page 2 becomes page 3.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            nowPage = 1;
            isRefresh = true;
        } else {
            nowPage++;
            isRefresh = false;
        }
        findReportList();
    }

    //根据页数查询列表
    private void findReportList() {
        UserData userData = MLAppDiskCache.getUser();
        // Without a cached user no request is sent, so neither callback runs.
        if (userData != null) {
            Map<String,String> map = new HashMap<>();
            map.put("memberkid",userData.kid);
            map.put("nowPage",String.valueOf(nowPage));
            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_REPORT_LIST,
                    map, HealthHistoryData.class,HomePageService.getInstance());
            // The response is treated as a list, and the success callback casts it to
            // List<HealthHistoryData>.
            requestMessage.setResList(true);
            loadData(this, "", requestMessage, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object response) {
                    List<HealthHistoryData> dataList = new ArrayList<>();
                    dataList.addAll((List<HealthHistoryData>) response);
                    if (isRefresh) {
                        mHistoryAdapter.setData(dataList);
                    } else {
                        mHistoryAdapter.addData(dataList);
                    }
                    // A page of fewer than 20 rows is taken as the last one, so only the top pull
                    // stays enabled; 20 or more rows keep the bottom pull too. E.g. 13 rows leaves
                    // TOP only, and 20 rows gives BOTH.
                    if (dataList.size() < 20) {
                        mSwipyLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        mSwipyLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }
                    mSwipyLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getAty(), ((MLHttpError) data).errorMessage);
                    // A failed next-page request undoes the increment made in onRefresh. E.g. a
                    // failure on page 3 sets nowPage back to 2, so the next pull-up asks for page
                    // 3 again. A failed top refresh keeps nowPage at 1.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mSwipyLayout.setRefreshing(false);
                }
            });
        }
    }
}
