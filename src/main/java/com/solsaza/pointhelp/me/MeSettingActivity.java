/*
 * Settings screen that shows the cached user's phone number, the app version name and the cache
 * size, and routes taps to sub-screens, cache clearing, an update check or an exit dialog. All
 * three labels are filled only when a user is cached. The update check sends the version code to
 * the server and hands the returned link and details to MLUpdateManager, choosing the constructor
 * by the reply's enforce flag.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.MLUpdateManager;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.dialog.MeSettingExitFragment;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.VersionData;
import com.solsaza.pointhelp.service.CmService;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的——设置
 */

public class MeSettingActivity extends BaseAct {
  /**
   * Filled in onCreate; the phone and version labels are written once, while the cache label is
   * also refreshed after clearing.
   */
  @BindView(R.id.me_setting_tv_phone)   TextView    tvPhone;
  @BindView(R.id.me_setting_tv_clean)   TextView    tvClean;
  @BindView(R.id.me_setting_tv_version) TextView    tvVersion;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_setting);

    ButterKnife.bind(this);

    initData();
  }

  private void initData() {
    UserData userData = MLAppDiskCache.getUser();
    // With no cached user, all three labels keep their layout text.
    if (userData != null) {
      tvPhone.setText(userData.mobile);

      // Version and size share one try, so if reading the version throws, the size is not read
      // either and the error is only printed.
      try {
        String version = ToolsUtil.getVersionName(this);
        tvVersion.setText(version);
        String size = ToolsUtil.getCacheSize(this);
        tvClean.setText(size);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @OnClick({R.id.me_setting_tv_password, R.id.me_setting_ll_phone, R.id.me_setting_tv_suggest,
    R.id.me_setting_tv_issue, R.id.me_setting_tv_us, R.id.me_setting_btn_exit, R.id.me_setting_ll_update,
  R.id.me_setting_ll_clean})
  void OnClick(View view) {
    // Handles eight ids: the first five open other screens, and the rest act on this screen or
    // show a dialog.
    switch (view.getId()) {
      case R.id.me_setting_tv_password:
        startAct(this, MeSettingModifyPswActivity.class);
        break;
      case R.id.me_setting_ll_phone:
        startAct(this, MeSettingModifyPhoneActivity.class);
        break;
      case R.id.me_setting_tv_suggest:
        startAct(this, MeSettingSuggestActivity.class);
        break;
      case R.id.me_setting_tv_issue:
        startAct(this, MeSettingIssueActivity.class);
        break;
      case R.id.me_setting_tv_us:
        startAct(this, MeSettingAboutActivity.class);
        break;
      case R.id.me_setting_ll_clean:
        // The size is read again after clearing so the label shows what remains; if either call
        // throws, the old size stays shown.
        try {
          ToolsUtil.clearAllCache(this);
          String size = ToolsUtil.getCacheSize(this);
          tvClean.setText(size);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.me_setting_ll_update:
        try {
          // The version code, not the name shown in tvVersion, is sent; if reading it throws, no
          // request is made.
          String version = ToolsUtil.getVersionCode(this);
          checkVersion(version);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.me_setting_btn_exit:
        MeSettingExitFragment fragment = new MeSettingExitFragment();
        fragment.show(getSupportFragmentManager(), "exit");
        break;
    }
  }

  /**
   * Sends the version with dev fixed at "0" and expects a VersionData reply. When enforce is
   * exactly "1", the manager gets an extra true argument; any other value, including null, uses
   * the three-argument form, and both paths then call checkUpdateInfo.
   */
  private void checkVersion(String version) {
    Map<String, String> parame = new HashMap<>();
    parame.put("version", version);
    parame.put("dev", "0");

    MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.UP_GRADE_VERSION, parame,
      VersionData.class, CmService.getInstance());
    loadData(this, "", requestMessage, new IHttpResultSuccess() {
      @Override
      public void success(MLHttpType.RequestType requestType, Object obj) {
        VersionData versionData = (VersionData) obj;
        MLUpdateManager updateManager;
        if (TextUtils.equals(versionData.enforce, "1")) {
          updateManager = new MLUpdateManager(MeSettingActivity.this,versionData.updateurl,versionData.detail,true);
        } else {
          updateManager = new MLUpdateManager(MeSettingActivity.this,versionData.updateurl,versionData.detail);
        }
        updateManager.checkUpdateInfo();
      }
    });
  }
}
