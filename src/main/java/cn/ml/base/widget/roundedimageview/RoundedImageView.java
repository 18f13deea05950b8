/*
 * Adds nothing to ImageView beyond its three constructors, so it draws exactly like a plain
 * ImageView; the row bindings look views up as this type.
 */
package cn.ml.base.widget.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片控件；圆角由 ImageLoader.loadRoundImage 处理，riv_* 属性不读取
 */
public class RoundedImageView extends ImageView {

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
