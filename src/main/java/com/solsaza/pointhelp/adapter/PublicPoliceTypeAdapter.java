/*
 * Shows a fixed set of five police service entries, each an icon and a localized label, chosen by
 * row position rather than by the adapter's Integer items. initData fills the two parallel lists
 * images and names, so entry i pairs the i-th icon with the i-th label. getCount returns the icon
 * count, five, and initData refills the lists if they are empty.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：公安类型列表适配器
 */
public class PublicPoliceTypeAdapter extends MLAdapterBase<Integer> {

    /**
     * Same order and length as names; row i reads index i of both lists.
     */
    private List<Integer> images;
    private List<String> names;

    @BindView(R.id.item_home_iv_type)
    ImageView ivType;
    @BindView(R.id.item_home_tv_type)
    TextView tvType;

    public PublicPoliceTypeAdapter(Context context, int viewXml) {
        super(context, viewXml);
        initData();
    }

    private void initData() {
        // If either list is null, both are replaced, so the fills below start from two empty
        // lists.
        if (images == null || names == null) {
            images = new ArrayList<>();
            names = new ArrayList<>();
        }
        if (images.isEmpty()) {
            images.add(R.mipmap.pudonggongan);
            images.add(R.mipmap.jingqingtongbao);
            images.add(R.mipmap.banshizhinan);
            images.add(R.mipmap.shenpijieguo);
            images.add(R.mipmap.pianquminjing);
        }
        if (names.isEmpty()) {
            names.add(ToolsUtil.getResourceString(R.string.police_publicity));
            names.add(ToolsUtil.getResourceString(R.string.police_notification));
            names.add(ToolsUtil.getResourceString(R.string.police_guide));
            names.add(ToolsUtil.getResourceString(R.string.police_approval));
            names.add(ToolsUtil.getResourceString(R.string.police_area));
        }
    }

    @Override
    protected void setItemData(View view, final Integer data, int position) {
        ButterKnife.bind(this, view);
        if (images.isEmpty() || names.isEmpty()) {
            initData();
        }
        // Position alone selects the icon and label. getCount limits positions to images.size(),
        // so the index stays within both five-element lists.
        ivType.setImageResource(images.get(position));
        tvType.setText(names.get(position));
    }

    @Override
    public int getCount() {
        if (images == null || images.isEmpty()) {
            initData();
        }
        return images.size();
    }
}
