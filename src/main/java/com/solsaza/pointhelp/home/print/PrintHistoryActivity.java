/*
 * Shows the cached member's print orders as a paged list, with pull-to-refresh at the top and
 * load-more at the bottom. A tap opens an order's detail, and a long press offers to cancel it.
 * nowPage and isRefresh are shared state: onRefresh and cancel set them before calling findOrders.
 * Its callbacks then read isRefresh to decide whether to replace or append the list, and whether
 * to undo a failed page increment.
 */
package com.solsaza.pointhelp.home.print;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import cn.ml.base.utils.MLDialogUtils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.PrintHistoryAdapter;
import com.solsaza.pointhelp.model.PrintHistoryData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintHistoryActivity extends BaseAct implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.print_history_refresh)
    SwipyRefreshLayout mSwipyLayout;
    @BindView(R.id.print_lv_history)
    ListView lvHistory;
    private PrintHistoryAdapter mHistoryAdapter;
    /**
     * One-based page number sent to the server; a bottom pull advances it and a failed load-more
     * rolls it back.
     */
    private int nowPage = 1;
    /**
     * True when the next result should replace the list (first load, top pull, after a cancel);
     * false when it should be appended.
     */
    private boolean isRefresh = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_history);
        ButterKnife.bind(this);
        // initData sends the request for page 1, with isRefresh already true, before initView
        // creates the adapter and the listeners.
        initData();
        initView();
    }

    private void initData() {
        findOrders();
    }

    private void initView() {
        mSwipyLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mSwipyLayout.setOnRefreshListener(this);
        mHistoryAdapter = new PrintHistoryAdapter(this, R.layout.item_print_history, false);
        lvHistory.setAdapter(mHistoryAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PrintHistoryData data = (PrintHistoryData) parent.getAdapter().getItem(position);
                // The order's kid is handed to startAct; PrintHistoryDetailActivity reads it back
                // from its intent data as a String.
                startAct(PrintHistoryActivity.this, PrintHistoryDetailActivity.class, data.kid);
            }
        });
        lvHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
                // The item is looked up inside the confirm callback, using the position captured
                // when the long press happened.
                MLDialogUtils.getDialog(getAty(), "取消预约", "确认取消预约吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrintHistoryData data = (PrintHistoryData) parent.getAdapter().getItem(position);
                        cancel(data.kid);
                    }
                }, null, null);
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Sends the order's kid as CANCEL_PRINT and parses the response as a String. Only the exact
     * text "true" counts as success; TextUtils.equals treats a null response as a mismatch rather
     * than throwing.
     */
    private void cancel(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.CANCEL_PRINT, map, String.class, HomePageService.getInstance());
        loadData(getAty(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                String result = (String) obj;
                if (TextUtils.equals("true", result)) {
                    showMessage(getAty(), "取消成功");
                    // Reloads from page 1.
                    nowPage = 1;
                    isRefresh = true;
                    findOrders();
                }else {
                    showMessage(getAty(), "取消失败");
                }
            }
        });
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull restarts from page 1 and replaces the list. A bottom pull requests the next
        // page (for example, 2 becomes 3) and appends the rows.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            nowPage = 1;
            isRefresh = true;
        }else {
            nowPage++;
            isRefresh = false;
        }
        findOrders();
    }

    /**
     * With no cached user, nothing is requested. Otherwise it asks for a list of PrintHistoryData
     * for the current memberkid and nowPage.
     */
    private void findOrders(){
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null){
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDERS, map, PrintHistoryData.class, HomePageService.getInstance());
            message.setResList(true);
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    List<PrintHistoryData> dataList = new ArrayList<>();
                    // The response is copied into a fresh list before being handed to the adapter.
                    dataList.addAll((Collection<? extends PrintHistoryData>) obj);
                    if (isRefresh){
                        mHistoryAdapter.setData(dataList);
                    }else {
                        mHistoryAdapter.addData(dataList);
                    }
                    // A page shorter than 20 rows is treated as the last one, so load-more is
                    // turned off. For example, 13 rows leaves only the top pull, while exactly 20
                    // keeps both directions.
                    if (dataList.size() < 20){
                        mSwipyLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    }else {
                        mSwipyLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }
                    // Stops the spinner started by either pull direction.
                    mSwipyLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getAty(), ((MLHttpError) data).errorMessage);
                    // Only a failed load-more steps back. If page 3 fails, nowPage returns to 2
                    // and the next bottom pull asks for page 3 again; a failed refresh stays at
                    // page 1.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mSwipyLayout.setRefreshing(false);
                }
            });
        }

    }
}
