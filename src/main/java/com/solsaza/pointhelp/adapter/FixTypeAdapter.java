/*
 * Shows ImageData items as icon-and-label rows, with the selected state kept on each item's
 * isSelect flag. setItemData reads that flag into the label's selected state. setSelectItem
 * rewrites every flag so that only the given position is true, then redraws, and the rows pick up
 * the change on their next bind.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.ImageData;

import java.util.List;

public class FixTypeAdapter extends MLAdapterBase<ImageData> {
    @BindView(R.id.item_fix_iv_type)
    ImageView ivType;
    @BindView(R.id.item_fix_tv_type)
    TextView tvType;

    public FixTypeAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, ImageData data, int position) {
        ButterKnife.bind(this, view);
        // The icon comes from picpath, passed with the "@!small" argument, and the title falls
        // back to empty text when null.
        ImageLoader.loadImage(mContext, data.picpath, "@!small", this.ivType);
        this.tvType.setText(data.title == null ? "" : data.title);
        // Both branches set the state, so the label never keeps a selection left from an earlier
        // bind of the same view.
        if (data.isSelect) {
            this.tvType.setSelected(true);
        } else {
            this.tvType.setSelected(false);
        }
    }

    public void setSelectItem(int position) {
        List<ImageData> mList = getList();
        // Nothing changes on a null or empty list; an out-of-range position leaves every flag
        // false but still redraws.
        if (mList != null && !mList.isEmpty()) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ImageData data = mList.get(i);
                if (position == i) {
                    data.isSelect = true;
                } else {
                    data.isSelect = false;
                }
            }
            notifyDataSetChanged();
        }
    }
}
