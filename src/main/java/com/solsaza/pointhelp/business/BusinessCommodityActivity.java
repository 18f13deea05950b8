/*
 * Shows one product with a picture banner, name, price and two swipeable tabs, and lets the user
 * open the cart or add the product to it. onCreate binds the views, parses the start data into
 * product, seller and seller-name values, and fetches the product, whose response fills the banner
 * and text through updateUI. The pager and the tab strip are wired both ways, so swipes move the
 * indicator and tab taps move the pager. Both cart actions first check for a cached user and send
 * the user to login when there is none. Banner autoplay follows onStart, onStop and onDestroy.
 */
package com.solsaza.pointhelp.business;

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
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.model.BusinessCommodityData;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BusinessService;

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

public class BusinessCommodityActivity extends BaseAct {

    @BindView(R.id.business_commodity_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.business_commodity_pager)
    ViewPager mViewPager;
    @BindView(R.id.business_commodity_tabs)
    MagicIndicator mIndicator;
    @BindView(R.id.business_commodity_tv_name)
    TextView tvName;
    @BindView(R.id.business_commodity_tv_price)
    TextView tvPrice;

    /**
     * kid, sellerkid and selleName are set once from the start data and reused by the pager's
     * fragments and the add-to-cart request; they stay null when there is no start data.
     */
    private String kid;
    private String sellerkid;

    private String selleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_commodity);
        // Binding comes first because initViewPager and the product request's callback both use
        // the bound views; initData runs before initView so kid is already set when the pager asks
        // for its fragments.
        ButterKnife.bind(this);
        Object intentData = getIntentData();
        initData(intentData);
        initView();
    }

    private void initData(Object intentData){
        // Start data must be a String with at least three comma-separated parts: "12,7,Shop" gives
        // kid "12", sellerkid "7" and selleName "Shop", and any later parts are ignored; with no
        // start data no product is fetched.
        if(null != intentData){
            //商品ID，商家ID，商家名称
            String[] kids = ((String)intentData).split(",");
            this.kid = kids[0];
            this.sellerkid = kids[1];
            this.selleName = kids[2];
            //查询商品详情
            findProductByKid(this.kid);
        }
    }
    private void initView(){
        initViewPager();
    }

    /**按钮点击事件*/
    @OnClick({R.id.business_commodity_iv_btn, R.id.business_commodity_btn_add})
    void OnClick(View v) {
        // Both buttons share this handler and are told apart by view id; the cart button needs a
        // cached user and otherwise opens login.
        switch (v.getId()) {
            case R.id.business_commodity_iv_btn:
                //购物车
                UserData userData = MLAppDiskCache.getUser();
                if (null == userData) {
                    startAct(this, LoginActivity.class);
                }else {
                    startAct(this, ShoppingCarActivity.class);
                }
                break;
            case R.id.business_commodity_btn_add:
                //添加购物车
                addBuyCar();
                break;
        }
    }

    private void initViewPager(){
        // Both pages are a BusinessCommodityDetailFragment for the same product: page 0 gets mode
        // "web" and page 1 "list"; this count of 2 must match the tab count in the navigator
        // below.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if(position == 0){
                    DialogData data = new DialogData("web",kid);
                         return  BusinessCommodityDetailFragment.newInstance(data);
                   }else{
                    DialogData data = new DialogData("list",kid);
                    return  BusinessCommodityDetailFragment.newInstance(data);
                     }
                 }
            @Override
            public int getCount() {
                return 2;
            }

        });

        // Forwards every pager event to the indicator so the tab highlight tracks swipes as they
        // happen.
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
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return  2;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Index 0 is the introduction tab and 1 the reviews tab, matching the pager's
                // "web" and "list" pages; tapping a title switches the pager to that page.
                simplePagerTitleView.setText(index == 0 ? "商品介绍" : "商品评价");
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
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
                // The indicator line is 6dp high and at least 100dp wide, drawn in the single
                // color given in the list.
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
     * Needs a cached user; without one the user is sent to login and no request goes out.
     * Otherwise it adds one unit of this product for this seller, using the values from the start
     * data, and shows a success message when the request succeeds.
     */
    private void addBuyCar(){
        UserData userData = MLAppDiskCache.getUser();
        if (null == userData) {
            startAct(this, LoginActivity.class);
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("memberkid",userData.kid);
            map.put("sellerkid",sellerkid);
            map.put("productkid",kid);
            map.put("sellername",selleName);
            map.put("num","1");
            MLHttpRequestMessage message = new MLHttpRequestMessage(
                    MLHttpType.RequestType.ADD_BUY_CAR,
                    map,
                    String.class,
                    BusinessService.getInstance());

            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object o) {
                    showMessage(getAty(),"添加成功");
                }
            });
        }
    }

    /**
     * Requests the product by kid; on success the response, parsed as BusinessCommodityData, goes
     * to updateUI.
     */
    private void findProductByKid(String kid){
        Map<String,String> map = new HashMap<>();
        map.put("kid",kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(
                MLHttpType.RequestType.FIND_PRODUCT_BY_KID,
                map,
                BusinessCommodityData.class,
                BusinessService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object o) {
                BusinessCommodityData commodityData = (BusinessCommodityData)o;
                updateUI(commodityData);
            }
        });
    }

    /**
     * A null response changes nothing; a null name shows empty and a null price shows as "￥0".
     */
    private void updateUI(BusinessCommodityData commodityData){
        if(null != commodityData){
            //更新图片
            upDateBanner(commodityData.picpathlist);
            tvName.setText(null == commodityData.name ? "" : commodityData.name);
            String price = null == commodityData.currentprice ? "0" : commodityData.currentprice;
            tvPrice.setText("￥" + price);
        }
    }
    /**
     * Builds the banner from a comma-separated list of image paths in one of three ways: a null or
     * empty list shows the placeholder image, a list with commas gets one view per path, so
     * "a.jpg,b.jpg" gives two pages, and a single path gets one view. The first two ways first
     * clear the pages the banner already has, if its pager adapter reports any, and every way ends
     * by stopping and restarting autoplay over the new pages.
     */
    private void upDateBanner(String picpathlist) {
        if (TextUtils.isEmpty(picpathlist)) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            if (mBanner.getViewPager().getAdapter().getCount()  > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        } else {
            if (picpathlist.contains(",")) {
                List<View> views = new ArrayList<>();
                //图片路径拼接
                String[] pic = picpathlist.split(",");
                for (String data : pic) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.loadImage(getApplicationContext(), data, "", imageView);
                    views.add(imageView);
                }
                if (mBanner.getViewPager().getAdapter().getCount()  > 0) {
                    mBanner.removeAllViews();
                }
                mBanner.addViews(views);
            } else {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), picpathlist, "", imageView);
                mBanner.addView(imageView);
            }
        }
        mBanner.stopPlay();
        mBanner.startPlay();
    }
    /**
     * Autoplay runs only while the activity is started: onStop pauses it, onStart resumes it, and
     * onDestroy also drops the banner's pages.
     */
    @Override
    public void onStop() {
        if (mBanner != null) {
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        if (mBanner != null) {
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
