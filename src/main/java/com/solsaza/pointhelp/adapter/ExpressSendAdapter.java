/*
 * Fills each row from an ExpressSendData.ExpressList item: a rounded thumbnail from picpath, a
 * sentence with hairdate and the count of parcels sent, and the courier name in brackets.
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
import com.solsaza.pointhelp.model.ExpressSendData;

public class ExpressSendAdapter extends MLAdapterBase<ExpressSendData.ExpressList> {
    @BindView(R.id.item_express_iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.item_express_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_express_tv_date)
    TextView tvDate;
    @BindView(R.id.item_express_tv_tab)
    TextView tvTab;

    public ExpressSendAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    protected void setItemData(View view, ExpressSendData.ExpressList data, int position) {

        ButterKnife.bind(this, view);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", this.ivImage);
        // A null hairdate becomes empty text and a null num becomes "0", so the sentence never
        // prints the word null.
        String hairdate = data.hairdate==null ? "":data.hairdate;
        String number = data.num == null ? "0" : data.num;
        // For example, hairdate "X" and num "5" give " 截止到X,您已发送了5个包裹。"; an item with only nulls
        // reads as zero parcels.
        this.tvTitle.setText(" 截止到" + hairdate + ",您已发送了" + number + "个包裹。");
        String eName = data.expressname == null ? "" : data.expressname;
        this.tvTab.setText("【" + eName + "】");
    }
}
