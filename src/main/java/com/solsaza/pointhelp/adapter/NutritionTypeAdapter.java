/*
 * Builds four fixed home-screen entries, each an icon and a label. Two parallel lists hold string
 * resource ids and image resource ids. Entries match by index, so both lists must keep the same
 * order and length. getCount and setItemData read these lists and ignore the base adapter's data.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;

import java.util.ArrayList;
import java.util.List;

public class NutritionTypeAdapter extends MLAdapterBase<String> {

    @BindView(R.id.item_home_iv_type) ImageView ivType;
    @BindView(R.id.item_home_tv_type) TextView tvType;
    /**
     * String resource ids, matched by index with mResIdList.
     */
    private List<Integer> mNameList;
    /**
     * Image resource ids. Index 0 here goes with index 0 in mNameList.
     */
    private List<Integer> mResIdList;

    public NutritionTypeAdapter(Context context, int itemXml) {
        super(context, itemXml);
        initData();
    }

    /**
     * Each list is created if null and filled only if empty, so calling this again never adds
     * duplicates.
     */
    private void initData() {
        if (mNameList == null) mNameList = new ArrayList<>();
        if (mResIdList == null) mResIdList = new ArrayList<>();
        if (mNameList.isEmpty()) {
            mNameList.add(R.string.meal_menu);
            mNameList.add(R.string.meal_show);
            mNameList.add(R.string.meal_online);
            mNameList.add(R.string.meal_business);
        }
        if (mResIdList.isEmpty()) {
            mResIdList.add(R.mipmap.peicancaidan);
            mResIdList.add(R.mipmap.canpinzhanshi);
            mResIdList.add(R.mipmap.zaixiandingcan);
            mResIdList.add(R.mipmap.peicanshangjia);
        }
    }

    @Override
    protected void setItemData(View view, String data, int position) {
        ButterKnife.bind(this, view);
        // Position selects the same index in both lists. Position 2 gives the third icon and the
        // third label.
        ivType.setImageResource(mResIdList.get(position));
        tvType.setText(mNameList.get(position));
    }

    @Override
    public int getCount() {
        // The count follows the name list, so four rows are shown.
        if (mNameList == null || mNameList.isEmpty()) initData();
        return mNameList.size();
    }

}
