/*
 * Shows one meal business in detail: banner pictures, name, address, description, phone, three
 * star ratings and up to three extra pictures. onCreate takes the business kid from the intent
 * data and requests the detail. The success callback hands the result to updateBusinessDetail,
 * which fills every view and builds mapData from the coordinates. The address icon opens the map
 * screen with that mapData, and the description header shows or hides a panel while rotating an
 * arrow. The banner's autoplay restarts after each load and follows onStart, onStop and onDestroy.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.RotateUtils;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MapData;
import com.solsaza.pointhelp.model.MealBusinessIntroduceData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealBusinessIntroduceActivity extends BaseAct {

    @BindView(R.id.meal_business_introduce_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.meal_business_introduce_ll_desc1)
    LinearLayout llDesc;
    @BindView(R.id.image_arrow)
    ImageView ivArrow;
    @BindView(R.id.meal_business_introduce_tv_name)
    TextView tvName;
    @BindView(R.id.meal_business_introduce_tv_address)
    TextView tvAddress;
    @BindView(R.id.meal_business_introduce_tv_desc)
    TextView tvDesc;
    @BindView(R.id.meal_business_introduce_tv_phone)
    TextView tvPhone;
    @BindView(R.id.meal_business_introduce_rb_pro)
    RatingBar rbPro;
    @BindView(R.id.meal_business_introduce_rb_rank)
    RatingBar rbRank;
    @BindView(R.id.meal_business_introduce_rb_public)
    RatingBar rbPublic;
    @BindView(R.id.meal_business_introduce_iv_image1)
    ImageView ivImage1;
    @BindView(R.id.meal_business_introduce_iv_image2)
    ImageView ivImage2;
    @BindView(R.id.meal_business_introduce_iv_image3)
    ImageView ivImage3;

    /**
     * Set only when the detail has both lat and lng; while it is null, tapping the address does
     * nothing.
     */
    private MapData mapData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_business_introduce);
        ButterKnife.bind(this);
        initData(this.getIntentData());
    }

    private void initData(Object data) {
        // Without intent data no request is made, and the views keep their layout defaults.
        if (data != null){
            String businessKid = (String)data;
            findBussDetail(businessKid);
        }
    }

    @OnClick({R.id.meal_business_introduce_iv_address,R.id.meal_business_introduce_ll_desc})
    void onClick(View view){
        switch(view.getId()){
            case R.id.meal_business_introduce_iv_address://地址导航
                if (mapData != null) {
                    startAct(this, MealBusinessIntroduceMapActivity.class,mapData);
                }
                break;
            case R.id.meal_business_introduce_ll_desc:
                // The tapped header is meal_business_introduce_ll_desc, but the panel shown or
                // hidden is llDesc, a different view; the arrow turns to match the panel's new
                // state.
                changeArrowState(ivArrow, setDescShow(llDesc));
                break;
        }
    }

    private boolean setDescShow(LinearLayout view) {
        boolean isShow = false;
        // Only VISIBLE counts as shown. A GONE or INVISIBLE panel becomes VISIBLE and the method
        // returns true; a visible panel becomes GONE and it returns false.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            isShow = false;
        } else {
            view.setVisibility(View.VISIBLE);
            isShow = true;
        }
        return isShow;
    }

    /** 改变箭头的方向 */
    private void changeArrowState(ImageView arrowView, boolean isShow) {
        RotateUtils.rotateArrow(arrowView,isShow);
    }

    private void findBussDetail(String businessKid) {
        Map<String,String> map = new HashMap<>();
        map.put("bussikid",businessKid);

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_BUSS_DETAIL,map,
                MealBusinessIntroduceData.class, HomePageService.getInstance());

        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                MealBusinessIntroduceData introduceData = (MealBusinessIntroduceData)data;
                updateBusinessDetail(introduceData);
            }
        });
    }

    private void updateBusinessDetail(MealBusinessIntroduceData introduceData) {
        if (introduceData!=null){
            String lat = introduceData.lat;
            String lng = introduceData.lng;
            // Both coordinates must be non-empty; a non-numeric string would make parseDouble
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)){
                double dLat = Double.parseDouble(lat);
                double dLng = Double.parseDouble(lng);
                mapData = new MapData(dLat,dLng);
            }
            tvName.setText(introduceData.bussname==null?"":introduceData.bussname);
            tvAddress.setText(introduceData.address==null?"":introduceData.address);
            tvDesc.setText(introduceData.summary==null?"":introduceData.summary);
            tvPhone.setText(introduceData.telephone==null?"":introduceData.telephone);
            // A null or empty star value becomes 0; decimal strings such as "4.5" are kept as is.
            float prostar = parseStar(introduceData.prostar);
            rbPro.setRating(prostar);
            float serstar = parseStar(introduceData.serstar);
            rbRank.setRating(serstar);
            float dishstar = parseStar(introduceData.dishstar);
            rbPublic.setRating(dishstar);
            updateBanner(introduceData.carousellist);
            updateAptitude(introduceData.busslist);
        }
    }

    /**
     * Turns a star string into a rating after trimming spaces, so " 4 " gives 4.0; text that is
     * not a number makes parseFloat throw NumberFormatException.
     */
    private float parseStar(String star) {
        if (TextUtils.isEmpty(star)) {
            return 0f;
        }
        return Float.parseFloat(star.trim());
    }

    /**
     * Fills the three image views from a comma-separated list of picture addresses, passing
     * "@!middle" to ImageLoader for each one.
     */
    private void updateAptitude(String busslist) {
        // A null or empty list hides all three views with INVISIBLE, so they still keep their
        // space in the layout.
        if (TextUtils.isEmpty(busslist)) {
            ivImage1.setVisibility(View.INVISIBLE);
            ivImage2.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
        } else {
            if (busslist.contains(",")) {
                String[] strings = busslist.split(",");
                int strLength = strings.length;
                // Each count fills that many views in order and hides the rest: "a,b" loads a into
                // ivImage1 and b into ivImage2, and hides ivImage3.
                switch (strLength){
                    case 1:
                        ImageLoader.loadImage(getApplicationContext(),strings[0],"@!middle",ivImage1);
                        ivImage2.setVisibility(View.INVISIBLE);
                        ivImage3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ImageLoader.loadImage(getApplicationContext(),strings[0],"@!middle",ivImage1);
                        ImageLoader.loadImage(getApplicationContext(),strings[1],"@!middle",ivImage2);
                        ivImage3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        ImageLoader.loadImage(getApplicationContext(),strings[0],"@!middle",ivImage1);
                        ImageLoader.loadImage(getApplicationContext(),strings[1],"@!middle",ivImage2);
                        ImageLoader.loadImage(getApplicationContext(),strings[2],"@!middle",ivImage3);
                        break;
                }
            }else {
                // A single address without a comma goes to ivImage1 alone.
                ImageLoader.loadImage(getApplicationContext(),busslist,"@!middle",ivImage1);
                ivImage2.setVisibility(View.INVISIBLE);
                ivImage3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Rebuilds the banner pages from a comma-separated list of picture addresses, or shows one
     * placeholder picture when the list is empty.
     */
    private void updateBanner(String carousellist) {
        if (TextUtils.isEmpty(carousellist)) { //设置默认值
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageResource(R.mipmap.place_image);
            // Old pages are removed first only when the pager already has some, so a repeated load
            // replaces the banner instead of adding to it.
            if (mBanner.getViewPager().getAdapter().getCount()>0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(view);
        } else {
            List<String> images = new ArrayList<>();
            if (carousellist.contains(",")) {
                String[] strings = carousellist.split(",");
                int strLength = strings.length;
                // For "x,y,z" this gives three addresses, and so three pages, in the same order.
                for (int i = 0; i < strLength; i++) {
                    images.add(strings[i]);
                }
            } else {
                images.add(carousellist);
            }
            List<View> view_list = new ArrayList<>();
            for (String image : images) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // Banner pictures pass an empty string where the aptitude pictures pass
                // "@!middle".
                ImageLoader.loadImage(getApplicationContext(),image,"",iv);
                view_list.add(iv);
            }
            if (mBanner.getViewPager().getAdapter().getCount()>0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(view_list);
        }
        // Stopping before starting restarts autoplay for the new pages, even if it was already
        // running.
        mBanner.stopPlay();
        mBanner.startPlay();
    }

    @Override
    protected void onStop() {
        // The banner stops when the screen leaves view and starts again in onStart, so it does not
        // keep cycling in the background.
        if (mBanner != null){
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        if (mBanner != null){
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stopping and clearing the banner here releases its pages when the screen closes.
        if (mBanner != null){
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
