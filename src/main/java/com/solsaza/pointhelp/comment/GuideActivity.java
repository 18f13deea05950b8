/*
 * Pages through image files given by path in the starting Intent, one full-screen ImageView per
 * page. The enter button shows only on the last page; it opens HomeMainActivity and closes this
 * screen. The pager adapter reads the same mImages list that showEnter uses to find the last page.
 */
package com.solsaza.pointhelp.comment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：SplashActivity 下载好的图片逐页显示，最后一页“进入”主界面。
 * Started with a plain Intent: extra "Image" is an ArrayList of local file paths.
 */
public class GuideActivity extends BaseAct {

    private ViewPager mPager;
    private Button btnEnter;

    /**
     * Never null; it stays empty when the extra is missing, which gives a pager with no pages.
     */
    private List<String> mImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        List<String> images = getIntent().getStringArrayListExtra("Image");
        if (images != null) {
            mImages.addAll(images);
        }

        initView();
    }

    private void initView() {
        mPager = (ViewPager) findViewById(R.id.guide_vp_pager);
        btnEnter = (Button) findViewById(R.id.guide_btn_enter);

        mPager.setAdapter(new GuidePagerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnter(position);
            }
        });
        // The listener reports only later page changes, so the button state for the first page is
        // set once here.
        showEnter(0);

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(GuideActivity.this, HomeMainActivity.class);
                finish();
            }
        });
    }

    /**
     * The button shows only on the last page.
     */
    private void showEnter(int position) {
        // With three images the button shows at position 2 only. With none, size minus one is -1,
        // so the button shows at once and the user can still leave.
        btnEnter.setVisibility(position >= mImages.size() - 1 ? View.VISIBLE : View.GONE);
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // decodeFile is called with no options, so the whole image is decoded each time the
            // pager creates this page again.
            imageView.setImageBitmap(BitmapFactory.decodeFile(mImages.get(position)));
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's ImageView, so pages the pager no longer keeps are dropped from
            // the container.
            container.removeView((View) object);
        }
    }
}
