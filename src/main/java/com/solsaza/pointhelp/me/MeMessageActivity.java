/*
 * Lists the logged-in user's messages page by page and opens a detail screen for a tapped message.
 * findMyMsgs serves both the first load and every pull gesture. Before each call, the refresh
 * listener sets nowPage and isRefresh, which choose the page and whether the result replaces or
 * extends the adapter. Every request needs a cached user.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.solsaza.pointhelp.adapter.MeMessageAdapter;
import com.solsaza.pointhelp.model.MeMessageData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的——消息中心
 */

public class MeMessageActivity extends BaseAct {
    @BindView(R.id.me_message_lv_list)
    ListView lvList;
    @BindView(R.id.me_message_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.me_message_iv_null)
    ImageView ivNull;

    //分页参数
    private int nowPage = 1;
    /**
     * True replaces the adapter's data with the next result; false appends the result to it.
     */
    private boolean isRefresh = true;

    private MeMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_message);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        //获取消息列表
        findMyMsgs();
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1 and replaces the list; a bottom pull moves to the
                // next page and appends it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    nowPage++;
                    isRefresh = false;
                }
                //获取消息列表
                findMyMsgs();
            }
        });

        mAdapter = new MeMessageAdapter(this, R.layout.item_me_message);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's MeMessageData supplies the kid that is passed as intent data to
                // MeMessageDetailActivity.
                MeMessageData data = (MeMessageData) parent.getAdapter().getItem(position);
                //进入消息详情
                startAct(MeMessageActivity.this, MeMessageDetailActivity.class, data.kid);
            }
        });
    }

    /**
     * 获取消息列表
     */
    private void findMyMsgs() {
        UserData userData = MLAppDiskCache.getUser();
        // With no cached user, no request is sent and neither callback runs.
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            // The page number is sent as a decimal string, so nowPage 2 becomes "2".
            map.put("memberkid", userData.kid);
            map.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(
                    MLHttpType.RequestType.FIND_MY_MSGS, map,
                    MeMessageData.class, MeService.getInstance());
            message.setResList(true);
            loadData(this, null, message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    List<MeMessageData> list = new ArrayList<>();
                    // The result collection is copied into a fresh ArrayList, and that list is
                    // what the adapter receives.
                    list.addAll((Collection<MeMessageData>) result);
                    if (isRefresh) {
                        mAdapter.setData(list);
                    } else {
                        mAdapter.addData(list);
                    }

                    // Fewer than 20 messages marks the last page and leaves only the top pull; a
                    // full page of 20 also allows loading from the bottom.
                    if (list.size() < 20) {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }

                    // Checks everything loaded so far; when it is empty, the placeholder image
                    // shows and pulling is disabled.
                    if (mAdapter.getList().isEmpty()) {
                        ivNull.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.INVISIBLE);
                        mRefreshLayout.setEnabled(false);
                    } else {
                        ivNull.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnabled(true);
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getAty(), ((MLHttpError) data).errorMessage);
                    // Only a failed load-more steps nowPage back, for example from 4 to 3, so the
                    // same page is requested again; a failed top refresh stays at page 1.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    // The spinner is stopped on both success and error.
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
