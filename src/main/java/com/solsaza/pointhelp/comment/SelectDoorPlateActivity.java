/*
 * Lets the user pick a building and then a door, and returns the picks to the caller. The building
 * list comes from the intent. Choosing a building through a CustomerSelectFragment dialog loads
 * that building's doors from the server. Choosing a door fills the second slot of the selection.
 * Confirm returns the selection as a Serializable list under "Data".
 */
package com.solsaza.pointhelp.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.dialog.CustomerSelectFragment;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.service.HomePageService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择门牌号
 */

public class SelectDoorPlateActivity extends BaseAct implements FragmentDialogListener {

    @BindView(R.id.select_door_plate_tv_number)
    TextView tvNumber;
    @BindView(R.id.select_door_plate_tv_door)
    TextView tvDoor;


    /**
     * buildNumber holds the buildings from the intent, doorNumber holds the doors loaded for the
     * chosen building, and select holds the chosen building at index 0 and the chosen door at
     * index 1.
     */
    private List<DialogData> buildNumber;
    private List<DialogData> doorNumber;
    private List<DialogData> select;

    /**
     * Kid of the chosen building. It stays empty until sendData handles a "build" pick, and the
     * door picker is blocked while it is empty.
     */
    private String housKid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_door_plate);
        ButterKnife.bind(this);
        initData(getIntentData());
    }

    /**
     * The three lists are created only when intent data is present. buildNumber is then replaced
     * with the passed list.
     */
    private void initData(Object intentData) {
        if (intentData != null) {
            if (buildNumber == null) buildNumber = new ArrayList<>();
            if (select == null) select = new ArrayList<>();
            if (doorNumber == null) doorNumber = new ArrayList<>();
            buildNumber.clear();
            buildNumber.addAll((List<DialogData>) intentData);
        }
    }

    @OnClick({R.id.select_ll_number, R.id.select_ll_door})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_ll_number:
                if (!buildNumber.isEmpty()) { //有楼号数据
                    CustomerSelectFragment fragment = CustomerSelectFragment.newInstance(buildNumber);
                    // The tag "build" comes back to sendData, which uses it to tell a building
                    // pick from a door pick.
                    fragment.show(getSupportFragmentManager(), "build");
                }
                break;
            case R.id.select_ll_door:
                if (TextUtils.isEmpty(housKid)) {
                    showMessage(this, "请先选择楼号");
                    return;
                }
                // The door list may still be empty if the query for the chosen building has not
                // returned yet or returned no doors.
                if (doorNumber != null && !doorNumber.isEmpty()) {
                    CustomerSelectFragment dialog = CustomerSelectFragment.newInstance(doorNumber);
                    dialog.show(getSupportFragmentManager(), "door");
                } else {
                    showMessage(this, "暂无数据");
                }
                break;
        }
    }

    @Override
    public void sendData(DialogData data, String tag) {
        if (data != null) {
            if (TextUtils.equals("build", tag)) {
                tvNumber.setText(data.name);
                tvDoor.setText("");
                doorNumber.clear();
                housKid = data.kid;
                findDoors(housKid); //查门牌号
                data.tag = tag;
                select.clear();
                select.add(data);
            } else if (TextUtils.equals("door", tag)) {//门号
                tvDoor.setText(data.name);
                data.tag = tag;
                // Keeps the door at index 1. For example, [B1, D3] becomes [B1] and then [B1, D5]
                // when D5 is picked. A door is only reachable after a building, so index 0 is
                // always filled first.
                if (select.size() > 1) select.remove(1);
                select.add(1, data);
            }
        }
    }

    /**
     * 根据楼kid查询门牌
     */
    private void findDoors(String zrId) {
        Map<String, String> map = new HashMap<>();
        map.put("buildkid", zrId);
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DOORS_BY_BUILD, map,
                DialogData.class, HomePageService.getInstance());
        // The response is expected as a list of DialogData, which the callback casts to a List.
        requestMessage.setResList(true);
        loadData(this, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // Clearing again replaces any doors still in the list with the doors from this
                // response.
                doorNumber.clear();
                doorNumber.addAll((List<DialogData>) obj);
            }
        });
    }

    @OnClick(R.id.select_btn_confirm)
    void confirm() {
        // Only a building is required here, so the result may carry a building without a door.
        if (select.isEmpty()) {
            showMessage(this, "请选择门牌");
            return;
        }
        // The list is cast to Serializable to go into the intent under "Data"; select is always an
        // ArrayList, which is Serializable.
        setResult(RESULT_OK, new Intent().putExtra("Data", (Serializable) select));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
