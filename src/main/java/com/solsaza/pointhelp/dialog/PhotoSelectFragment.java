/*
 * Photo-source picker in a transparent, full-screen dialog. Each button hands the choice to
 * MLPhotoUtil with the host activity and then closes the dialog.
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

import cn.ml.base.utils.photo.MLPhotoUtil;

import com.solsaza.pointhelp.R;

/**
 * Photo source picker: album or camera. The pick is started from the host Activity, so its
 * onActivityResult sees the request codes 100 (album) and 101 (camera) unchanged.
 */
public class PhotoSelectFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_select, container, false);
        ButterKnife.bind(this, view);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
        // Full-screen transparent window: the layout draws the sheet at the bottom.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @OnClick({R.id.photo_select_btn_album, R.id.photo_select_btn_camera, R.id.photo_select_btn_cancel})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.photo_select_btn_album://相册
                // The pick is started before dismiss, while getActivity still returns the host.
                MLPhotoUtil.choose(getActivity(), 0);
                dismiss();
                break;
            case R.id.photo_select_btn_camera://相机
                MLPhotoUtil.choose(getActivity(), 1);
                dismiss();
                break;
            // Cancel, or any other id, only closes the dialog.
            default://取消
                dismiss();
                break;
        }
    }
}
