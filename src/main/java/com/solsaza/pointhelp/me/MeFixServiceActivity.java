/*
 * Shows the signed-in user's repair orders as a paged list with pull-to-refresh, and opens a
 * detail screen for a tapped order. onCreate binds the views, then calls initData, which sends the
 * first page request, and only then calls initView, which creates the adapter and the listeners.
 * The refresh listener and both request callbacks share nowPage and isRefresh. A top pull resets
 * to page 1 and replaces the list; a bottom pull asks for the next page and appends it. Tapping a
 * row fetches that order's detail by kid and picks one of two detail screens from its state.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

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

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeFixAdapter;
import com.solsaza.pointhelp.home.fix.FixServiceActivity;
import com.solsaza.pointhelp.model.MeFixServiceDetailData;
import com.solsaza.pointhelp.model.MyFixData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：我的维修列表
 */

public class MeFixServiceActivity extends BaseAct {
    /**
     * Placeholder shown instead of the list when the adapter holds no orders; its visibility also
     * decides whether fix() does anything.
     */
    @BindView(R.id.me_fix_ll_null)
    LinearLayout llNull;
    @BindView(R.id.me_fix_lv_list)
    ListView lvList;
    @BindView(R.id.me_fix_refresh)
    SwipyRefreshLayout mRefreshLayout;

    private MeFixAdapter mAdapter;
    /**
     * Page number sent as "nowPage", starting at 1. A top pull resets it to 1, a bottom pull
     * raises it, and a failed bottom pull lowers it again.
     */
    private int nowPage = 1;
    /**
     * True when the next result should replace the adapter's list, false when it should be
     * appended; read by both callbacks of findMyRepairOrders.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_fix_service);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        findMyRepairOrders();
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull starts over from page 1; any other direction loads the following
                // page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    // nowPage is incremented before the request is sent and rolled back if the
                    // request fails.
                    nowPage++;
                    isRefresh = false;
                }
                findMyRepairOrders();
            }
        });

        mAdapter = new MeFixAdapter(this, R.layout.item_me_fix);
        lvList.setAdapter(mAdapter);

        // The adapter item at the clicked position is cast to MyFixData, and only its kid is used
        // to fetch the full detail.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyFixData data = (MyFixData) parent.getAdapter().getItem(position);
                findDetailByKid(data.kid);
            }
        });
    }

    @OnClick(R.id.me_fix_btn)
    void fix() {
        // The button acts only while the empty-list placeholder is on screen, so
        // FixServiceActivity opens only when the user has no orders listed.
        if (llNull.isShown()) {
            startAct(this, FixServiceActivity.class);
        }
    }

    //获取维修列表(分页加载)
    private void findMyRepairOrders() {
        // With no cached user the method returns without sending a request.
        final UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_MY_REPAIR_ORDERS, map, MyFixData.class, MeService.getInstance());
            // Marks the response as a list, so the success result can be copied into a List of
            // MyFixData below.
            request.setResList(true);
            loadData(this, "", request, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    // Copies the result into a new list, so the adapter receives its own List
                    // instance.
                    List<MyFixData> list = new ArrayList<>();
                    list.addAll((Collection<? extends MyFixData>) result);
                    if (isRefresh) {
                        mAdapter.setData(list);
                    } else {
                        mAdapter.addData(list);
                    }

                    // A page with fewer than 20 items is taken as the last one. For example, 15
                    // items leaves only the top pull enabled, while 20 items enables BOTH, so a
                    // bottom pull can fetch page nowPage + 1.
                    if (list.size() < 20) {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }

                    // Checks the adapter's whole list, not just this page, so an empty later page
                    // keeps the list visible. Only an empty total shows the placeholder and
                    // disables the refresh layout.
                    if (mAdapter.getList().isEmpty()) {
                        llNull.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.INVISIBLE);
                        mRefreshLayout.setEnabled(false);
                    } else {
                        llNull.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnabled(true);
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getAty(), ((MLHttpError) data).errorMessage);
                    // Only a failed bottom pull undoes the increment. For example, page 3 failing
                    // sets nowPage back to 2, so the next bottom pull asks for page 3 again.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Fetches one order's detail by kid and opens a detail screen, passing the returned
     * MeFixServiceDetailData as intent data; a null result opens nothing.
     */
    private void findDetailByKid(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DETAIL_BY_KID, map, MeFixServiceDetailData.class, MeService.getInstance());
        loadData(this, "", request, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object result) {
                MeFixServiceDetailData data = (MeFixServiceDetailData) result;
                // State "0" or "1" goes to MeFixServiceNoAllotActivity; every other value,
                // including null or an unknown code, goes to MeFixServiceAllotActivity.
                if (data != null) {
                    //订单状态（0已关闭或1待受理，2已分配，3已维修，4已支付，5已完成）
                    if (TextUtils.equals("1", data.state) || TextUtils.equals("0", data.state)) {
                        startAct(getAty(),MeFixServiceNoAllotActivity.class,data);
                    }else{
                        startAct(getAty(),MeFixServiceAllotActivity.class,data);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
