/*
 * Only sets the content view in onCreate; the screen has no data loading, click handling or state
 * of its own.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;

import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;

/**
 * 如何获取积分：正文在布局里。
 */
public class MeHowToGetIntegralActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_how_to_get_integral);
    }
}
