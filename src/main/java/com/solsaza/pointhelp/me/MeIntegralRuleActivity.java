/*
 * onCreate sets the rule layout and nothing else, so changing the rules means editing that layout
 * alone.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;

import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;

/**
 * 积分规则：正文在布局里。
 */
public class MeIntegralRuleActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_integral_rule);
    }
}
