/*
 * Confirm dialog whose message travels in the fragment arguments, so the text survives
 * re-creation. newInstance stores the text and onCreate reads it back. onCreateView shows the
 * text, and the click handler reports confirm to the host before dismissing.
 */
package com.solsaza.pointhelp.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;

/**
 * General confirm dialog showing a message. Confirm tells a host Activity that implements
 * FragmentDialogListener (kid "confirm", under this dialog's tag); both buttons close it.
 */
public class CustomerFragment extends DialogFragment {

    /**
     * Key of the message in the arguments bundle.
     */
    private static final String ARG_PARAM = "arg_param";

    /**
     * Null when the fragment is built without newInstance or given a null message. The layout's
     * own text then stays.
     */
    private String mMessage;

    public static CustomerFragment newInstance(String message) {
        CustomerFragment fragment = new CustomerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards the default-constructor path, where no arguments are set.
        if (getArguments() != null) {
            mMessage = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer, container, false);
        ButterKnife.bind(this, view);
        if (mMessage != null) {
            ((TextView) view.findViewById(R.id.dialog_customer_tv_message)).setText(mMessage);
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @OnClick({R.id.dialog_btn_confirm, R.id.dialog_btn_cancel})
    void buttonOnClick(View v) {
        // The host is checked with instanceof. A host without the listener gets no callback, but
        // the dialog still closes. getTag() is the tag given to show(), which lets one host tell
        // several dialogs apart.
        if (v.getId() == R.id.dialog_btn_confirm && getActivity() instanceof FragmentDialogListener) {
            ((FragmentDialogListener) getActivity()).sendData(new DialogData(mMessage, "confirm"), getTag());
        }
        dismiss();
    }
}
