/*
 * Fills two text views when created: the application label from the package manager, and the
 * version name from ToolsUtil with a 版本 prefix.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.widget.TextView;

import cn.bc.base.BaseAct;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;

/**
 * 关于我们：应用名称和版本号。
 */
public class MeSettingAboutActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_about);

        TextView tvName = (TextView) findViewById(R.id.me_setting_about_tv_name);
        TextView tvVersion = (TextView) findViewById(R.id.me_setting_about_tv_version);

        tvName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // A failure while reading the version is only printed, so the screen still opens with the
        // version text left as the layout set it.
        try {
            tvVersion.setText("版本 " + ToolsUtil.getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
