/*
 * Fills each row from an ExpressGetData.ExpressList item: a rounded thumbnail from picpath, a
 * sentence with the date and the count of parcels not yet collected, and the courier name in
 * brackets.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.ExpressGetData;

public class ExpressGetAdapter extends MLAdapterBase<ExpressGetData.ExpressList> {
    @BindView(R.id.item_express_iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.item_express_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_express_tv_date)
    TextView tvDate;
    @BindView(R.id.item_express_tv_tab)
    TextView tvTab;

    public ExpressGetAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, ExpressGetData.ExpressList data, int position) {
        ButterKnife.bind(this, view);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small",this.ivImage);
        // Null fields fall back to an empty date and a count of "0", so the sentence never prints
        // the word null.
        String date = data.created ==null? "":data.created;
        String number =data.num == null ? "0" :data.num;
        // For example, created "X" and num "3" give " 截止到X,您还有3个包裹未领取。", leading space included.
        this.tvTitle.setText(" 截止到" + date + ",您还有" + number + "个包裹未领取。");
        String eName = data.expressname ==null? "":data.expressname;
        this.tvTab.setText("【" + eName + "】");
    }
}
