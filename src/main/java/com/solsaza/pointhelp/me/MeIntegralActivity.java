/*
 * Shows the user's points history as a paged list, with a link to the points rules. A pull on the
 * SwipyRefreshLayout sets nowPage and isRefresh and then calls findPointList. Its callbacks
 * replace or append adapter data and use the page size to decide whether bottom pulls stay
 * allowed. An empty result leaves the list empty with swiping still enabled.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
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
import com.solsaza.pointhelp.adapter.MeIntegralAdapter;
import com.solsaza.pointhelp.model.MeIntegralData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我积分
 */
public class MeIntegralActivity extends BaseAct {

    @BindView(R.id.me_integral_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.me_integral_lv_list)
    ListView lvList;

    private MeIntegralAdapter mAdapter;

    /**
     * Page last requested; a failed load-more rolls it back.
     */
    private int nowPage = 1;
    /**
     * Chooses between replacing and appending for the next result; the refresh listener sets it
     * together with nowPage.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_integral);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    /**
     * init 数据
     */
    private void initData() {

        findPointList();
    }

    /**
     * init 控件
     */
    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP restarts at page 1; the bottom direction requests the following page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    ++nowPage;
                    isRefresh = false;
                }
                findPointList();
            }
        });
        mAdapter = new MeIntegralAdapter(this, R.layout.item_me_integral);
        lvList.setAdapter(mAdapter);
    }

    @OnClick(R.id.me_integral_tv_rule)
    void rule() {
        //积分规则
        startAct(this, MeIntegralRuleActivity.class);
    }

    /**
     * 积分列表
     */
    private void findPointList() {
        // Without a cached user no request is sent.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_POINT_LIST,
                    map, MeIntegralData.class, MeService.getInstance());
            // The response is read as a list of MeIntegralData and copied into a new list.
            message.setResList(true);
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object result) {
                    List<MeIntegralData> list = new ArrayList<>();
                    list.addAll((Collection) result);

                    if (isRefresh) {
                        mAdapter.setData(list);
                    } else {
                        mAdapter.addData(list);
                    }

                    // Fewer than 20 entries marks the last page and leaves only top pulls. For
                    // example, 20 entries on page 1 keep bottom pulls enabled, so the next pull
                    // loads page 2.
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
                    // Only load-more failures roll back nowPage, so a retry asks for the same
                    // page; a failed top refresh stays at page 1.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }
}
