/*
 * Shows a service station's details and its list of service people, and lets a logged-in member
 * give a person a like. onCreate binds views, then initData starts the people request and fills
 * the header from the ServiceStationInfoData passed in the intent, if there is one. initView then
 * builds the adapter and routes its favor callbacks to saveManOk. A successful like shows a short
 * message and reloads the people list. With no cached user, a like opens LoginActivity instead of
 * calling the server.
 */
package com.solsaza.pointhelp.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.SmartServiceStationAdapter;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.model.ServiceStationInfoData;
import com.solsaza.pointhelp.model.SmartServicePeopleData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartServiceStationActivity extends BaseAct {
    @BindView(R.id.smart_service_tv_desc)
    TextView tvDesc;
    @BindView(R.id.smart_service_tv_address)
    TextView tvAddress;
    @BindView(R.id.smart_service_tv_time)
    TextView tvTime;
    @BindView(R.id.smart_service_tv_phone)
    TextView tvPhone;
    @BindView(R.id.smart_service_lv_list)
    ListView lvList;

    private SmartServiceStationAdapter mAdapter;
    @BindView(R.id.smart_service_tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_service_station);
        ButterKnife.bind(this);
        initData(getIntentData());
        initView();
    }

    /**
     * When intentData is non-null it is cast to ServiceStationInfoData, so a caller passing any
     * other type causes a ClassCastException.
     */
    private void initData(Object intentData) {
        findServiceManList();
        if (intentData != null) {
            ServiceStationInfoData infoData = (ServiceStationInfoData) intentData;
            updateInfo(infoData);
        }

    }

    private void updateInfo(ServiceStationInfoData infoData) {
        // Each field is shown as it is, with null mapped to an empty string.
        tvDesc.setText(infoData.summary == null ? "" : infoData.summary);
        tvAddress.setText(infoData.address == null ? "" : infoData.address);
        tvTime.setText(infoData.servicedate == null ? "" : infoData.servicedate);
        tvPhone.setText(infoData.agentphone == null ? "" : infoData.agentphone);
        tvTitle.setText(infoData.name == null ? "" : infoData.name);
    }

    private void initView() {
        mAdapter = new SmartServiceStationAdapter(this, R.layout.item_smart_service_station);
        lvList.setAdapter(mAdapter);
        mAdapter.setFavorListener(new SmartServiceStationAdapter.FavorListener() {
            @Override
            public void favorOnclick(String kid) {
                saveManOk(kid);
            }
        });
    }

    /**
     * Lists the service people of the current village. memberkid is added only when a user is
     * cached, so the request is sent even without a login.
     */
    private void findServiceManList() {
        UserData userData = MLAppDiskCache.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("villagekid", APP.getVillageKid());
        if (userData != null) {
            map.put("memberkid", userData.kid);
        }

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SERVICE_MAN_LIST, map, SmartServicePeopleData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object response) {
                // Copies the response into a new list, so the adapter gets its own list rather
                // than the response collection.
                List<SmartServicePeopleData> dataList = new ArrayList<>();
                dataList.addAll((Collection<? extends SmartServicePeopleData>) response);
                mAdapter.setData(dataList);
            }
        });
    }


    /**
     * kid is the value the adapter passes for the tapped row.
     */
    private void saveManOk(String kid) {
        UserData userData = MLAppDiskCache.getUser();
        if (userData == null) {
            startAct(this, LoginActivity.class);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("mankid", kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.SAVE_MANOK, map, String.class, HomePageService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object response) {
                    // Only the exact string "true" counts as success. Any other response,
                    // including null, leaves the screen unchanged and shows no message.
                    boolean b = TextUtils.equals((String) response, "true");
                    if (b) {
                        showMessage(SmartServiceStationActivity.this, "赞~！");
                        // Reloads the list so the adapter shows the server's state after the like.
                        findServiceManList();
                    }
                }
            });
        }

    }


}
