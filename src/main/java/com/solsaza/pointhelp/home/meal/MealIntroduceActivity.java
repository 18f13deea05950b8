/*
 * Shows one dish's details. The dish kid from the launching intent drives two requests: one for
 * the dish record and one for its comments. The dish response fills the name, level, nutrient
 * texts and five diet flag views, then rebuilds the image banner; the comment response feeds the
 * list adapter. onCreate binds views before initData issues the requests, and initView then
 * creates the comment adapter that the comment callback writes to. The banner's auto-play follows
 * the lifecycle: it starts in onStart, stops in onStop, and is stopped and emptied in onDestroy.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MealIntroduceAdapter;
import com.solsaza.pointhelp.model.MealMenuDetailCommentData;
import com.solsaza.pointhelp.model.MealMenuDetailData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealIntroduceActivity extends BaseAct {

    @BindView(R.id.meal_introduce_tv_name)
    TextView tvName;
    @BindView(R.id.meal_introduce_tv_rank)
    TextView tvRank;
    @BindView(R.id.meal_introduce_tv_fat)
    TextView tvFat;
    @BindView(R.id.meal_introduce_tv_protein)
    TextView tvProtein;
    @BindView(R.id.meal_introduce_tv_hot)
    TextView tvHot;
    @BindView(R.id.meal_introduce_tv_calcium)
    TextView tvCalcium;
    @BindView(R.id.meal_introduce_tv_sugar)
    TextView tvSugar;
    @BindView(R.id.meal_introduce_tv_oil)
    TextView tvOil;
    @BindView(R.id.meal_introduce_tv_salt)
    TextView tvSalt;
    @BindView(R.id.meal_introduce_tv_fiber)
    TextView tvFiber;
    @BindView(R.id.introduce_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.meal_introduce_comment)
    MLNoScrollListView lvComment;

    /**
     * Created in initView, after initData has already issued the comment request; the comment
     * success callback writes into it.
     */
    private MealIntroduceAdapter mIntroduceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_introduce);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first, because updateDetail and updateUI write to the bound
        // view fields.
        initData(this.getIntentData());
        initView();
    }

    private void initView() {
        mBanner.setNavLayoutVisibility(View.GONE);
        mIntroduceAdapter = new MealIntroduceAdapter(this, R.layout.item_meal_introduce);
        lvComment.setAdapter(mIntroduceAdapter);
        setListViewHeightBasedOnChildren(lvComment);
    }

    /**
     * The intent data is cast to String, so a value of another type throws ClassCastException;
     * null skips both requests and leaves the screen unfilled.
     */
    private void initData(Object intentData) {
        if(intentData != null){
            String kid = (String) intentData;
            findDishesByKid(kid);
            findCommentsByDishes(kid);
        }
    }

    /**
     * 说明:根据菜谱ID获取菜谱详情
     *
     */
    private void findDishesByKid(String kid) {
        Map<String,String> map = new HashMap<>();
        map.put("kid",kid);
        // The "kid" parameter selects the dish, and the response is parsed as a single
        // MealMenuDetailData, which the callback hands to updateDetail.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DISHES_BY_KID,map,MealMenuDetailData.class,
                HomePageService.getInstance());
        this.loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object message) {
                MealMenuDetailData detailData = (MealMenuDetailData) message;
                updateDetail(detailData);
            }
        });
    }

    /**
     * Missing text fields show as empty strings, and units are appended regardless: fat "12" shows
     * "12g", while a null fat shows just "g". A flag view is selected only when its field equals
     * "1" exactly; any other value, including null, leaves the view as it was, so nothing here
     * clears a flag.
     */
    private void updateDetail(MealMenuDetailData detailData) {
        if(detailData != null){
            tvName.setText(detailData.name == null? "": detailData.name);
            tvRank.setText(detailData.levelname == null? "": detailData.levelname);
            String fat = detailData.fat == null? "": detailData.fat;
            tvFat.setText(fat + "g");
            String protein = detailData.protein == null? "": detailData.protein;
            tvProtein.setText(protein + "g");
            String hot = detailData.hotquantity == null? "": detailData.hotquantity;
            tvHot.setText(hot + "cal");
            if(TextUtils.equals(detailData.highfiber,"1"))tvFiber.setSelected(true);
            if(TextUtils.equals(detailData.lowoil,"1"))tvOil.setSelected(true);
            if(TextUtils.equals(detailData.lowsalt,"1"))tvSalt.setSelected(true);
            if(TextUtils.equals(detailData.lowsugar,"1"))tvSugar.setSelected(true);
            if(TextUtils.equals(detailData.calcium,"1"))tvCalcium.setSelected(true);
            updateUI(detailData);
        }
    }

    /**
     * Builds the banner from picpathlist, a comma-separated URL list. "a.jpg,b.jpg" yields two
     * full-bleed ImageViews added together and a restarted auto-play; a value without a comma
     * yields one page; an empty or null value yields the place_image placeholder. Each branch
     * first clears the existing pages when the pager already holds any, so a repeated response
     * replaces the banner instead of appending to it.
     */
    private void updateUI(MealMenuDetailData detailData) {
        if(!TextUtils.isEmpty(detailData.picpathlist)){
            String image = detailData.picpathlist;
            List<View> views = new ArrayList<>();
            if(image.contains(",")){
                String[] images = image.split(",");
                for (String url:images) {
                    ImageView imageView = new ImageView(MealIntroduceActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.loadImage(getApplicationContext(), url, "", imageView);
                    views.add(imageView);
                }
                if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                    mBanner.removeAllViews();;
                }
                mBanner.addViews(views);
                // Stopping before starting restarts play so it runs over the newly added pages.
                mBanner.stopPlay();
                mBanner.startPlay();
            }else {
                ImageView imageView = new ImageView(MealIntroduceActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), image, "", imageView);
                if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                    mBanner.removeAllViews();
                }
                mBanner.addView(imageView);


            }
        }else {
            ImageView imageView = new ImageView(MealIntroduceActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        }
    }

    /**
     * 说明:获取菜谱评论
     */
    private void findCommentsByDishes(String kid) {
        Map<String,String> map = new HashMap<>();
        // Comments are keyed by "dishkid", not "kid", and setResList(true) makes the response a
        // list of MealMenuDetailCommentData.
        map.put("dishkid",kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_COMMENTS_BY_DISHES,map,MealMenuDetailCommentData.class,
                HomePageService.getInstance());
        message.setResList(true);
        this.loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object message) {
                List<MealMenuDetailCommentData> dataList = new ArrayList<>();
                // The raw list is copied into a fresh ArrayList before it goes to the adapter.
                dataList.addAll((List) message);
                mIntroduceAdapter.setData(dataList);
            }
        });

    }

    /**
     * * 设置ListView高度
     *
     * @param lv ListView
     * @Return 返回类型:void
     */
    public static void setListViewHeightBasedOnChildren(ListView lv) {
        ListAdapter la = lv.getAdapter();
        if (la == null) {
            return;
        }
        int height = 0; // 初始化高度
        int count = la.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = la.getView(i, null, lv);
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED with size 0, so each row
            // reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            height += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.height = height + (lv.getDividerHeight() * (count - 1));
        lv.setLayoutParams(params);
    }

    @Override
    protected void onStop() {
        if(mBanner != null){
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        if(mBanner != null){
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Auto-play is stopped before the pages are removed, so playback no longer runs over the
        // banner's views once the activity is gone.
        if(mBanner != null){
            mBanner.stopPlay();
            mBanner.removeAllViews();   //释放资源
        }
        super.onDestroy();
    }
}
