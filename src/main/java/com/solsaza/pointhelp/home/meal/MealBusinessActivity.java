/*
 * Shows a paged list of meal businesses for the current committee, with pull-down to refresh and
 * pull-up to load more. onCreate binds the views, requests the first page, and then sets up the
 * refresh listener, the adapter and item clicks. Every load goes through findBussiList. The shared
 * fields nowPage and isRefresh are set by the refresh listener before each call and decide which
 * page is requested and whether the result replaces or extends the list. Tapping an item passes
 * that item's kid to startAct for MealBusinessIntroduceActivity.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.http.MLHttpError;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MealBusinessAdapter;
import com.solsaza.pointhelp.model.MealBusinessData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealBusinessActivity extends BaseAct {

    @BindView(R.id.meal_business_lv_list)
    ListView lvList;
    @BindView(R.id.meal_business_refresh)
    SwipyRefreshLayout mRefreshLayout;
    private MealBusinessAdapter mBusinessAdapter;
    /**
     * Page number sent to the server; it starts at 1 and goes back to 1 on every pull-down.
     */
    private int nowPage = 1;
    /**
     * True when the current request should replace the list and false when it should append to it;
     * it also tells the error handler whether to undo a page step.
     */
    private boolean isRefresh=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_business);
        ButterKnife.bind(this);

        // initData sends the first request before initView creates the adapter that the success
        // callback fills.
        initData();
        initView();
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh=true;
                } else {
                    // The page is advanced before the request and rolled back if it fails.
                    nowPage++;
                    isRefresh=false;
                }
                findBussiList();
            }
        });

        mBusinessAdapter = new MealBusinessAdapter(this, R.layout.item_meal_business);
        lvList.setAdapter(mBusinessAdapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the list's own adapter, and its kid goes to the detail
                // screen, which reads it back as a String.
                MealBusinessData mealBusinessData = (MealBusinessData)parent.getAdapter().getItem(position);
                startAct(MealBusinessActivity.this,MealBusinessIntroduceActivity.class,mealBusinessData.kid);
            }
        });
    }

    private void initData() {
        findBussiList();
    }

    private void findBussiList() {
        Map<String,String> map = new HashMap<>();
        map.put("committeekid", APP.getCommKid());
        map.put("nowPage",""+nowPage);

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_BUSSI_LIST,map,
                MealBusinessData.class, HomePageService.getInstance());
        message.setResList(true);

        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                List<MealBusinessData> list = new ArrayList<MealBusinessData>();
                // The response is copied into a new list before it is handed to the adapter.
                list.addAll((List<MealBusinessData>) data);
                if (isRefresh) {
                    mBusinessAdapter.setData(list);
                } else {
                    mBusinessAdapter.addData(list);
                }
                // A page of fewer than 20 items is treated as the last one. With 13 items only
                // pull-down stays enabled, while a full page of 20 also allows pulling up for page
                // nowPage+1.
                if (list.size() < 20) {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                } else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(getAty(), ((MLHttpError) data).errorMessage);
                // If loading page 3 fails, nowPage drops back to 2, so the next pull-up asks for
                // page 3 again; a failed pull-down stays on page 1.
                if (!isRefresh) {
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }
}
