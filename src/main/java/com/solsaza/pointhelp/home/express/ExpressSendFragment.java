/*
 * Shows the sent parcels passed to newInstance, or a hint image when there are none. The list
 * travels in the fragment arguments, is read back in onCreate, and is bound once when the view is
 * first inflated. The inflated view is cached in a field and returned on later onCreateView calls,
 * so the choice between list and hint is made only once per fragment instance.
 */
package com.solsaza.pointhelp.home.express;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseFrag;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.ExpressSendAdapter;
import com.solsaza.pointhelp.model.ExpressSendData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab 1: lists the parcels sent, or shows a hint image when there are none.
 */
public class ExpressSendFragment extends BaseFrag {

    private static final String PARAM = "param";

    @BindView(R.id.send_express_lv_list)
    ListView lvList;
    @BindView(R.id.send_express_iv_hint)
    ImageView ivHint;
    private ExpressSendAdapter mExpressAdapter;
    /**
     * Cached root view: null until the first onCreateView, then reused instead of inflating again.
     */
    private View view;
    private List<ExpressSendData.ExpressList> mList;

    //创建并传值
    public static ExpressSendFragment newInstance(List<ExpressSendData.ExpressList> sendList) {
        ExpressSendFragment fragment = new ExpressSendFragment();
        Bundle args = new Bundle();
        // A copy is stored, so the argument stays Serializable whatever list the caller passes.
        args.putSerializable(PARAM, sendList == null ? null : new ArrayList<>(sendList));
        fragment.setArguments(args);
        return fragment;
    }

    //接受传递过来的参数
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the stored list; a null argument leaves mList null, which initView
            // treats like an empty list.
            mList = (List<ExpressSendData.ExpressList>) getArguments().getSerializable(PARAM);
        }
    }

    //初始化视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept between visits, as in ExpressGetFragment.
        if (view == null) {
            initView(inflater, container);
        } else {
            // The cached view is taken out of the container before being returned, so the
            // framework can add it to that container again.
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_express_send, container, false);
        ButterKnife.bind(this, view);
        // Null and empty lists both show the hint and hide the list.
        if (mList == null || mList.isEmpty()) {
            ivHint.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
        } else {
            ivHint.setVisibility(View.GONE);
            lvList.setVisibility(View.VISIBLE);
            // The adapter is created only when there is data, so mExpressAdapter stays null when
            // the hint is shown.
            mExpressAdapter = new ExpressSendAdapter(getActivity(), R.layout.item_express);
            lvList.setAdapter(mExpressAdapter);
            mExpressAdapter.setData(mList);
        }
    }
}
