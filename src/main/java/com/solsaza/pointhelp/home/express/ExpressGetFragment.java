/*
 * Shows the pickup tab: a list of parcels waiting to be picked up, or a hint image when there are
 * none. newInstance puts the data object into the fragment's arguments and onCreate reads it back,
 * so it is ready when onCreateView inflates and fills the layout. The inflated view is kept and
 * reused on later onCreateView calls instead of being inflated again.
 */
package com.solsaza.pointhelp.home.express;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseFrag;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.ExpressGetAdapter;
import com.solsaza.pointhelp.model.ExpressGetData;

public class ExpressGetFragment extends BaseFrag{

    /**
     * Arguments key under which the serialized ExpressGetData is stored.
     */
    private static final String PARAM = "param";

    @BindView(R.id.express_lv_list)
    ListView lvList;
    @BindView(R.id.express_iv_hint)
    ImageView ivHint;
    @BindView(R.id.express_ll_title)
    LinearLayout llTitle;
    @BindView(R.id.get_express_tv_hint)
    TextView tvHint;
    @BindView(R.id.get_express_tv_number)
    TextView tvNumber;
    private ExpressGetAdapter mExpressAdapter;
    private View view;
    /**
     * Read from the arguments in onCreate; it stays null when no arguments were set.
     */
    private ExpressGetData mData;

    //创建并传值
    public static ExpressGetFragment newInstance(ExpressGetData getData) {
        ExpressGetFragment fragment = new ExpressGetFragment();
        Bundle args = new Bundle();
        // Keeping the data in the arguments lets the fragment read it back when it is recreated.
        args.putSerializable(PARAM, getData);
        fragment.setArguments(args);
        return fragment;
    }

    //接受传递过来的参数
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mData = (ExpressGetData) getArguments().getSerializable(PARAM);
        }
    }

    //初始化视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater, container);
        } else {
            // A kept view is removed from the container before it is returned again.
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_get_express_fragment, container, false);
        ButterKnife.bind(this, view);
        // Null data, a null list or an empty list all show the hint image. The title row is set to
        // INVISIBLE, so it keeps its space.
        if (mData == null || mData.expresslist == null || mData.expresslist.isEmpty()) {
            ivHint.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.INVISIBLE);
        } else {
            ivHint.setVisibility(View.GONE);
            llTitle.setVisibility(View.VISIBLE);
            mExpressAdapter = new ExpressGetAdapter(getActivity(), R.layout.item_express);
            lvList.setAdapter(mExpressAdapter);
            mExpressAdapter.setData(mData.expresslist);
            // A missing date falls back to an empty string and a missing count to "0", so a null
            // nohandnum puts 0 in both the hint sentence and the count label.
            String date = mData.currdate == null ? "" : mData.currdate;
            String number = mData.nohandnum == null ? "0" : mData.nohandnum;
            tvHint.setText("截止到" + date + "，您有还有" + number + "个包裹未领取");
            tvNumber.setText(number);
        }

    }
}
