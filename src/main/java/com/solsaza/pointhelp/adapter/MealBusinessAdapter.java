/*
 * Fills one merchant row with a rounded logo image, the merchant name, and a star rating parsed
 * from the item's text star value.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MealBusinessData;

public class MealBusinessAdapter extends MLAdapterBase<MealBusinessData> {
    @BindView(R.id.item_meal_business_iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.item_meal_business_tv_name)
    TextView tvName;
    @BindView(R.id.item_meal_business_rb_star)
    RatingBar rbStar;

    public MealBusinessAdapter(Context mContext, int layoutXml) {
        super(mContext, layoutXml);
    }

    @Override
    protected void setItemData(View convertView, MealBusinessData data, int position) {
        // Points the three fields at this row's views before any of them is written.
        ButterKnife.bind(this, convertView);
        ImageLoader.loadRoundImage(mContext, data.logopath, "@!small", ivImage);
        tvName.setText(data.bussname == null ? "" : data.bussname);
        // A null or empty star value counts as 0; a decimal rating such as "4.5" is kept.
        float number = TextUtils.isEmpty(data.profstar) ? 0 : Float.parseFloat(data.profstar);
        // The parsed value goes to the rating bar unchanged, so "3.5" shows three and a half
        // stars. Text that is not a number, such as "abc", makes Float.parseFloat throw
        // NumberFormatException before this line runs.
        rbStar.setRating(number);
    }
}
