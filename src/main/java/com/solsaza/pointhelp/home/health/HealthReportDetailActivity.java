/*
 * Shows one health report, picked by the report kid passed in as intent data, and opens a trend
 * chart for a tapped item. onCreate calls initData, which requests the report, and then initView,
 * which attaches the adapter and click handler. The report callback passes the response to
 * updateUI, which fills the date, the person and the item rows. Tapping a row flagged "1" requests
 * that item type's trend for the cached user. It then starts TrendChartActivity with the response,
 * after copying the row's name into it.
 */
package com.solsaza.pointhelp.home.health;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.widget.sample.MLNoScrollListView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.HealthDetailAdapter;
import com.solsaza.pointhelp.model.HealthDetailData;
import com.solsaza.pointhelp.model.TrendChartData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.HashMap;
import java.util.Map;

/**
 * 健康报告页面
 */
public class HealthReportDetailActivity extends BaseAct {

    @BindView(R.id.health_detail_tv_date)
    TextView tvDate;
    @BindView(R.id.health_tv_name)
    TextView tvName;
    @BindView(R.id.health_lv_detail)
    MLNoScrollListView ivDetail;

    //adapter
    private HealthDetailAdapter mDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_detial);
        ButterKnife.bind(this);
        initData(getIntentData());
        initView();
    }

    private void initData(Object object) {
        if (object != null) {
            // The intent data must be the String report kid, or the cast fails. Null data sends no
            // request, and the screen keeps its empty layout.
            String kid = (String) object;
            findReportDetail(kid);
        }
    }

    private void initView() {
        mDetailAdapter = new HealthDetailAdapter(this, R.layout.item_health_detail);
        ivDetail.setAdapter(mDetailAdapter);
        ivDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HealthDetailData.ItemList data = (HealthDetailData.ItemList) adapterView.getAdapter().getItem(i);
                // Only rows whose isdisplay equals "1" open a chart. TextUtils.equals accepts
                // null, so a row with no flag does nothing.
                if (TextUtils.equals("1", data.isdisplay)) {
                    findItemDetailByType(data.typekid,data.name);
                }
            }
        });
    }

    //根据类型查询项目的走势图
    private void findItemDetailByType(String typekid,final String name) {
        UserData userData = MLAppDiskCache.getUser();
        // No trend request is made without a cached user, since the query needs the member kid.
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("typekid", typekid);
            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ITEM_DETAIL_BY_TYPE,
                    map, TrendChartData.class, HomePageService.getInstance());
            loadData(this, "", requestMessage, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object response) {
                    TrendChartData data = (TrendChartData) response;
                    // The tapped row's name is written into the response so that
                    // TrendChartActivity can build its title from it.
                    data.name = name;
                    startAct(HealthReportDetailActivity.this,TrendChartActivity.class,data);
                }
            });
        }
    }

    //根据kid检索报告详情
    private void findReportDetail(String kid) {
        // Unlike the trend query, this request needs only the report kid and no cached user.
        Map<String, String> map = new HashMap<>();
        map.put("reportkid", kid);
        MLHttpRequestMessage requestMessage =
                new MLHttpRequestMessage(MLHttpType.RequestType.FIND_REPORT_DETAIL, map, HealthDetailData.class, HomePageService.getInstance());
        loadData(this, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object response) {
                HealthDetailData data = (HealthDetailData) response;
                updateUI(data);
            }
        });
    }

    //更新UI
    private void updateUI(HealthDetailData data) {
        if (data != null) {
            tvDate.setText(data.tijiandate);
            tvName.setText(data.servicepersion);
            // An empty or missing item list leaves the adapter's current rows as they are.
            if (data.itemlist != null && !data.itemlist.isEmpty()) {
                mDetailAdapter.setData(data.itemlist);
            }
        }
    }
}
