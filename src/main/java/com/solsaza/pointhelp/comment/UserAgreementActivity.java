/*
 * Shows a fixed screen: onCreate only sets activity_user_agreement as the content view.
 */
package com.solsaza.pointhelp.comment;

import android.os.Bundle;

import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;

/**
 * 用户协议：正文在布局里。
 */
public class UserAgreementActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }
}
