/*
 * Displays one print order. onCreate takes the order kid passed as intent data, requests
 * FIND_PRINT_DETAIL for it, and fills five text views from the parsed PrintHistoryDetailData. With
 * no intent data, nothing is requested and the views keep their layout text.
 */
package com.solsaza.pointhelp.home.print;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.PrintHistoryDetailData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.HashMap;
import java.util.Map;

public class PrintHistoryDetailActivity extends BaseAct {

    @BindView(R.id.print_history_tv_date)
    TextView tvDate;
    @BindView(R.id.print_history_tv_type)
    TextView tvType;
    @BindView(R.id.print_history_tv_number)
    TextView tvNumber;
    @BindView(R.id.print_history_tv_state)
    TextView tvState;
    @BindView(R.id.print_history_tv_point)
    TextView tvPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_history_detial);
        ButterKnife.bind(this);
        // Binding must come before the request, because the success callback writes to the bound
        // views.
        initData(getIntentData());
    }

    private void initData(Object intentData) {
        if (intentData != null){
            // Expects a String kid, which is what PrintHistoryActivity supplies; any other type
            // fails this cast.
            findPrintDetail((String) intentData);
        }
    }

    private void findPrintDetail(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PRINT_DETAIL, map, PrintHistoryDetailData.class, HomePageService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                PrintHistoryDetailData detailData = (PrintHistoryDetailData) obj;
                updateUI(detailData);
            }
        });
    }

    private void updateUI(PrintHistoryDetailData detailData) {
        // A null result leaves every view unchanged.
        if (detailData != null){
            // Null fields fall back to defaults: an empty string for state, date and type, and "0"
            // for count and points. A missing num therefore shows 0 rather than a blank.
            tvState.setText(detailData.state == null ? "" : detailData.state);
            tvDate.setText(detailData.yuyuedate == null ? "" : detailData.yuyuedate);
            tvNumber.setText(detailData.num == null ? "0" : detailData.num);
            tvPoint.setText(detailData.points == null ? "0" : detailData.points);
            // typekid is shown exactly as received, without any lookup.
            tvType.setText(detailData.typekid == null ? "" : detailData.typekid);
        }
    }
}
