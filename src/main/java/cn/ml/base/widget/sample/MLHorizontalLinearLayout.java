/*
 * Only forwards two constructors to LinearLayout, so orientation and every other behaviour come
 * from LinearLayout and its XML attributes.
 */
package cn.ml.base.widget.sample;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout（默认水平方向）
 */
public class MLHorizontalLinearLayout extends LinearLayout {

	public MLHorizontalLinearLayout(Context context) {
		super(context);
	}

	public MLHorizontalLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
