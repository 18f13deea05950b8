/*
 * Shows a fixed set of eight home-page entries, each an icon resource and a name from string
 * resources, which initData builds from the constructor onward. The row count and each row's
 * contents come from these two local lists indexed by position, not from the data argument.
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

public class HomeTypeAdapter extends MLAdapterBase<Integer> {

    @BindView(R.id.item_home_iv_type)
    ImageView ivType;

    @BindView(R.id.item_home_tv_type)
    TextView tvType;

    /**
     * Parallel to names: position i shows images.get(i) and names.get(i), so both lists must hold
     * the same number of entries in the same order.
     */
    private List<Integer> images;
    private List<String> names;

    public HomeTypeAdapter(Context context, int viewXml) {
        super(context, viewXml);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // If either list is null, both are created anew and empty, and then filled by the blocks
        // below.
        if (images == null || names == null) {

            images = new ArrayList<>();
            names = new ArrayList<>();
        }
        // Each list is filled only while empty, so repeated calls never grow it past eight
        // entries.
        if (images.isEmpty()) {

            images.add(R.mipmap.jiankangdangan);
            images.add(R.mipmap.yingyangpeican);
            images.add(R.mipmap.saomiaowenyin);
            images.add(R.mipmap.pudonggongan);
            images.add(R.mipmap.bianminjiaofei);
            images.add(R.mipmap.baoxiufuwu);
            images.add(R.mipmap.kuaidishoufa);
            images.add(R.mipmap.dianzihuishou);
        }
        if (names.isEmpty()) {

            names.add(ToolsUtil.getResourceString(R.string.home_page_type_health));
            names.add(ToolsUtil.getResourceString(R.string.home_page_type_nutrition));
            names.add(ToolsUtil.getResourceString(R.string.home_page_type_doc));
            names.add(ToolsUtil.getResourceString(R.string.home_page_type_police));
            names.add(ToolsUtil.getResourceString(R.string.home_page_type_facility));
            names.add(ToolsUtil.getResourceString(R.string.home_page_type_fix));
            names.add(ToolsUtil.getResourceString(R.string.home_page_type_express));
            names.add(ToolsUtil.getResourceString(R.string.home_page_type_e));
        }
    }

    @Override
    protected void setItemData(View view, Integer data, int position) {

        ButterKnife.bind(this, view);

        // Refills whichever list has been emptied; initData leaves a non-empty list as it is.
        if (images.isEmpty() || names.isEmpty()) {
            initData();
        }
        // The position stays in range because getCount reports images.size(), which is eight after
        // initData. Position 2 gives the third icon and the third name.
        ivType.setImageResource(images.get(position));
        tvType.setText(names.get(position));
    }

    @Override
    public int getCount() {

        // Rebuilds the lists if images is missing or empty, so the count reported is never zero.
        if (images == null || images.isEmpty()) {
            initData();
        }
        return images.size();
    }
}
