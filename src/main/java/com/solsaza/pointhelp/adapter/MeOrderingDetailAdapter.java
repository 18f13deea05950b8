package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeOrderingBusinessData;

/**
 * Lists the products of one order with image, name, count and unit price.
 */
public class MeOrderingDetailAdapter extends MLAdapterBase<MeOrderingBusinessData.Prolist> {

    @BindView(R.id.item_meal_ordering_pay_iv_image) RoundedImageView ivImage;
    @BindView(R.id.item_meal_ordering_pay_tv_name) TextView tvName;
    @BindView(R.id.item_meal_ordering_pay_tv_date) TextView tvDate;
    @BindView(R.id.item_meal_ordering_pay_tv_number) TextView tvNumber;
    @BindView(R.id.item_meal_ordering_pay_tv_price) TextView tvPrice;

    public MeOrderingDetailAdapter(Context context, int viewXmlId) {
        super(context, viewXmlId);
    }

    @Override
    protected void setItemData(View convertView, MeOrderingBusinessData.Prolist data, int position) {
        // Bound per call so the fields match the recycled row view.
        ButterKnife.bind(this, convertView);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivImage);
        // With a weekname the date line shows it and the name line the product. Without one the
        // product name moves to the date line and the name line is GONE. With a weekname the
        // name line is set back to VISIBLE, so a recycled row shows it again.
        if (!TextUtils.isEmpty(data.weekname)) {
            tvName.setVisibility(View.VISIBLE);
            tvDate.setText(data.weekname);
            tvName.setText(null == data.productname ? "" : data.productname);
        } else {
            tvDate.setText(null == data.productname ? "" : data.productname);
            tvName.setVisibility(View.GONE);
        }
        // A num of 2 shows "X2".
        tvNumber.setText("X" + data.num);
        // A null price shows "￥0".
        String price = null == data.price ? "0" : data.price;
        tvPrice.setText("￥" + price);
    }
}
