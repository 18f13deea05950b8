/*
 * Replaces Robolectric's TabHost and TabSpec shadows with empty ones, so tab indicators are placed
 * by TabHost's own code in the tab bar.
 */
package com.solsaza.pointhelp;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric, whose built-in shadow puts each tab's
 * indicator on the host itself instead of in the tab bar.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
