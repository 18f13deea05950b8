/*
 * Lists the dishes for one day of the weekly menu, using the tab position stored in its arguments
 * to choose the request date. onCreate issues the request from the arguments. onCreateView
 * inflates the layout once and creates the adapter that the success callback fills. Tapping a dish
 * opens MealIntroduceActivity with that dish's kid, and the inflated view is cached in a field for
 * reuse if the view is created again.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.utils.MLDateUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MealMenuAdapter;
import com.solsaza.pointhelp.model.MealMenuData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealMenuFragment extends BaseFrag {
    /**
     * Argument key for the tab position; initData reads it back through the same "param1" literal,
     * so the two must stay equal.
     */
    private static final String ARG_PARAM = "param1";

    private View view;
    @BindView(R.id.meal_menu_lv_list)
    ListView lvList;
    private MealMenuAdapter mAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param position Parameter 1.
     * @return A new instance of fragment MealMenuFragment.
     */
    public static MealMenuFragment newInstance(int position) {
        MealMenuFragment fragment = new MealMenuFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(this.getArguments());
    }

    private void initData(Bundle arguments) {
        // Without arguments no request is made and the list stays empty; if the key is missing,
        // getInt returns 0, the first tab.
        if(arguments != null){
            int position = arguments.getInt("param1");
            findWeekDishs(position);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only once. On later calls the cached view is removed from container
        // before being returned, so the same view is not added to it twice.
        if (view == null) {
            initView(inflater);
        } else {
            if (container != null)
                container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        // Inflated without a parent, so no container's layout parameters are applied to the
        // layout's root.
        view = inflater.inflate(R.layout.fragment_meal_menu, null);
        ButterKnife.bind(this, view);
        mAdapter = new MealMenuAdapter(getActivity(), R.layout.item_meal_menu);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MealMenuData data =  (MealMenuData)parent.getAdapter().getItem(position);
                // The dish's kid is handed to MealIntroduceActivity, which casts its intent data
                // to String and requests that dish and its comments.
                startAct(MealMenuFragment.this, MealIntroduceActivity.class, data.kid);
            }
        });
    }

    /**
     * 说明:获取周菜单
     */
    private void findWeekDishs(int position) {
        // The request date comes from the tab position via MLDateUtil.getNextMonday, paired with
        // APP.getCommKid() under "committeekid".
        String date = MLDateUtil.getNextMonday(position);
        Map<String,String> map = new HashMap<>();
        map.put("committeekid", APP.getCommKid());
        map.put("yuyuedate",date);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_WEEK_DISHS,map,MealMenuData.class,
                HomePageService.getInstance());
        // setResList(true) makes the response a list of MealMenuData, which is copied into a new
        // ArrayList before it replaces the adapter's data.
        message.setResList(true);
        this.loadData(getActivity(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object message) {
                List<MealMenuData> dataList = new ArrayList<>();
                dataList.addAll((List) message);
                mAdapter.setData(dataList);
            }
        });

    }

}
