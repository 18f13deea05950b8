/*
 * Passes the text through the arguments bundle. newInstance stores it and onCreate reads it back.
 * onCreateView shows it once ButterKnife has bound tvContent. The dialog reports nothing to its
 * host.
 */
package com.solsaza.pointhelp.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaza.pointhelp.R;

/**
 * Shows the reply given to a comment; confirm closes it.
 */
public class HandyDetailCommentContentFragment extends DialogFragment {

    private static final String ARG_PARAM = "arg_param";

    @BindView(R.id.dialog_comment_tv_content)
    TextView tvContent;

    /**
     * Null if no arguments or a null string were given.
     */
    private String mContent;

    public static HandyDetailCommentContentFragment newInstance(String content) {
        HandyDetailCommentContentFragment fragment = new HandyDetailCommentContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContent = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_handy_detail_comment_content, container, false);
        // tvContent stays null until bind runs, so this must come before setText.
        ButterKnife.bind(this, view);
        // A null content is turned into an empty string before it is shown.
        tvContent.setText(mContent == null ? "" : mContent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Only the confirm button is bound, and it just closes the dialog.
     */
    @OnClick(R.id.dialog_handy_comment_btn_confirm)
    void buttonOnClick() {
        dismiss();
    }
}
