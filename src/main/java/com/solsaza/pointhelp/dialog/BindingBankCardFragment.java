/*
 * Inflates a two-button layout into a title-less dialog. Both clicks go through one handler that
 * branches on the view id.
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

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.me.MeBalanceChangeActivity;

/**
 * Shown by the withdraw screen when no bank card is bound. Confirm opens the bank card screen and
 * closes the withdraw screen, which does not reload the card; cancel only closes the dialog.
 */
public class BindingBankCardFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_binding_bank_card, container, false);
        ButterKnife.bind(this, view);
        // Requested in onCreateView, before the dialog window is shown, so no title bar is laid
        // out.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @OnClick({R.id.dialog_btn_confirm, R.id.dialog_btn_cancel})
    void buttonOnClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_confirm://去绑定
                // The activity is captured before dismiss, which detaches the fragment. Calling
                // startActivity and then finish means Back from the bank card screen does not
                // return to the withdraw screen.
                Activity activity = getActivity();
                dismiss();
                activity.startActivity(new Intent(activity, MeBalanceChangeActivity.class));
                activity.finish();
                break;
            // Only two ids are bound, so this branch is the cancel button.
            default://取消
                dismiss();
                break;
        }
    }
}
