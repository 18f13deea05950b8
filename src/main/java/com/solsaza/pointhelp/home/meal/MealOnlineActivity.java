/*
 * Runs the online meal ordering screen. It shows a banner, a tab strip of meal categories with one
 * MealOnlineFragment page per category, and a cart count with a submit button. onCreate binds
 * views and calls initData, which requests the server cart count, the banner images and the
 * category list; the pager and indicator are built only once the categories arrive. Dish checks
 * and unchecks arrive through carNumberUpdate, which records them in mSelectList and sends an add
 * or delete request. The shown count combines carNumber, the count read from the server, with the
 * dishes selected here, adjusted by each reply.
 */
package com.solsaza.pointhelp.home.meal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.interfaces.MealOnlineCarInterface;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.MealMenuData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.AbsorbPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 在线订餐
 */

public class MealOnlineActivity extends BaseAct implements MealOnlineCarInterface{

    @BindView(R.id.online_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.meal_online_tv_number)
    TextView tvNumber;

    @BindView(R.id.meal_online_pager)
    ViewPager mViewPager;//内容界面
    @BindView(R.id.meal_online_tabs)
    MagicIndicator mIndicator;//标题栏

    /**
     * Last count written to tvNumber, recomputed after each add or delete reply.
     */
    private int number = 0;

    /**
     * Cart count reported by the server at load, lowered by one for each add that the server
     * answers as a duplicate.
     */
    private int carNumber = 0;

