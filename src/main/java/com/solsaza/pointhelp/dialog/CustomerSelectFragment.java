/*
 * Dialog that shows a list of DialogData items and returns the one tapped. newInstance stores the
 * list in the arguments bundle, and onCreate copies it into dataList. onCreateView binds the list
 * view and attaches an adapter over that list. A tap sends the item, with this fragment's tag, to
 * the host activity and to an optional extra listener, then closes the dialog.
 */
package com.solsaza.pointhelp.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.FragmentDialogAdapter;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerSelectFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    private static final String ARG_PARAM = "arg_param";

    private List<DialogData> dataList = new ArrayList<>();
    private FragmentDialogAdapter mAdapter;
    @BindView(R.id.fragment_dialog_list_view)
    ListView listView;
    private FragmentDialogListener dialogListener;

    public static CustomerSelectFragment newInstance(List<DialogData> content) {
        CustomerSelectFragment fragment = new CustomerSelectFragment();
        Bundle args = new Bundle();
        // The cast requires the passed list to be Serializable, such as an ArrayList; any other
        // List type fails here with a ClassCastException.
        args.putSerializable(ARG_PARAM, (Serializable) content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            dataList.clear();
            // Fragment arguments survive recreation, so a restored dialog rebuilds the same list
            // from them.
            dataList.addAll((List<DialogData>) getArguments().getSerializable(ARG_PARAM));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_select, container, false);
        ButterKnife.bind(this, view);

        mAdapter = new FragmentDialogAdapter(getActivity(), dataList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        mAdapter.notifyDataSetChanged();

        // The title bar has to be removed before the dialog sets its content, which a
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogData data = (DialogData) parent.getAdapter().getItem(position);

        // The host activity must implement FragmentDialogListener, or this cast throws. The tag
        // lets the receiver tell which dialog sent the item.
        FragmentDialogListener listener = (FragmentDialogListener) getActivity();
        listener.sendData(data, getTag());
        // The extra listener from setDialogListener is optional. It receives the same item after
        // the activity does.
        if (dialogListener != null) {
            dialogListener.sendData(data, getTag());
        }
        dismiss();
    }

    public void setDialogListener(FragmentDialogListener listener) {
        this.dialogListener = listener;
    }
}
