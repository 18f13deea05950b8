/*
 * Fetches a list of stations from HomePageService and returns the one the user taps to the caller.
 * Two parallel lists are kept. dialogDataList holds the fetched DialogData objects, and dataList
 * holds their names at the same indexes for the ArrayAdapter, so a row position maps straight to
 * its object. The fetch starts in onCreate. Tapping a row ends the activity with RESULT_OK and the
 * chosen DialogData under the extra "Data".
 */
package com.solsaza.pointhelp.home.meal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.List;

public class MealOrderingPaySelectActivity extends BaseAct{

    @BindView(R.id.meal_ordering_pay_select_lv_list)
    ListView lvList;



    private ArrayAdapter mListAdapter;
    private List<String> dataList;
    private List<DialogData> dialogDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_ordering_pay_select);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if(dataList == null){
            dataList = new ArrayList<>();
        }
        if(dialogDataList == null){
            dialogDataList =  new ArrayList<>();
        }

        findPeicanStation();

    }

    private void initView() {
        // ArrayAdapter keeps a reference to dataList itself, so filling that list later and
        // calling notifyDataSetChanged is enough to show the rows.
        mListAdapter = new ArrayAdapter(MealOrderingPaySelectActivity.this,R.layout.item_ordering_pay_select,dataList);
        lvList.setAdapter(mListAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is valid in dialogDataList because dataList was built from it in the
                // same order.
                DialogData data =dialogDataList.get(i);
                setResult(RESULT_OK,new Intent().putExtra("Data",data));
                finish();
            }
        });
    }

    /**
     * 查询配餐站列表
     */
    private void findPeicanStation() {
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PEICAN_STATION, DialogData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(MealOrderingPaySelectActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object obj) {
                // Both lists are cleared before refilling, so a repeated response replaces the
                // rows instead of appending duplicates.
                dialogDataList.clear();
                dialogDataList.addAll((List<DialogData>) obj);
                dataList.clear();
                for (DialogData dd : dialogDataList){
                    dataList.add(dd.name);
                }
                mListAdapter.notifyDataSetChanged();
            }
        });
    }
}
