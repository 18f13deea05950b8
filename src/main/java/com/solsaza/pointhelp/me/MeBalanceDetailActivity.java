/*
 * Lists the cached member's balance records page by page. findBalanceList requests the current
 * nowPage, and isRefresh decides whether the reply replaces the adapter data or is appended to it.
 * Pulling down resets to page 1, pulling up advances one page, and the size of each reply decides
 * whether pulling up stays enabled. The first request is sent from initData before initView
 * creates the adapter, so its success handler relies on the reply arriving after onCreate has
 * finished.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.solsaza.pointhelp.adapter.MeBalanceDetailAdapter;
import com.solsaza.pointhelp.model.MeBalanceDetailData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeBalanceDetailActivity extends BaseAct {
    @BindView(R.id.me_balance_detail_lv_list)
    ListView lvList;
    @BindView(R.id.me_balance_detail_refresh)
    SwipyRefreshLayout mRefreshLayout;
    private MeBalanceDetailAdapter mAdapter;
    /**
     * 1-based page number sent with each request.
     */
    private int nowPage = 1;
    /**
     * True makes the reply replace the list; false appends it.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_balance_detail);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        findBalanceList();
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    // Advances the page before the request; a failed load rolls it back.
                    nowPage++;
                    isRefresh = false;
                }
                findBalanceList();

            }
        });
        mAdapter = new MeBalanceDetailAdapter(this, R.layout.item_me_balance_detail);
        lvList.setAdapter(mAdapter);

    }

    private void findBalanceList() {
        UserData user = MLAppDiskCache.getUser();
        // With no cached user nothing is requested, and the refresh indicator is left as it is.
        if (user != null) {
            Map<String, String> params = new HashMap<>();
            params.put("memberkid", user.kid);
            params.put("isbalance", "1");
            params.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_BALANCE_LIST, params, MeBalanceDetailData.class, MeService.getInstance());
            // setResList(true) makes the payload a collection, which is copied into a new list
            // before use.
            request.setResList(true);
            loadData(this, "", request, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object object) {
                    List<MeBalanceDetailData> list = new ArrayList<>();
                    list.addAll((Collection<MeBalanceDetailData>) object);
                    if (isRefresh) {
                        mAdapter.setData(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    //不足一页时只允许顶部刷新，不能上拉加载
                    if (list.size() < 20) {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        //双向刷新
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getAty(), ((MLHttpError) data).errorMessage);
                    // Only a failed load-more is undone: if page 3 fails, nowPage drops back to 2
                    // and the next pull-up asks for page 3 again. The error payload is cast to
                    // MLHttpError for its message.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            });

        }
    }
}
