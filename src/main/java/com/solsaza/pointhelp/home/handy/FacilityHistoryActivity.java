/*
 * Lists the member's payment records page by page: pulling down reloads from page 1 and pulling up
 * appends the next page, and tapping a row opens its detail screen. onRefresh sets nowPage and
 * isRefresh, and findPayRecordsByMember sends the member kid and nowPage. The success callback
 * then replaces or appends the adapter's rows depending on isRefresh. A page of fewer than 20 rows
 * limits swiping to the top, so pull-up loading is offered only after a full page.
 */
package com.solsaza.pointhelp.home.handy;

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
import com.solsaza.pointhelp.adapter.FacilityAdapter;
import com.solsaza.pointhelp.model.FacilityHistoryData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缴费历史
 */
public class FacilityHistoryActivity extends BaseAct implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.facility_history_refresh)
    SwipyRefreshLayout mSwipyLayout;
    @BindView(R.id.facility_lv_history)
    ListView lvHistory;

    private FacilityAdapter mFacilityAdapter;

    /**
     * Page number sent with each request. It starts at 1 and is reset to 1 by a pull-down.
     */
    private int nowPage = 1;
    /**
     * True when the next result should replace the list and false when it should be appended. The
     * error path also reads it to decide whether to roll nowPage back.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_history);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * The first request uses the initial values, so it fetches page 1 and replaces the list.
     */
    private void initData() {
        findPayRecordsByMember();
    }

    private void initView() {
        mSwipyLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        // The first load allows refreshing according to the layout's own setup. Each successful
        // load then resets the allowed direction.
        mSwipyLayout.setOnRefreshListener(this);

        mFacilityAdapter = new FacilityAdapter(this, R.layout.item_facility_history, false);
        lvHistory.setAdapter(mFacilityAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FacilityHistoryData data = (FacilityHistoryData) parent.getAdapter().getItem(position);
                startAct(FacilityHistoryActivity.this, FacilityHistoryDetailActivity.class,
                        data.kid);
            }
        });
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // TOP is the pull-down reload; any other direction counts as a request for the next page.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            nowPage = 1;
            isRefresh = true;
        } else {
            // nowPage is raised before the request, and a failed load rolls it back.
            nowPage++;
            isRefresh = false;
        }
        findPayRecordsByMember();
    }

    /**
     * 查询支付记录
     */
    private void findPayRecordsByMember() {
        if (MLAppDiskCache.getUser() != null) {
            UserData userData = MLAppDiskCache.getUser();
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            // The page number is sent as a decimal string, for example "3" after two pull-ups from
            // page 1.
            map.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PAY_RECORDS_BY_MEMBER, map, FacilityHistoryData.class, HomePageService.getInstance());
            message.setResList(true);
            loadData(FacilityHistoryActivity.this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object resultObj) {
                    if (resultObj != null) {
                        List<FacilityHistoryData> dataList = new ArrayList<>();
                        dataList.addAll((List<FacilityHistoryData>) resultObj);
                        if (isRefresh) {
                            mFacilityAdapter.setData(dataList);
                        } else {
                            mFacilityAdapter.addData(dataList);
                        }
                        // Twenty is treated as the page size. A page of 20 rows sets BOTH so the
                        // user can pull up for the next page; a page of 7 rows limits swiping to
                        // TOP, which ends paging.
                        if (dataList.size() < 20) {
                            mSwipyLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                        } else {
                            mSwipyLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                        }
                        mSwipyLayout.setRefreshing(false);
                    }
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    // The error data is cast to MLHttpError so that its message can be shown.
                    showMessage(getAty(), ((MLHttpError) data).errorMessage);
                    // Only a failed next-page load undoes the increment; a failed reload leaves
                    // nowPage at 1.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mSwipyLayout.setRefreshing(false);
                }
            });
        }
    }
}
