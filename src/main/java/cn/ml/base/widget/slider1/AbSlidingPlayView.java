/*
 * Shows a list of page views in a ViewPager with a row of dots at the bottom, and can advance the
 * pages on a timer. The FrameLayout's real children are only the pager and the dot row, added in
 * init through super. The public addView, addViews and removeAllViews edit mPages instead, and
 * every change refreshes the adapter and rebuilds the dots. Autoplay runs on a main-thread handler
 * and survives detach and reattach through mPlaying.
 */
package cn.ml.base.widget.slider1;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 加底部圆点；addView/addViews 添加页面，removeAllViews 只移除页面
 */
public class AbSlidingPlayView extends FrameLayout {

	private static final long PLAY_INTERVAL = 3000;

	private final List<View> mPages = new ArrayList<View>();
	private ViewPager mViewPager;
	private LinearLayout mNavLayout;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Remembers that play was requested, so onAttachedToWindow can restart the loop that
	 * onDetachedFromWindow stopped.
	 */
	private boolean mPlaying;

	private final Runnable mPlayRunnable = new Runnable() {
		@Override
		public void run() {
			int count = mPages.size();
			if (count > 1) {
				// Wraps to the first page: with 3 pages and index 2 showing, (2+1)%3 = 0. With one
				// page nothing moves, but the runnable still reposts itself, so playing continues
				// once more pages are added.
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
			}
			mHandler.postDelayed(this, PLAY_INTERVAL);
		}
	};

	public AbSlidingPlayView(Context context) {
		super(context);
		init(context);
	}

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mViewPager = new ViewPager(context);
		mViewPager.setAdapter(new PageAdapter());
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateNav();
			}
		});
		// Added through super, so the pager and the dot row are real children and stay apart from
		// the pages held in mPages.
		super.addView(mViewPager, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		mNavLayout = new LinearLayout(context);
		mNavLayout.setOrientation(LinearLayout.HORIZONTAL);
		mNavLayout.setGravity(Gravity.CENTER);
		int pad = dp(6);
		mNavLayout.setPadding(pad, pad, pad, pad);
		super.addView(mNavLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	/** 添加一页 */
	@Override
	public void addView(View page) {
		mPages.add(page);
		pagesChanged();
	}

	/** 添加多页 */
	public void addViews(List<View> pages) {
		if (pages != null) {
			mPages.addAll(pages);
		}
		pagesChanged();
	}

	/** 移除所有页面（ViewPager 保留） */
	@Override
	public void removeAllViews() {
		mPages.clear();
		pagesChanged();
	}

	public ViewPager getViewPager() {
		return mViewPager;
	}

	public void setNavLayoutVisibility(int visibility) {
		mNavLayout.setVisibility(visibility);
	}

	/** 开始自动轮播 */
	public void startPlay() {
		// Removing the callback first keeps a repeated startPlay from queueing a second, parallel
		// loop.
		mHandler.removeCallbacks(mPlayRunnable);
		mPlaying = true;
		mHandler.postDelayed(mPlayRunnable, PLAY_INTERVAL);
	}

	/** 停止自动轮播 */
	public void stopPlay() {
		mPlaying = false;
		mHandler.removeCallbacks(mPlayRunnable);
	}

	@Override
	protected void onDetachedFromWindow() {
		// mPlaying is left unchanged, so detaching pauses playback without forgetting that it was
		// on.
		mHandler.removeCallbacks(mPlayRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mPlaying) {
			startPlay();
		}
	}

	private void pagesChanged() {
		mViewPager.getAdapter().notifyDataSetChanged();
		updateNav();
	}

	private void updateNav() {
		mNavLayout.removeAllViews();
		int count = mPages.size();
		// With fewer than two pages no dots are drawn and the row stays empty.
		if (count < 2) {
			return;
		}
		int current = mViewPager.getCurrentItem();
		int size = dp(7);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
			dot.setBackground(d);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.leftMargin = lp.rightMargin = dp(3);
			mNavLayout.addView(dot, lp);
		}
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	private class PageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mPages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = mPages.get(position);
			// A page that still has a parent would throw when added, so it is detached from that
			// parent first.
			if (page.getParent() != null) {
				((ViewGroup) page.getParent()).removeView(page);
			}
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Pages removed from mPages get POSITION_NONE, which makes the ViewPager destroy them
			// on notifyDataSetChanged; pages that remain report their new index.
			int index = mPages.indexOf(object);
			return index < 0 ? POSITION_NONE : index;
		}
	}
}
