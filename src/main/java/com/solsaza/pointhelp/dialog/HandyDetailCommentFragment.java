/*
 * Collects a comment and hands it to the host. publish trims the text and rejects an empty one
 * with a toast. Otherwise it calls the host's sendComment and then dismisses. The dialog itself
 * sends nothing over the network.
 */
package com.solsaza.pointhelp.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ml.base.utils.MLToastUtils;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.interfaces.HandyDetailCommentInterface;

/**
 * Comment input. Publish hands the text to the host Activity, which must implement
 * HandyDetailCommentInterface and sends the comment itself.
 */
public class HandyDetailCommentFragment extends DialogFragment {

    @BindView(R.id.handy_detail_et_content)
    EditText etContent;

    /**
     * No arguments are needed, because the text lives only in the EditText.
     */
    public static HandyDetailCommentFragment newInstance() {
        return new HandyDetailCommentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_handy_detail_comment, container, false);
        ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The keyboard opens with the dialog.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return view;
    }

    @OnClick(R.id.handy_detail_tv_publish)
    void publish() {
        // Trimming first means input made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MLToastUtils.showMessage(getActivity(), "请输入评论内容");
            // Returning before dismiss keeps the dialog open with the keyboard up, so the user can
            // type again.
            return;
        }
        ((HandyDetailCommentInterface) getActivity()).sendComment(content);
        // Dismissed right after the hand-off, before the host knows whether sending worked.
        dismiss();
    }
}
