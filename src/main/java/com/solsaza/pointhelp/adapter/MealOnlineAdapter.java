/*
 * Lists meals that can be selected to go online, each row with a check box, weekday name, image,
 * name and price. Check state is kept per list position, so recycled rows show the right state. A
 * click copies the new state into the meal's isCheck field and reports the meal through
 * MealOnlineCarInterface. setOnlineCarInterface must be called before the user can click a box,
 * because the click handler uses that interface directly.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.bc.utils.ImageLoader;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.interfaces.MealOnlineCarInterface;
import com.solsaza.pointhelp.model.MealMenuData;

import java.util.List;

/**
 * Des:餐品上线
 */

public class MealOnlineAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MealMenuData> mList;
    /**
     * Keyed by list position, not by meal, so states stay with positions if the list is reordered;
     * a position never stored reads as unchecked.
     */
    private SparseBooleanArray isChecks;
    private MealOnlineCarInterface onlineCarInterface;

    public MealOnlineAdapter(Context context, List<MealMenuData> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
        isChecks = new SparseBooleanArray();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final MealMenuData data = mList.get(i);
        ViewHolder viewHolder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_meal_online, null);
            viewHolder = new ViewHolder();
            viewHolder.mCheck = (CheckBox) view.findViewById(R.id.item_meal_online_cb_check);
            viewHolder.mDate = (TextView) view.findViewById(R.id.item_meal_online_tv_date);
            viewHolder.mImage = (RoundedImageView) view.findViewById(R.id.item_meal_online_iv_image);
            viewHolder.mName = (TextView) view.findViewById(R.id.item_meal_online_tv_name);
            viewHolder.mPrice = (TextView) view.findViewById(R.id.item_meal_online_tv_price);
            // Attached once per inflated view; it reads the row position from the box's tag each
            // time the state changes.
            viewHolder.mCheck.setOnCheckedChangeListener(this);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //绑定tag
        viewHolder.mCheck.setTag(i);
        //防止重用，设置状态
        viewHolder.mCheck.setChecked(isChecks.get(i, false));
        // A new handler replaces the old one on each call, so it always refers to the meal now at
        // this row's position. CheckBox toggles before its click handler runs, so isChecked
        // already gives the new state.
        viewHolder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                data.isCheck = checkBox.isChecked();
                onlineCarInterface.carNumberUpdate(data);
            }
        });
        viewHolder.mName.setText(data.name == null ? "" : data.name);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", viewHolder.mImage);
        viewHolder.mDate.setText(data.weekname == null ? "" : data.weekname);
        // A missing price leaves only the yuan sign, whereas MealMenuAdapter shows zero.
        String price = data.price == null ? "" : data.price;
        viewHolder.mPrice.setText("￥"+price);
        return view;
    }

    public void setOnlineCarInterface(MealOnlineCarInterface onlineCarInterface) {
        // A null interface is rejected at once here rather than failing later inside a click.
        if (onlineCarInterface == null){
            throw new NullPointerException("OnlineNumberInterface not null");
        }
        this.onlineCarInterface = onlineCarInterface;
    }

    /**
     * Runs for user toggles and for the setChecked call in getView. It relies on the tag holding
     * the current position, which getView sets before restoring the state, so a recycled box never
     * writes under its previous row's position.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
        isChecks.put((Integer) compoundButton.getTag(), status);
    }

    class ViewHolder {
        CheckBox mCheck;
        RoundedImageView mImage;
        TextView mName;
        TextView mDate;
        TextView mPrice;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
