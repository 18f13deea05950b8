/*
 * Adds nothing to WebView except its three constructors, so scrolling and measuring inside a
 * ScrollView follow WebView's own behaviour.
 */
package cn.ml.base.widget.sample;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 放在 ScrollView 中使用的 WebView
 */
public class MLScrollWebView extends WebView {

	public MLScrollWebView(Context context) {
		super(context);
	}

	public MLScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MLScrollWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
