/*
 * Full-screen dialog with a transparent background that offers three payment buttons and a cancel
 * button. onCreateView binds the clicks and creates one DialogData that every choice reuses. A
 * choice fills its name and kid, sends it with the fragment's tag to the listener set through
 * setDialogListener, and then dismisses the dialog.
 */
package com.solsaza.pointhelp.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;

public class PaySelectFragment extends DialogFragment {

    private FragmentDialogListener listener;
    private DialogData mDialogData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_select, container, false);
        ButterKnife.bind(this, view);
        // One instance is reused, so each click overwrites name and kid on the same object the
        // listener may still hold.
        mDialogData = new DialogData();

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
        // Matching the parent in both directions with a transparent window background makes the
        // inflated layout cover the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @OnClick({R.id.pay_select_btn_Wx, R.id.pay_select_btn_Zfb, R.id.pay_select_btn_balance, R.id
            .pay_select_btn_cancel})
    void OnClick(View v) {
        // Each payment button pairs a name with a kid code. Without a listener the choice is
        // dropped and the dialog just closes. Any other id, which here is the cancel button, only
        // dismisses.
        switch (v.getId()) {
            case R.id.pay_select_btn_balance://余额支付
                if (listener != null) {
                    mDialogData.name = "余额";
                    mDialogData.kid = "4";
                    listener.sendData(mDialogData, getTag());
                }
                dismiss();
                break;
            case R.id.pay_select_btn_Wx://微信支付
                if (listener != null) {
                    mDialogData.name = "微信";
                    mDialogData.kid = "2";
                    listener.sendData(mDialogData, getTag());
                }
                dismiss();
                break;
            case R.id.pay_select_btn_Zfb://支付宝支付
                if (listener != null) {
                    mDialogData.name = "支付宝";
                    mDialogData.kid = "3";
                    listener.sendData(mDialogData, getTag());
                }
                dismiss();
                break;
            default://取消
                dismiss();
                break;
        }
    }

    public void setDialogListener(FragmentDialogListener listener) {
        this.listener = listener;
    }
}
