/*
 * Lists dishes in a ListView under a banner carousel and lets the user re-sort them with four tabs
 * (com, pop, new, price). Each tab is a RadioButton inside a LinearLayout with an arrow ImageView.
 * Clicking either part highlights that tab through setCheckState and opens a PopListView of
 * choices. changeState maps the chosen string to a rank ("-1", "1" or "0") and stores it in that
 * tab's field. findDishListByOrder then sends all four ranks in one request and hands the result
 * to mShowAdapter. Tapping a dish opens MealIntroduceActivity with its kid, and banner play
 * follows onStart and onStop.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.RotateUtils;
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MealShowAdapter;
import com.solsaza.pointhelp.adapter.MealShowSelectAdapter;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.MealShowData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.widget.PopListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealShowActivity extends BaseAct {

    @BindView(R.id.meal_show_list)
    ListView lvList;

    @BindView(R.id.meal_show_rb_com)
    RadioButton rbCom;
    @BindView(R.id.meal_show_rb_pop)
    RadioButton rbPop;
    @BindView(R.id.meal_show_rb_new)
    RadioButton rbNew;
    @BindView(R.id.meal_show_rb_price)
    RadioButton rbPrice;

    @BindView(R.id.meal_show_ll_com)
    LinearLayout llCom;
    @BindView(R.id.meal_show_ll_pop)
    LinearLayout llPop;
    @BindView(R.id.meal_show_ll_new)
    LinearLayout llNew;
    @BindView(R.id.meal_show_ll_price)
    LinearLayout llPrice;

    @BindView(R.id.show_banner)
    AbSlidingPlayView mBanner;

    @BindView(R.id.image_arrow_com)
    ImageView ivCom;
    @BindView(R.id.image_arrow_pop)
    ImageView ivPop;
    @BindView(R.id.image_arrow_new)
    ImageView ivNew;
    @BindView(R.id.image_arrow_price)
    ImageView ivPrice;

    /**
     * These lists hold the tabs' widgets in the same order (com, pop, new, price) so setCheckState
     * can mark one tab and clear the rest.
     */
    private List<RadioButton> radioButtons;
    private List<ImageView> arrowImage;
    private List<LinearLayout> linearLayouts;


    private MealShowAdapter mShowAdapter;
    private MealShowSelectAdapter mSelectAdapter;

    /**
     * Current rank per tab, read by findDishListByOrder. "-1" is also what changeState assigns for
     * the "默认" choice.
     */
    private String com_2 = "-1";
    private String pop = "-1";
    private String news = "-1";
    private String price = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_show);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        // All four tabs' popups draw their choices from this one adapter.
        mShowAdapter = new MealShowAdapter(MealShowActivity.this, R.layout.item_meal_menu);
        mSelectAdapter = new MealShowSelectAdapter(MealShowActivity.this, R.layout.item_popup_list);
        lvList.setAdapter(mShowAdapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read from the list's own adapter, so it matches what mShowAdapter
                // currently holds. Its kid is passed to startAct for MealIntroduceActivity.
                MealShowData data = (MealShowData) adapterView.getAdapter().getItem(i);
                startAct(MealShowActivity.this,MealIntroduceActivity.class,data.kid);
            }
        });
    }

    private void initData() {
        // The banner request uses a fixed Kid, and the result reaches updateUI through the
        // listener.
        BannerService.getBanner(getApplicationContext())
                .Kid("k20160723124125p8rXHJOU")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object obj) {
                        updateUI(obj);
                    }
                });

        // The com tab starts highlighted, matching the first request below, which is sent with
        // every rank still at "-1".
        llCom.setSelected(true);
        rbCom.setChecked(true);

        findDishListByOrder();

        // setCheckState iterates these lists on every tab click. The null checks stop a second
        // call from adding each widget twice.
        if (radioButtons == null) {
            radioButtons = new ArrayList<>();
            radioButtons.add(rbCom);
            radioButtons.add(rbPop);
            radioButtons.add(rbNew);
            radioButtons.add(rbPrice);
        }
        if (arrowImage == null) {
            arrowImage = new ArrayList<>();
            arrowImage.add(ivCom);
            arrowImage.add(ivPop);
            arrowImage.add(ivNew);
            arrowImage.add(ivPrice);
        }
        if (linearLayouts == null) {
            linearLayouts = new ArrayList<>();
            linearLayouts.add(llCom);
            linearLayouts.add(llPop);
            linearLayouts.add(llNew);
            linearLayouts.add(llPrice);
        }
    }

    @OnClick({R.id.meal_show_rb_com, R.id.meal_show_rb_pop, R.id.meal_show_rb_new, R.id.meal_show_rb_price,
            R.id.meal_show_ll_com, R.id.meal_show_ll_pop, R.id.meal_show_ll_new, R.id.meal_show_ll_price})
    void onClick(View view) {
        // A tab reacts the same whether its RadioButton or its surrounding LinearLayout is
        // clicked: it is highlighted first, then its popup opens below the layout.
        switch (view.getId()) {
            case R.id.meal_show_rb_com:
            case R.id.meal_show_ll_com:
                setCheckState(rbCom, ivCom, llCom);
                showPopUpWindow(llCom, rbCom);
                break;
            case R.id.meal_show_rb_pop:
            case R.id.meal_show_ll_pop:
                setCheckState(rbPop, ivPop, llPop);
                showPopUpWindow(llPop, rbPop);
                break;
            case R.id.meal_show_rb_new:
            case R.id.meal_show_ll_new:
                setCheckState(rbNew, ivNew, llNew);
                showPopUpWindow(llNew, rbNew);
                break;
            case R.id.meal_show_rb_price:
            case R.id.meal_show_ll_price:
                setCheckState(rbPrice, ivPrice, llPrice);
                showPopUpWindow(llPrice, rbPrice);
                break;
        }
    }

    private void showPopUpWindow(LinearLayout ll, final RadioButton radioButton) {
        // A new popup is built on each click. Its listener captures radioButton, so the chosen
        // string is applied to the tab that opened it.
        final PopListView pop = new PopListView(MealShowActivity.this, mSelectAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String  str = (String) adapterView.getAdapter().getItem(i);
                changeState(radioButton,str);
            }
        });
        // Anchored under the tab's layout and shifted down by 2dp, converted to pixels for this
        // screen.
        pop.showAsDropDown(ll, 0, ToolsUtil.dip2px(MealShowActivity.this, 2));
    }
    /**
     * The passed widgets are checked and selected, and every other tab's are cleared. Only the
     * chosen arrow goes through RotateUtils.rotateArrow; the other arrows are just deselected.
     */
    private void setCheckState(RadioButton btn, ImageView iv, LinearLayout ll) {
        for (RadioButton rb : radioButtons) {
            if (btn == rb) {
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }
        }
        for (ImageView imv : arrowImage) {
            if (imv == iv) {
                imv.setSelected(true);
                RotateUtils.rotateArrow(imv, true);
            } else {
                imv.setSelected(false);
            }
        }
        for (LinearLayout linearLayout : linearLayouts) {
            if (linearLayout == ll) {
                linearLayout.setSelected(true);
            } else {
                linearLayout.setSelected(false);
            }
        }
    }

    /**
     * Maps popup text to a rank: "默认" gives "-1", "由高到低" gives "1", and any other text gives "0".
     * For example, choosing "由高到低" on the price tab sets price to "1" and labels the button
     * "由高到低". Choosing "默认" restores the tab's own label ("价格") and rank "-1". The other three
     * fields keep their ranks for the next request.
     */
    private void changeState(RadioButton radioButton,String str){
        String rank ;
        if(TextUtils.equals("默认",str)){
            rank = "-1";
        }else if(TextUtils.equals("由高到低",str)){
            rank = "1";
        }else {
            rank = "0";
        }
        // Each case stores the rank in its tab's field and reloads. An id not listed changes
        // nothing.
        switch (radioButton.getId()){
            case R.id.meal_show_rb_com:
                if(TextUtils.equals(str,"默认")){
                    radioButton.setText("综合");
                }else {
                    radioButton.setText(str);
                }
                com_2 = rank;
                findDishListByOrder();
                break;
            case R.id.meal_show_rb_pop:
                if(TextUtils.equals(str,"默认")){
                    radioButton.setText("人气");
                }else {
                    radioButton.setText(str);
                }
                pop = rank;
                findDishListByOrder();
                break;
            case R.id.meal_show_rb_new:
                if(TextUtils.equals(str,"默认")){
                    radioButton.setText("最新");
                }else {
                    radioButton.setText(str);
                }
                news = rank;
                findDishListByOrder();
                break;
            case R.id.meal_show_rb_price:
                if(TextUtils.equals(str,"默认")){
                    radioButton.setText("价格");
                }else {
                    radioButton.setText(str);
                }
                price = rank;
                findDishListByOrder();
                break;
        }
    }

    /**
     * obj is cast to a List of ImageData; null leaves the banner as it is.
     */
    private void updateUI(Object obj) {
        if (obj != null) {
            List<ImageData> imageDatas = new ArrayList<>();
            imageDatas.addAll((List<ImageData>) obj);
            // An empty list still shows one placeholder image. Existing views are removed first
            // only when the pager already has pages.
            if (imageDatas.isEmpty()) {
                ImageView imageView = new ImageView(MealShowActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.mipmap.place_image);
                if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                    mBanner.removeAllViews();
                }
                mBanner.addView(imageView);
            } else {
                List<View> views = new ArrayList<>();
                for (ImageData d : imageDatas) {
                    ImageView imageView = new ImageView(MealShowActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.loadImage(getApplicationContext(), d.picpath, "", imageView);
                    views.add(imageView);
                }
                if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                    mBanner.removeAllViews();
                }
                mBanner.addViews(views);
                // Play is restarted after the pages are replaced.
                mBanner.stopPlay();
                mBanner.startPlay();
            }
        }
    }
    
    /**
     * All four ranks go out together, so the list reflects every tab's current choice, not only
     * the last one changed. The keys differ from the field names: news is sent as "date", com_2 as
     * "sale", pop as "comment" and price as "price".
     */
    private void findDishListByOrder(){
        Map<String,String> map = new HashMap<>();
        map.put("date",news);
        map.put("sale",com_2);
        map.put("price",price);
        map.put("comment",pop);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DISH_LIST_BY_ORDER,map, MealShowData.class, HomePageService.getInstance());
        message.setResList(true);
        
        loadData(MealShowActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object obj) {
                List<MealShowData> dataList = new ArrayList<>();
                dataList.addAll((List<MealShowData>)obj);
                mShowAdapter.setData(dataList);
            }
        });
    }

    @Override
    protected void onStop() {
        // Banner play follows visibility: it is started in onStart and stopped here.
        if (mBanner != null) {
            //设置停止轮播
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        //开始轮播
        if (mBanner != null) {
            //设置开始轮播
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // On destroy the pages are also removed after play stops.
        if (mBanner != null) {
            //设置停止轮播
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
