/*
 * Shows a paged list of balance records for the cached user in a pull-to-refresh list, with the
 * record type fixed per instance by the int passed to newInstance. The view is inflated once and
 * reused on later onCreateView calls, and building it also issues the first request. Each request
 * goes through findBalanceList, whose success handler either replaces or appends adapter rows
 * depending on isRefresh. It then sets which pull directions are allowed and shows the empty-state
 * image when the adapter holds no rows. nowPage and isRefresh are shared between the pull
 * listener, the request builder and the callbacks.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseFrag;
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

public class MeOurBillFragment extends BaseFrag {

    /**
     * Bundle key under which newInstance stores the type that onCreate reads back into mParam.
     */
    private static final String ARG_PARAM = "param1";
    @BindView(R.id.me_our_bill_lv_list)
    ListView lvList;
    @BindView(R.id.me_our_bill_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.me_our_iv_null)
    ImageView ivNull;

    /**
     * Root view kept across onCreateView calls so the layout, bindings and adapter are built only
     * once.
     */
    private View view;
    /**
     * Record type sent as the type request field; stays 0 when the fragment is created without
     * arguments.
     */
    private int mParam;

    private MeBalanceDetailAdapter mAdapter;

    /**
     * Last page loaded; reset to 1 on a top pull and incremented when a bottom pull's page arrives.
     */
    private int nowPage = 1;
    /**
     * True when the next response should replace the adapter rows (first load or top pull), false
     * when it should be appended as the following page.
     */
    private boolean isRefresh = true;

    public MeOurBillFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param Parameter 1.
     * @return A new instance of fragment MeOurBillFragment.
     */
    public static MeOurBillFragment newInstance(int param) {
        MeOurBillFragment fragment = new MeOurBillFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getInt(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            initData();
            initView(inflater, container);
        } else {
            // The cached view is detached from the container before it is returned again, because
            // Android refuses to add a view that already has a parent.
            container.removeView(view);
        }
        return view;
    }

    private void initData() {

    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        // Requests the first page while isRefresh is still true and nowPage is 1.
        findBalanceList();
        view = inflater.inflate(R.layout.fragment_me_our_bill, container, false);
        ButterKnife.bind(this, view);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;

                } else {
                    // The page is advanced only once its data arrives, so a failed load is
                    // requested again on the next pull.
                    isRefresh = false;
                }
                // Both pull directions share one request path; the isRefresh value set just above
                // decides whether the response replaces or extends the list.
                findBalanceList();
            }
        });

        mAdapter = new MeBalanceDetailAdapter(getActivity(), R.layout.item_me_balance_detail);
        lvList.setAdapter(mAdapter);
    }

    private void findBalanceList() {

        UserData userData = cn.bc.utils.MLAppDiskCache.getUser();
        // Without a cached user no request is sent and neither callback runs.
        if (userData != null) {

            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("type", String.valueOf(mParam));
            map.put("isbalance", "2");
            // A first load or top pull asks for nowPage, which is then 1; a bottom pull asks for
            // the next page without moving nowPage yet, e.g. with nowPage 3 it requests page 4,
            // and nowPage becomes 4 only in the success handler.
            map.put("nowPage", String.valueOf(isRefresh ? nowPage : nowPage + 1));

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_BALANCE_LIST, map,
                    MeBalanceDetailData.class, MeService.getInstance());
            message.setResList(true);

            loadData(getActivity(), "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    List<MeBalanceDetailData> list = new ArrayList<>();
                    // The response object is cast to a collection of MeBalanceDetailData and
                    // copied into a fresh list before it reaches the adapter.
                    list.addAll((Collection<? extends MeBalanceDetailData>) obj);

                    if (isRefresh) {
                        mAdapter.setData(list);
                    } else {
                        mAdapter.addData(list);
                        nowPage++;
                    }

                    // A page with fewer than 20 rows is treated as the last one, so only top pulls
                    // stay possible; e.g. 20 rows keep bottom pulls available, while 12 rows
                    // remove them until a top pull returns a full page again.
                    if (list.size() < 20) {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }

                    // The check uses the adapter's whole list, not just this page, so an empty
                    // follow-up page keeps earlier rows on screen. When there is nothing to show,
                    // the refresh layout is disabled, and while it is disabled no pull can start a
                    // new request.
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
                    // Only the error message is shown and the spinner stopped; nowPage and the
                    // adapter rows are left as they were.
                    showMessage(getActivity(), ((MLHttpError) data).errorMessage);
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

}
