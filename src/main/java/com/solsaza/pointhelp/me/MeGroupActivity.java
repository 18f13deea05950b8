/*
 * Lists the user's own groups page by page and opens a group's detail when it is tapped. A
 * SwipyRefreshLayout drives the paging. A top pull resets nowPage to 1 and replaces the adapter
 * data; a bottom pull advances nowPage and appends. Both pulls go through findMySport, whose
 * callbacks read the same nowPage and isRefresh fields. A page shorter than 20 items turns bottom
 * pulls off, and an empty adapter swaps the list for an empty-state layout whose button starts a
 * new group.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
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
import com.solsaza.pointhelp.adapter.MeGroupAdapter;
import com.solsaza.pointhelp.home.group.GroupPromotionActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionDetailActivity;
import com.solsaza.pointhelp.model.MeGroupData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的发起的组局
 */
public class MeGroupActivity extends BaseAct {

    @BindView(R.id.me_group_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.me_group_ll_null)
    LinearLayout llNull;
    @BindView(R.id.me_group_lv_list)
    ListView lvList;

    private MeGroupAdapter mAdapter;

    /**
     * Page last requested, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int nowPage = 1;
    /**
     * True when the next result should replace the list, false when it should be appended; set
     * together with nowPage before each request.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_group);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    /**
     * init 数据
     */
    private void initData() {

        findMySport();
    }

    /**
     * init 控件
     */
    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Any direction other than TOP is treated as load-more.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    ++nowPage;
                    isRefresh = false;
                }
                findMySport();
            }
        });
        mAdapter = new MeGroupAdapter(this, R.layout.item_me_group);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item back from the adapter at the tapped position and opens its detail
                // by kid.
                MeGroupData data = (MeGroupData) parent.getAdapter().getItem(position);
                startAct(MeGroupActivity.this, GroupPromotionDetailActivity.class, data.kid);
            }
        });
    }

    @OnClick({R.id.me_group_tv_ordering, R.id.me_group_btn})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.me_group_tv_ordering:
                startAct(this, MeOrderingActivity.class, true);
                break;
            case R.id.me_group_btn:
                //发起组局
                if (llNull.isShown()) {
                    startAct(this, GroupPromotionActivity.class);
                }
                break;
        }
    }

    /**
     * 我的发起的组局
     */
    private void findMySport() {
        // Without a cached user nothing is requested.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_MY_SPORT,
                    map, MeGroupData.class, MeService.getInstance());
            // Marks the response as a list; the success result is then copied out of a Collection
            // of MeGroupData.
            message.setResList(true);
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object result) {
                    List<MeGroupData> list = new ArrayList<>();
                    list.addAll((Collection) result);
                    if (isRefresh) {
                        mAdapter.setData(list);
                    } else {
                        mAdapter.addData(list);
                    }

                    // A page with fewer than 20 items is taken as the last one. For example, 7
                    // items allows only top pulls, while exactly 20 allows both directions so the
                    // next bottom pull fetches the next page.
                    if (list.size() < 20) {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }

                    // Tests the adapter's whole list rather than this page, so an appended empty
                    // page keeps the list shown. When the list is empty, swiping is disabled as
                    // well.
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
                    // Undoes a failed load-more. For example, at page 2 a bottom pull requests
                    // page 3; on error nowPage returns to 2, so the next pull asks for page 3
                    // again.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }
}
