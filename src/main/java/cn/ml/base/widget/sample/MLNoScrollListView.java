/*
 * Makes a ListView measure tall enough for every row, so a scroll container around it does the
 * scrolling.
 */
package cn.ml.base.widget.sample;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部条目、自身不滚动的 ListView（放在 ScrollView 中使用）
 */
public class MLNoScrollListView extends ListView {

	public MLNoScrollListView(Context context) {
		super(context);
	}

	public MLNoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MLNoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so the largest size that fits is
		// Integer.MAX_VALUE >> 2. AT_MOST with that size lets the list take its full content
		// height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
