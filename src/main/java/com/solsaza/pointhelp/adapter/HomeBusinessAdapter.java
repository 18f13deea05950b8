/*
 * Fills business rows from ImageData: the picture comes from picpath, and the title and remark
 * become text, with null text shown as empty. Three parallel lists of image resources, type names
 * and descriptions are also held, and initData builds them in matching order. setItemData takes
 * its values only from the data argument, not from those lists.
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
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.ImageData;

import java.util.ArrayList;
import java.util.List;

public class HomeBusinessAdapter extends MLAdapterBase<ImageData> {

    @BindView(R.id.item_home_iv_business_image)
    ImageView ivType;

    @BindView(R.id.item_home_tv_business_type)
    TextView tvType;

    @BindView(R.id.item_home_tv_business_desc)
    TextView tvDesc;

    /**
     * Parallel to types and descs: entry i of each list belongs to the same business, and each
     * list holds eight entries once filled.
     */
    private List<Integer> images;
    private List<String> types;
    private List<String> descs;

    public HomeBusinessAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    // 初始化服务数据
    private void initData() {

        // If any one list is null, all three are created anew, so a list that already existed is
        // replaced by an empty one.
        if (images == null || types == null || descs == null) {

            images = new ArrayList<>();
            types = new ArrayList<>();
            descs = new ArrayList<>();
        }

        // Each list is filled only when it is empty, so repeated calls add no duplicates. The
        // eight entries of the three blocks must keep the same order.
        if (images.isEmpty()) {

            images.add(R.mipmap.meishi);
            images.add(R.mipmap.guoshu);
            images.add(R.mipmap.jiankang);
            images.add(R.mipmap.shangchao);
            images.add(R.mipmap.weixiu);
            images.add(R.mipmap.liren);
            images.add(R.mipmap.jiaoyu);
            images.add(R.mipmap.xiyi);
        }
        if (types.isEmpty()) {

            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_food));
            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_fruit));
            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_health));
            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_market));
            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_fix));
            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_beauty));
            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_edu));
            types.add(ToolsUtil.getResourceString(R.string.home_page_business_type_laundry));
        }
        if (descs.isEmpty()) {

            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_food));
            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_fruit));
            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_health));
            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_market));
            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_fix));
            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_beauty));
            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_edu));
            descs.add(ToolsUtil.getResourceString(R.string.home_page_business_desc_laundry));
        }
    }

    @Override
    protected void setItemData(View view, ImageData data, int position) {

        // Rebinds the three fields to this row's views; the writes below depend on it.
        ButterKnife.bind(this, view);

        ImageLoader.loadImage(mContext, data.picpath, "@!small", ivType);
        // A null title or remark is written as an empty string.
        tvType.setText(data.title == null ? "" : data.title);
        tvDesc.setText(data.remark == null ? "" : data.remark);
    }
}
