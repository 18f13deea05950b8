/*
 * Fills one list row per SmartServicePeopleData with a round head image, a star bar, job, motto,
 * phone, name and a like count, turning null fields into empty text or zero. The adapter itself
 * holds the row views, so each setItemData call rebinds them to the row being filled before
 * writing to them. Taps on the like count of a row not yet liked go to the FavorListener given to
 * setFavorListener, carrying that row's kid.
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

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.SmartServicePeopleData;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmartServiceStationAdapter extends MLAdapterBase<SmartServicePeopleData> {

    @BindView(R.id.item_smart_service_station_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.item_smart_service_station_rb_star)
    RatingBar rbStar;
    @BindView(R.id.item_smart_service_station_tv_name)
    TextView tvName;
    @BindView(R.id.item_smart_service_station_tv_tab)
    TextView tvTab;
    @BindView(R.id.item_smart_service_station_tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.item_smart_service_station_tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_smart_service_station_tv_favor)
    TextView tvFavor;

    private FavorListener favorListener;

    public SmartServiceStationAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    /**接口回调，点赞点击事件*/
    public interface FavorListener {
        public void favorOnclick(String id);
    }

    @Override
    protected void setItemData(View view, final SmartServicePeopleData data, int position) {
        // Points the shared view fields at this row's views; they keep referring to the last bound
        // row until the next call.
        ButterKnife.bind(this, view);
        ImageLoader.loadCircleHeadImage(mContext, data.picpath, "@!small", ivHead);

        // A null starnum counts as 0, which hides the bar but keeps its space; "3" sets three
        // stars, all of them filled.
        int star = Integer.parseInt(null == data.starnum ? "0" : data.starnum);
        if (0 == star) {
            rbStar.setVisibility(View.INVISIBLE);
        }else {
            rbStar.setNumStars(star);
            rbStar.setRating(star);
            rbStar.setVisibility(View.VISIBLE);
        }

        tvTab.setText(null == data.job ? "" : data.job);
        String slogan = null == data.motto ? "" : data.motto;
        tvSlogan.setText("座右铭：" + slogan);
        tvPhone.setText(null == data.phone ? "" : data.phone);
        tvFavor.setText(null == data.goodnum ? "0" : data.goodnum);
        tvName.setText(null == data.name ? "" : data.name);

        // An isclick of "1" marks a row already liked, shown selected with no tap action; null or
        // any other value leaves the count tappable.
        if (TextUtils.equals("1", data.isclick)) {
            tvFavor.setSelected(true);
            tvFavor.setOnClickListener(null);
        }else {
            tvFavor.setSelected(false);
            // The liked branch clears this listener, so a recycled row does not keep it.
            tvFavor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setFavorListener must have been called by the time such a row is tapped.
                    favorListener.favorOnclick(data.kid);
                }
            });
        }
    }

    public void setFavorListener(FavorListener favorListener) {
        if (null == favorListener) {
            throw new NullPointerException("FavorListener not null");
        }
        this.favorListener = favorListener;
    }
}
