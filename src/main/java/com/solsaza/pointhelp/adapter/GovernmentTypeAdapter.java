/*
 * Drives a fixed five-tab picker whose labels, icons and selection flags live in three parallel
 * lists built once in the constructor. Each row is drawn from those lists by position, not from
 * the data item, and getCount reports the five labels rather than the base list size.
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

public class GovernmentTypeAdapter extends MLAdapterBase<String> {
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

    public GovernmentTypeAdapter(Context context, int viewXml) {
        super(context, viewXml);
        initData();
    }

    private void initData() {
        if (mSelected == null) {
            mSelected = new ArrayList<>();
            mSelected.add(0, true);
            mSelected.add(1, false);
            mSelected.add(2, false);
            mSelected.add(3, false);
            mSelected.add(4, false);
        }
        if (mTabList == null) {
            mTabList = new ArrayList<>();
            mTabList.add("居委公告");
            mTabList.add("物业公告");
            mTabList.add("浦东公安");
            mTabList.add("流程查询");
            mTabList.add("社区党建");
        }
        if (mTabImageList == null) {
            mTabImageList = new ArrayList<>();
            mTabImageList.add(R.mipmap.juweigonggao);
            mTabImageList.add(R.mipmap.wuyegonggao);
            mTabImageList.add(R.mipmap.z_pudonggongan);
            mTabImageList.add(R.mipmap.liuchengchaxun);
            mTabImageList.add(R.mipmap.shequdangjian);
        }
    }

    @Override
    protected void setItemData(View view, String data, int position) {
        // Binding on each call points ivType and tvType at the row just passed, so these shared
        // fields hold only the current row's views until the next call.
        ButterKnife.bind(this, view);
        ivType.setImageResource(mTabImageList.get(position).intValue());
        tvType.setText(mTabList.get(position));
        tvType.setSelected(mSelected.get(position));
    }

    public void setItemSelected(int position) {
        // The bound 5 matches the five flags built in initData; position must be 0 to 4, and any
        // other value throws from set after every flag is already false.
        for (int i = 0; i < 5; i++) {
            mSelected.set(i, false);
        }
        // For example, setItemSelected(3) leaves only the fourth label selected once the rows are
        // drawn again.
        mSelected.set(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count always comes from the five fixed labels, whatever the base list holds.
        return mTabList.size();
    }
}
