/*
 * Shows the dishes of one level in a list. newInstance stores the level kid in the arguments, and
 * onCreate reads it to send a FIND_WEEK_DISHS request with the community kid. On success, the
 * results are appended to dataList, which the adapter shares by reference, and the list is
 * refreshed. The adapter reports cart changes through carNumberUpdate, which casts the host
 * activity to MealOnlineCarInterface and passes them on, so the host must implement that
 * interface.
 */
package com.solsaza.pointhelp.home.meal;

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
import com.solsaza.pointhelp.adapter.MealOnlineAdapter;
import com.solsaza.pointhelp.interfaces.MealOnlineCarInterface;
import com.solsaza.pointhelp.model.MealMenuData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealOnlineFragment extends BaseFrag implements MealOnlineCarInterface {

    private static final String ARG_PARAM = "param";
    @BindView(R.id.meal_online_list)
    ListView lvList;
    private View view;

    private MealOnlineAdapter mOnlineAdapter;

    /**
     * Created in onCreate and handed by reference to the adapter, so adding to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    List<MealMenuData> dataList;

    public static MealOnlineFragment newInstance(String param) {
        MealOnlineFragment fragment = new MealOnlineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Without arguments no request is sent and the list stays empty.
        if (getArguments() != null) {
            String kid = getArguments().getString(ARG_PARAM);
            findWeekDishs(kid);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field. On later calls the cached view is removed from
        // the container before it is returned again, because a view can have only one parent.
        if (view == null) {
            initView(inflater);
        } else {
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        // ButterKnife.bind must run right after inflation so that lvList is set before the adapter
        // is attached to it.
        view = inflater.inflate(R.layout.fragment_meal_online, null);
        ButterKnife.bind(this, view);
        mOnlineAdapter = new MealOnlineAdapter(getActivity(), dataList);
        mOnlineAdapter.setOnlineCarInterface(this);
        lvList.setAdapter(mOnlineAdapter);
    }

    @Override
    public void carNumberUpdate(MealMenuData data) {
        ((MealOnlineCarInterface) getActivity()).carNumberUpdate(data);
    }

    private void findWeekDishs(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("committeekid", APP.getCommKid());
        map.put("levelkid", kid);
        // setResList(true) asks for the response as a list of MealMenuData, which the success
        // callback casts to List.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_WEEK_DISHS, map, MealMenuData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(getActivity(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                // Results are appended to the list the adapter already holds, not swapped for a
                // new list, so the adapter sees them after the notify call.
                dataList.addAll((List<MealMenuData>) data);
                mOnlineAdapter.notifyDataSetChanged();
            }
        });
    }

}
