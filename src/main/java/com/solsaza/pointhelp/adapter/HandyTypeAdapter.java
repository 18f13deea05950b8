/*
 * Shows four fixed category tabs, each with an icon, a label and a selected state, and lets the
 * caller move the selection. The three lists are parallel, indexed by position, and built once in
 * the constructor with tab 0 selected. getCount reports their size, so the number of rows does not
 * depend on the adapter's data, and setItemSelected changes the shared selection list and asks for
 * a redraw.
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

public class HandyTypeAdapter extends MLAdapterBase<String> {

    @BindView(R.id.item_fix_iv_type)
    ImageView ivType;

    @BindView(R.id.item_fix_tv_type)
    TextView tvType;

    private List<Integer> mTabImageList;
    private List<String> mTabList;
    private List<Boolean> mSelected;

    public HandyTypeAdapter(Context context, int ItemViewResID) {
        super(context, ItemViewResID);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Each list is filled only when it is null, with four entries in the same tab order, so
        // index i in one list matches index i in the others.
        if (mSelected == null) {
            mSelected = new ArrayList<>();
            mSelected.add(0, true);
            mSelected.add(1, false);
            mSelected.add(2, false);
            mSelected.add(3, false);
        }

        if (mTabList == null) {
            mTabList = new ArrayList<>();
            mTabList.add("民生资讯");
            mTabList.add("居家养老");
            mTabList.add("生活百科");
            mTabList.add("街里街坊");
        }

        if (mTabImageList == null) {
            mTabImageList = new ArrayList<>();
            mTabImageList.add(R.mipmap.minshengzixun);
            mTabImageList.add(R.mipmap.jujiayanglao);
            mTabImageList.add(R.mipmap.shenghuobaike);
            mTabImageList.add(R.mipmap.jielijiefang);
        }
    }

    @Override
    protected void setItemData(View convertView, String entity, int position) {
        ButterKnife.bind(this, convertView);

        // The row content comes from the three lists at this position, not from entity.
        ivType.setImageResource(mTabImageList.get(position));
        tvType.setText(mTabList.get(position));
        tvType.setSelected(mSelected.get(position));
    }

    /**
     * 设置选中
     */
    public void setItemSelected(int position) {
        // Clears all four flags first so that exactly one tab ends up selected; position must be 0
        // to 3, or set throws.
        for (int i = 0; i < 4; i++) {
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
