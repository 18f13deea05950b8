/*
 * Shows one tab's list of approval results. newInstance stores a type key in the arguments, and
 * onCreate reads it back and starts a request that sends it along with the committee key from APP.
 * The success callback copies the returned collection into the adapter that initView put on the
 * list. The inflated root is kept in a field and returned again on later onCreateView calls, so
 * the view and its adapter live as long as the fragment instance.
 */
package com.solsaza.pointhelp.home.police;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.PoliceApprovalAdapter;
import com.solsaza.pointhelp.model.PoliceApprovalData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要办事 网上民警审批
 */
public class PoliceApprovalFragment extends BaseFrag {
    /**
     * Argument key: newInstance writes the type key under it and onCreate reads the key back.
     */
    private static final String ARG_PARAM = "param1";
    @BindView(R.id.police_approval_lv_list)
    ListView lvList;

    private String mParam;
    private PoliceApprovalAdapter mAdapter;
    /**
     * Builds a fragment whose arguments carry param. A null param is stored as is and reaches
     * findResultsByType unchanged.
     */
    public static PoliceApprovalFragment newInstance(String param) {
        PoliceApprovalFragment fragment = new PoliceApprovalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The empty public constructor lets the platform recreate the fragment; all its input comes
     * from the arguments bundle.
     */
    public PoliceApprovalFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, no request is made and mParam stays null.
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
            findResultsByType(getArguments().getString(ARG_PARAM));
        }
    }

    /**
     * Cached root view. It is null until the first onCreateView and reused after that.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On later calls the cached root is first removed from container before it is returned
        // again, because a view can have only one parent.
        if (null == view) {
            initView(inflater, container);
        } else {
            container.removeView(view);
        }
        return view;
    }


    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_police_approval, container, false);
        ButterKnife.bind(this, view);
        mAdapter = new PoliceApprovalAdapter(getActivity(), R.layout.item_police_approval);
        lvList.setAdapter(mAdapter);

    }


    /**
     * Sends the type key and the current committee key, and asks for a list of PoliceApprovalData.
     * On success the result is copied into a new list and passed to the adapter's setData.
     */
    private void findResultsByType(final String kid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("typekid", kid);
        map.put("committeekid", APP.getCommKid());
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_RESULTS_BY_TYPE, map, PoliceApprovalData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(getActivity(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<PoliceApprovalData> dataList = new ArrayList<PoliceApprovalData>();
                dataList.addAll((Collection<PoliceApprovalData>) obj);
                mAdapter.setData(dataList);
            }
        });
    }
}
