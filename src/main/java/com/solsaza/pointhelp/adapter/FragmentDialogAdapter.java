/*
 * Feeds a ListView one text row per DialogData and shows its name. The list is kept by reference,
 * not copied, so changes to it appear once the adapter is notified.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.DialogData;

import java.util.List;

/**
 * Rows of the picker dialog (CustomerSelectFragment): one name per DialogData.
 */
public class FragmentDialogAdapter extends BaseAdapter {

    private List<DialogData> mList;
    private LayoutInflater mInflater;

    public FragmentDialogAdapter(Context context, List<DialogData> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null list counts as zero rows, so getItem and getView are then never asked for a position.
     */
    @Override
    public int getCount() { return mList == null ? 0 : mList.size(); }

    @Override
    public Object getItem(int position) { return mList.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset; a null name shows as an empty row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fragment_dialog, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.item_fragment_dialog_tv_name);
        DialogData data = mList.get(position);
        tvName.setText(data.name == null ? "" : data.name);
        return convertView;
    }
}
