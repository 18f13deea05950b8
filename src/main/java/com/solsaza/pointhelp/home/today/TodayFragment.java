/*
 * Shows one tab's dish list, with pull-to-refresh at the top and load-more at the bottom. The tab
 * key arrives through newInstance's arguments and is read in onCreate. The first onCreateView
 * sends the first page request and inflates the layout, and later calls return the same view.
 * findDishesByType sends the current nowPage and, on reply, replaces or appends adapter data
 * depending on isRefresh, which the refresh listener sets along with nowPage.
 */
package com.solsaza.pointhelp.home.today;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.http.MLHttpError;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.TodayAdapter;
import com.solsaza.pointhelp.model.TodayVegetableData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日
 */
public class TodayFragment extends BaseFrag {
    private static final String ARG_PARAM = "param1";
    private String mParam;
    private TodayAdapter mTodayAdapter;
    @BindView(R.id.today_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.today_lv_list)
    ListView lvList;
    private View view;
    /**
     * One-based page index. A top refresh resets it to 1, a bottom load increments it, and a
     * failed bottom load decrements it back.
     */
    private int nowPage = 1;
    /**
     * True means the next reply replaces the adapter data; false means the reply is appended.
     */
    private boolean isRefresh = true;

    /**
     * Storing the key in the arguments Bundle lets onCreate read it again when the system
     * recreates the fragment.
     */
    public static TodayFragment newInstance(String param) {
        TodayFragment fragment = new TodayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call loads data and inflates the view. Later calls reuse the stored view,
        // detaching it from container before returning it so it is not still attached when added
        // again.
        if (null == view) {
            initData();
            initView(inflater, container);
        } else
            container.removeView(view);
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        findDishesByType(mParam);
    }

    /**
     * 初始化View
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_today, container, false);
        ButterKnife.bind(this, view);
        // 刷新
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // For example, a pull from the top loads page 1 and replaces the list, while a
                // pull from the bottom on page 2 sets nowPage to 3 and appends.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    isRefresh = true;
                    nowPage = 1;
                } else {
                    isRefresh = false;
                    nowPage += 1;
                }
                findDishesByType(mParam);
            }
        });
        //----------- ListView ----------
        mTodayAdapter = new TodayAdapter(getActivity(), R.layout.item_today_list);
        lvList.setAdapter(mTodayAdapter);
    }

    /**
     * 菜品
     */
    private void findDishesByType(String typekid) {
        Map<String, String> map = new HashMap<>();
        // Sends the village kid from APP, this tab's key and the paging fields, all as strings;
        // nowPage selects the page.
        map.put("villagekid", APP.getVillageKid());
        map.put("typekid", typekid);
        map.put("splitpage", "1");
        map.put("num", "-1");
        map.put("nowPage", String.valueOf(nowPage));
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DISHES_BY_TYPE,
                map,
                TodayVegetableData.class,
                HomePageService.getInstance());
        message.setResList(true);
        loadData(getActivity(), null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object obj) {
                List<TodayVegetableData> list = new ArrayList<>();
                list.addAll((Collection<? extends TodayVegetableData>) obj);
                if (isRefresh)
                    mTodayAdapter.setData(list);
                else
                    mTodayAdapter.addData(list);
                // A reply under 20 items is treated as the last page, and only top refresh stays
                // enabled. For example, 20 items enables both directions, while 12 items turns off
                // bottom loading.
                if (list.size() < 20)
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                else
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                // The spinner is stopped on both the success and the error path.
                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(getActivity(), ((MLHttpError) data).errorMessage);
                // Only a failed load-more rolls the page back, so the next bottom pull asks for
                // the same page again. For example, a failed move from page 2 to 3 returns nowPage
                // to 2.
                if (!isRefresh) {
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }
}
