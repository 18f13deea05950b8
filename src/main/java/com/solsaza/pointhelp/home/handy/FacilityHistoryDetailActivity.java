/*
 * Shows one payment record's type, date, payee and amount, fetched by the kid that arrives as
 * intent data. onCreate binds the views before reading the intent, so findPayDetail's callback can
 * write into them through updateUI.
 */
package com.solsaza.pointhelp.home.handy;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.FacilityHistoryDetailData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.HashMap;
import java.util.Map;

/***
 * 缴费历史详情
 */
public class FacilityHistoryDetailActivity extends BaseAct {

    @BindView(R.id.facility_detail_tv_date)
    TextView tvDate;
    @BindView(R.id.facility_detail_tv_type)
    TextView tvType;
    @BindView(R.id.facility_detail_tv_price)
    TextView tvPrice;
    @BindView(R.id.facility_detail_tv_people)
    TextView tvPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_history_detail);
        ButterKnife.bind(this);
        // The intent data is the record kid that both list screens pass through startAct.
        initData(getIntentData());
    }

    private void initData(Object intentData) {
        // With no intent data no request is sent, and the text views keep whatever the layout
        // sets. Otherwise the data is cast to String.
        if (intentData != null) {
            findPayDetail((String) intentData);
        }
    }

    /**
     * 查询支付历史详情
     */
    private void findPayDetail(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        // No list flag is set, and the callback treats the result as a single
        // FacilityHistoryDetailData.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PAY_DETAIL, map, FacilityHistoryDetailData.class, HomePageService.getInstance());
        loadData(FacilityHistoryDetailActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object resultObj) {
                FacilityHistoryDetailData detailData = (FacilityHistoryDetailData) resultObj;
                updateUI(detailData);
            }
        });
    }

    /**
     * 更新界面
     */
    private void updateUI(FacilityHistoryDetailData detailData) {
        // A null record leaves every view unchanged. Each null text field is shown as an empty
        // string.
        if (detailData != null) {
            tvType.setText(detailData.typename == null ? "" : detailData.typename);
            tvDate.setText(detailData.paydate == null ? "" : detailData.paydate);
            tvPeople.setText(detailData.payee == null ? "" : detailData.payee);
            // A null money value is treated as "0.00". A non-numeric string makes
            // Double.parseDouble throw NumberFormatException. The parsed value is formatted by
            // ToolsUtil.numCode with the "0.00" pattern and shown after a currency sign.
            double dMoney = Double.parseDouble(detailData.money == null ? "0.00" : detailData.money);
            tvPrice.setText("￥" + ToolsUtil.numCode(dMoney, "0.00"));
        }
    }
}
