/*
 * Drives a fixed three-tab picker whose labels, icons and selection flags live in three parallel
 * lists built once in the constructor. Each row is drawn from those lists by position, not from
 * the data item, and getCount reports the label count rather than the base list size.
 * setItemSelected clears every flag, marks one, and asks the list to redraw.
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

public class CommunistPartyTypeAdapter extends MLAdapterBase<String> {
    @BindView(R.id.item_fix_iv_type)
    ImageView ivType;
    @BindView(R.id.item_fix_tv_type)
    TextView tvType;

    /**
     * Parallel to mTabList and mTabImageList by index, and starts with only the first tab true.
     */
    private List<Boolean> mSelected;
    private List<String> mTabList;
    private List<Integer> mTabImageList;

    public CommunistPartyTypeAdapter(Context context, int viewXml) {
        super(context, viewXml);
        initData();
    }

    private void initData() {
        if (mSelected == null) {
            mSelected = new ArrayList<>();
            mSelected.add(0, true);
            mSelected.add(1, false);
            mSelected.add(2, false);
        }
        if (mTabList == null) {
            mTabList = new ArrayList<>();
            mTabList.add("党员活动");
            mTabList.add("党员风采");
            mTabList.add("学习园地");
        }
        if (mTabImageList == null) {
            mTabImageList = new ArrayList<>();
            mTabImageList.add(R.mipmap.dangyuanhuodong);
            mTabImageList.add(R.mipmap.dangyuanfengcai);
            mTabImageList.add(R.mipmap.xuexiyuandi);
        }
    }

    @Override
    protected void setItemData(View view, String data, int position) {
        // Binding on each call points ivType and tvType at the row just passed, so these shared
        // fields hold only the current row's views until the next call.
        ButterKnife.bind(this, view);
        // position indexes the three fixed lists, so it must stay below three and the data
        // argument plays no part.
        ivType.setImageResource(mTabImageList.get(position).intValue());
        tvType.setText(mTabList.get(position));
        tvType.setSelected(mSelected.get(position));
    }

    public void setItemSelected(int position) {
        // position must be 0 to 2; any other value throws from set after this loop has already
        // cleared every flag.
        for (int i = 0; i < 3; i++) {
            mSelected.set(i, false);
        }
        mSelected.set(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTabList.size();
    }
}
