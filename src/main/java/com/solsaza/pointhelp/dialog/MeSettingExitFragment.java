/*
 * Log-out confirmation. Confirm wipes the cached member and app state, finishes the tracked
 * screens, and then opens the login screen. The activity reference is captured up front, because
 * it is still used after the fragment is dismissed.
 */
package com.solsaza.pointhelp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.APP;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.MLAppManager;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.comment.LoginActivity;

/**
 * Asks before logging out. Confirm clears the member the same way a 30000 reply does, closes the
 * open screens and opens the login screen; cancel only closes the dialog.
 */
public class MeSettingExitFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_me_setting_exit, container, false);
        ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @OnClick({R.id.dialog_btn_confirm, R.id.dialog_btn_cancel})
    void buttonOnClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_confirm://退出登录
                // dismiss detaches the fragment, after which getActivity may return null. The
                // captured instance is used for AppExit and for starting the login screen.
                Activity activity = getActivity();
                // Three stores are cleared: the cached member, APP's state and the first-install
                // flag.
                MLAppDiskCache.cleanUser();
                APP.clean();
                MLAppDiskCache.cleanInstallFirstTime();
                dismiss();
                // The tracked screens are finished first, so Back from the login screen leaves the app.
                MLAppManager.getAppManager().AppExit(activity);
                // The login screen is started from the captured activity after AppExit has run.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
            // Any id other than confirm only closes the dialog, with nothing cleared.
            default://取消
                dismiss();
                break;
        }
    }
}
