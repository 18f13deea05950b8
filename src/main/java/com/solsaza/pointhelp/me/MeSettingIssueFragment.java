/*
 * Lists the questions of one category. newInstance stores the category kid in the arguments,
 * onCreate reads it, and the first view build sends it as typekid in a request. The returned list
 * goes to the adapter. The inflated view is kept in a field and reused, so the request and the
 * adapter setup run once per fragment instance.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeSettingIssueAdapter;
import com.solsaza.pointhelp.model.MeSettingIssueData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link MeSettingIssueFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 我的--》账户设置-》常见问题
 */
public class MeSettingIssueFragment extends BaseFrag {
    /**
     * Bundle key shared by newInstance and onCreate; both must use the same value.
     */
    private static final String ARG_PARAM = "param1";
    private String mParam;
    private MeSettingIssueAdapter mAdapter;
    /**
     * Cached root view. Once it is set, onCreateView returns it instead of inflating again.
     */
    private View view;

    @BindView(R.id.me_setting_issue_lv_list)
    ListView lvList;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MeSettingIssueFragment.
     */
    public static MeSettingIssueFragment newInstance(String param) {
        // Passing the kid through arguments lets the fragment manager recreate the fragment with
        // the same kid using the empty constructor below.
        MeSettingIssueFragment fragment = new MeSettingIssueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    public MeSettingIssueFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam stays null.
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == view) {
            initView(inflater, container);
        } else {
            // The cached view is removed from the container before it is returned, so it can be
            // attached again.
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {

        // The success callback calls mAdapter.setData, so mAdapter must be set before that
        // callback runs.
        findQaByType();

        view = inflater.inflate(R.layout.fragment_me_setting_issue, container, false);
        ButterKnife.bind(this, view);

        mAdapter = new MeSettingIssueAdapter(getActivity(), R.layout.item_me_setting_issue);
        lvList.setAdapter(mAdapter);
    }

    private void findQaByType() {
        Map<String, String> map = new HashMap<>();
        map.put("typekid", mParam);

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_QA_BY_TYPE, map, MeSettingIssueData.class, MeService.getInstance());
        // The reply is parsed as a list of MeSettingIssueData and copied into a new ArrayList
        // before it reaches the adapter.
        message.setResList(true);
        loadData(getActivity(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<MeSettingIssueData> list = new ArrayList<>();
                list.addAll((Collection<? extends MeSettingIssueData>) obj);
                mAdapter.setData(list);
            }
        });
    }

}