    /**
     * Categories from findParams, shared by the pager adapter and the indicator adapter so both
     * have the same count and order.
     */
    private List<DialogData> mTabList;
    /**
     * Dishes checked on this screen; each one adds one to the shown count.
     */
    private List<MealMenuData> mSelectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_online);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * The lists are created only when null, so a repeat call keeps the existing instances that the
     * adapters read.
     */
    private void initData() {

        if (mTabList == null){
            mTabList = new ArrayList<DialogData>();
        }

        if (mSelectList == null){
            mSelectList = new ArrayList<MealMenuData>();
        }

        //获取购物车数量 每次加载
        findDishesNum();

        //banner数据
        BannerService.getBanner(getApplicationContext()).Kid("k20160723124517zJkPxgLy")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object obj) {
                        updateUI(obj);
                    }
                });

        //标签数据
        findParams("k20160706150924OAll5If8");
    }

    /**
     * Must run after mTabList is filled; it is called from the findParams success handler.
     */
    private void initView() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                // Each page is a MealOnlineFragment for its tab's kid; FragmentPagerAdapter calls
                // getItem only when it holds no fragment for that position yet.
                String kid = mTabList.get(position).kid;
                MealOnlineFragment f = MealOnlineFragment.newInstance(kid);
                return f;
            }

            @Override
            public int getCount() {
                return mTabList.size();
            }
        });

        // Forwards every pager event to the indicator so the tab highlight follows swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true);

        // More than four tabs makes the strip scroll; four or fewer puts it in adjust mode, which
        // spreads the titles across the full width. Example: 5 tabs gives setAdjustMode(false), 3
        // tabs gives true.
        if (mTabList.size() > 4){
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

                // A null category name is shown as empty text.
                String name = mTabList.get(index).name == null ? "":mTabList.get(index).name;
                simplePagerTitleView.setText(name);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
                // Tapping a title selects the matching pager page, and the page listener then
                // moves the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AbsorbPagerIndicator indicator = new AbsorbPagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setMinimumWidth(UIUtil.dip2px(context, 100));
                List<String> colorList = new ArrayList<>();
                colorList.add("#EA4C87");
                indicator.setColorList(colorList);
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);

    }

    /**
     * 提交订单
     */
    @OnClick(R.id.meal_online_btn_submit)
    void submit(){
        // Reads the count from tvNumber rather than the number field. An empty label or a value of
        // 0 or less blocks submission with a message.
        String number = tvNumber.getText().toString();
        if (TextUtils.isEmpty(number)){
            showMessage(getAty(), "请先选择餐品");
        } else {
            int num = Integer.parseInt(number);
            if (num <= 0){
                showMessage(getAty(), "请先选择餐品");
            } else {
                // Otherwise it opens the ordering screen and closes this one.
                startAct(MealOnlineActivity.this, MealOrderingActivity.class);
                finish();
            }
        }
    }

    /**
     * 获取餐品标签类型
     * @param type
     */
    private void findParams(String type) {
        // Sends the type key as the only parameter and expects DialogData; setResList(true) marks
        // the response as a list.
        Map<String, String> loadingAttrs = new HashMap<>();
        loadingAttrs.put("type", type);
        MLHttpRequestMessage loadMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAMS,
                loadingAttrs, DialogData.class, CmService.getInstance());
        loadMessage.setResList(true);
        loadData(getParent(), "", loadMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // Replaces any earlier tabs, then builds the pager and indicator from the new
                // list.
                mTabList.clear();
                mTabList.addAll((List<DialogData>) obj);
                initView();
            }
        });
    }

    /**
     * banner信息更新
     * @param obj
     */
    private void updateUI(Object obj) {

        // obj is taken as a List read as ImageData. An empty result shows one placeholder image
        // instead of a slide show.
        List<ImageData> list = new ArrayList<ImageData>();
        list.addAll((List<ImageData>) obj);

        if (list.isEmpty()){
            final ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.mipmap.place_image);

            // Clearing existing pages first makes a later banner result replace the current one
            // rather than add to it.
            if (mBanner.getViewPager().getAdapter().getCount() > 0 ) {
                mBanner.removeAllViews();
            }

            mBanner.addView(img);
        } else {
            List<View> imgData = new ArrayList<View>();
            for (ImageData data : list) {
                ImageView img = new ImageView(this);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = data.picpath;
                ImageLoader.loadImage(getApplicationContext(),url, "", img);
                imgData.add(img);
            }

            if (mBanner.getViewPager().getAdapter().getCount() > 0 ) {
                mBanner.removeAllViews();
            }

            mBanner.addViews(imgData);
            // Restarting play makes the slider cycle through the new pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    /**
     * 订购菜品
     * @param dishes
     */
    private void addDishes(final MealMenuData dishes){
        // A null dish or no cached user means no request is sent and tvNumber keeps its value.
        if (dishes == null)return;

        UserData data = MLAppDiskCache.getUser();
        if (data == null)return;

        // Sends memberkid from the cached user, and weekname, disheskid and peicandate from the
        // dish.
        Map<String, String> loadingAttrs = new HashMap<>();
        loadingAttrs.put("memberkid", data.kid);
        loadingAttrs.put("weekname", dishes.weekname);
        loadingAttrs.put("disheskid", dishes.kid);
        loadingAttrs.put("peicandate", dishes.peicandate);
        MLHttpRequestMessage loadMessage = new MLHttpRequestMessage(MLHttpType.RequestType.ADDD_ISHES,
                loadingAttrs,String.class, HomePageService.getInstance());
        loadData(this, null, loadMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                String data = (String) obj;
                //重复
                if (TextUtils.equals("重复",data)){
                    // A 重复 reply means the dish was already in the server cart and so already
                    // counted in carNumber. Lowering carNumber stops it being counted twice.
                    // Example: carNumber 3 with one selected dish becomes 2, and 2 + 1 shows 3,
                    // not 4.
                    carNumber = carNumber -1; //减少一个数量
                    number = carNumber + mSelectList.size();
                    tvNumber.setText(String.valueOf(number));
                } else {
                    // Otherwise the dish counts once through mSelectList. Example: carNumber 3
                    // with two selected dishes shows 5.
                    number = carNumber + mSelectList.size();
                    tvNumber.setText(String.valueOf(number));
                }
            }
        });
    }

    /**
     * 删除菜品
     * @param dishes
     */
    private void deleteDishes(final MealMenuData dishes){
        // Same guard as addDishes: without a dish or a cached user, no request is sent.
        if (dishes == null)return;

        UserData data = MLAppDiskCache.getUser();
        if (data == null)return;

        Map<String, String> loadingAttrs = new HashMap<>();
        loadingAttrs.put("memberkid", data.kid);
        loadingAttrs.put("disheskid", dishes.kid);
        loadingAttrs.put("weekname", dishes.weekname);
        MLHttpRequestMessage loadMessage = new MLHttpRequestMessage(MLHttpType.RequestType.DELETE_DISHES,
                loadingAttrs,String.class, HomePageService.getInstance());
        loadData(this, null, loadMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {

                String data = (String) obj;
                //删除成功
                if (TextUtils.equals("true",data)){
                    // A true reply means the server dropped the dish, so the count is carNumber
                    // plus the selected dishes.
                    number = carNumber + mSelectList.size();
                    tvNumber.setText(String.valueOf(number));
                } else {
                    // Any other reply adds one back for the dish that stayed in the cart. Example:
                    // carNumber 3 with one dish in mSelectList shows 5.
                    number = carNumber + mSelectList.size() +1;
                    tvNumber.setText(String.valueOf(number));
                }
            }
        });
    }

    /**
     * 获取用户购物车数量
     */
    private void findDishesNum(){
        // Without a cached user no request is sent, and tvNumber keeps whatever text it already
        // has.
        UserData data = MLAppDiskCache.getUser();
        if (data == null)return;

        Map<String, String> loadingAttrs = new HashMap<>();
        loadingAttrs.put("memberkid", data.kid);
        MLHttpRequestMessage loadMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DISHES_NUM,
                loadingAttrs,Integer.class, HomePageService.getInstance());
        loadData(this,"", loadMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {

                // The reply is read as a String and parsed. The parsed value becomes carNumber,
                // the base for later add and delete counts.
                String data = (String) obj;
                int number = Integer.parseInt(data);
                carNumber = number;
                tvNumber.setText(String.valueOf(number));
            }
        });
    }

    /**
     * 购物车数量更新
     * @param dishes
     */
    @Override
    public void carNumberUpdate(MealMenuData dishes) {
        // A checked dish joins mSelectList before the add request is sent. For an unchecked dish,
        // the delete request goes out first, and the dish is removed from mSelectList only if it
        // is present.
        if (dishes.isCheck){
            mSelectList.add(dishes);
            addDishes(dishes);
        }else {
            deleteDishes(dishes);
            if (mSelectList.contains(dishes)){
                mSelectList.remove(dishes);
            }
        }
    }

    @Override
    protected void onStop() {
        // Autoplay stops while the screen is hidden; onStart restarts it.
        if (mBanner != null ){
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        if (mBanner != null ){
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stops and clears the banner before the base class tears the activity down.
        if (mBanner != null ){
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
