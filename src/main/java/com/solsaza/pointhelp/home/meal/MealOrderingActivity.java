/*
 * Shows the member's cart of dishes with check boxes, a select-all box, a running total and one
 * button that either orders or deletes. onCreate binds the views, creates the lists, requests
 * FIND_DISHES and attaches an adapter over dataList. The adapter calls notification() whenever a
 * selection changes. That call copies the adapter's rows into mSelectData, syncs the select-all
 * box and, outside delete mode, recomputes the total and mSelectFinishData. submit passes
 * mSelectFinishData to MealOrderingPayActivity. The edit label toggles isDelete, which switches
 * the button between ordering and batch deletion.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MealOrderingAdapter;
import com.solsaza.pointhelp.interfaces.MealOrderingInterface;
import com.solsaza.pointhelp.model.MealMenuData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealOrderingActivity extends BaseAct implements MealOrderingInterface {

    @BindView(R.id.meal_ordering_tv_edit)
    TextView tvEdit;
    @BindView(R.id.meal_ordering_lv_list)
    ListView lvList;
    @BindView(R.id.meal_ordering_cb_all)
    CheckBox cbAll;
    @BindView(R.id.meal_ordering_tv_number)
    TextView tvNumber;
    @BindView(R.id.meal_ordering_ll_price)
    LinearLayout llPrice;
    @BindView(R.id.meal_ordering_btn_submit)
    Button btnSubmit;

    private MealOrderingAdapter mOrderingAdapter;

    /**
     * Shared by reference with the adapter and refilled in place whenever a load succeeds.
     */
    private List<MealMenuData> dataList;
    /**
     * Copy of the adapter's rows, taken on each notification(). isAllSelect, calculatePrice and
     * delete read from it.
     */
    private List<MealMenuData> mSelectData;
    /**
     * Checked rows from the last calculatePrice(), which is skipped in delete mode. submit
     * forwards this list to the pay screen.
     */
    private List<MealMenuData> mSelectFinishData;

    /**
     * True while edit mode is on. The submit button then deletes checked rows instead of placing
     * an order.
     */
    private boolean isDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_ordering);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (mSelectData == null) {
            mSelectData = new ArrayList<>();
        }
        if (mSelectFinishData == null) {
            mSelectFinishData = new ArrayList<>();
        }
        findDishes();
    }

    private void initView() {
        mOrderingAdapter = new MealOrderingAdapter(this, dataList);
        lvList.setAdapter(mOrderingAdapter);
        mOrderingAdapter.setMealOrderingInterfaceListener(this);
    }

    @OnClick(R.id.meal_ordering_btn_submit)
    void submit() {
        if (isDelete) {
            delete();
        } else {
            // If nothing is checked, a message is shown and the pay screen does not open.
            if (mSelectFinishData.isEmpty()) {
                showMessage(this, "请先选择配餐");
                return;
            }
            startAct(this, MealOrderingPayActivity.class, mSelectFinishData);
        }
    }

    private void findDishes() {
        UserData userData = MLAppDiskCache.getUser();
        // With no cached user no request is sent, and the cart stays empty.
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DISHES, map, MealMenuData.class, HomePageService.getInstance());
            message.setResList(true);
            loadData(this, "", message, new IHttpResultSuccess() {
                        @Override
                        public void success(MLHttpType.RequestType requestType, Object data) {
                            // Clearing first means a reload replaces the rows rather than
                            // duplicating them.
                            dataList.clear();
                            dataList.addAll((List<MealMenuData>) data);
                            mOrderingAdapter.notifyDataSetChanged();
                        }
                    }
                    , new IHttpResultError() {
                        @Override
                        public void error(MLHttpType.RequestType requestType, Object errorInfo) {
                            MLHttpError error = (MLHttpError) errorInfo;
                            // Only an error whose message equals this exact text is handled: it is
                            // shown, then expired dishes are deleted on the server. Any other
                            // error is ignored here, and the list is not reloaded afterwards.
                            if (TextUtils.equals("购物车中餐品超过预订日期", error.errorMessage)) {
                                showMessage(MealOrderingActivity.this, error.errorMessage);
                                deleteTimeoutDishes();
                            }
                        }
                    });
        }
    }

    private void deleteTimeoutDishes() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.DELETE_TIME_OUT_DISHES, map, String.class, HomePageService.getInstance());
            // The response body is not used; only the request matters.
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                }
            });
        }
    }

    @OnClick(R.id.meal_ordering_tv_edit)
    void edit() {
        String s = tvEdit.getText().toString();
        // The current label text chooses the direction. On the first text it enters delete mode,
        // hides the price row and relabels the button. Otherwise it leaves delete mode and calls
        // notification(), so the total skipped while deleting is recomputed.
        if (TextUtils.equals("编辑", s)) {
            llPrice.setVisibility(View.INVISIBLE);
            btnSubmit.setText("删除");
            isDelete = true;
            tvEdit.setText("完成");
        } else {
            llPrice.setVisibility(View.VISIBLE);
            btnSubmit.setText("提交订单");
            tvEdit.setText("编辑");
            isDelete = false;
            notification();
        }
    }

    @OnClick(R.id.meal_ordering_cb_all)
    void all() {
        // The box has already toggled by the time its click runs, so isChecked() gives the new
        // state to apply to every row.
        if (cbAll.isChecked()) {
            mOrderingAdapter.selectAll(true);
        } else {
            mOrderingAdapter.selectAll(false);
        }
    }

    @Override
    public void notification() {
        mSelectData.clear();
        mSelectData.addAll(mOrderingAdapter.getList());
        if (isAllSelect()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        if (!isDelete) {
            calculatePrice();
        }
    }

    /**
     * An empty cart counts as fully selected, so the box is checked when mSelectData has no rows.
     */
    private boolean isAllSelect() {
        boolean isAllSelect = true;
        for (MealMenuData m : mSelectData) {
            if (!m.isCheck) {
                isAllSelect = false;
                break;
            }
        }
        return isAllSelect;
    }

    private void calculatePrice() {
        int number = 0;
        double price = 0.0;
        mSelectFinishData.clear();
        // Only checked rows count. For example, 2 of price "12.5" plus 1 of "8" give number 3 and
        // price 33.0, formatted with the "0.00" pattern.
        for (MealMenuData data : mSelectData) {
            if (data.isCheck) {
                number += data.number;
                price += data.number * Double.parseDouble(data.price);
                mSelectFinishData.add(data);
            }
        }
        tvNumber.setText("￥" + ToolsUtil.numCode(price, "0.00") + "(" + number + "份)");
    }

    private void delete() {
        // Each checked row adds its id and a comma, so rows 3 and 7 give "3,7,". With nothing
        // checked the string stays empty.
        String ids = "";
        List<MealMenuData> list = new ArrayList<>();
        for (MealMenuData data : mSelectData) {
            if (data.isCheck) {
                list.add(data);
                ids += data.id + ",";
            }
        }
        // The server request is started and the rows are removed from the adapter right away,
        // without waiting for the response.
        deleteBatchDishes(ids);
        mOrderingAdapter.delete(list);
        cbAll.setChecked(false);
    }

    private void deleteBatchDishes(String ids) {
        // An empty id string means nothing was checked, and no request is sent.
        if (!TextUtils.isEmpty(ids)) {
            Map<String, String> map = new HashMap<>();
            map.put("ids", ids);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.DELETE_BATCH_DISHES, map, String.class, HomePageService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                }
            });
        }
    }

}
