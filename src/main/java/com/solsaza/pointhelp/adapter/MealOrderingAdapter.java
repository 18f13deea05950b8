/*
 * Holds the rows of a meal-ordering list, where each row has a check box, a name, a price, a
 * weekday, an image and a quantity stepper. Check state is kept twice: in a position-keyed array
 * that restores the box when a row view is reused, and in each item's isCheck field. Quantity is
 * kept in each item's number field. Every check click, quantity change and select-all calls back
 * into the registered MealOrderingInterface. That listener must be set before any of these can
 * happen. selectAll and delete change the caller's own list and then redraw.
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
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bc.utils.ImageLoader;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.interfaces.MealOrderingInterface;
import com.solsaza.pointhelp.model.MealMenuData;

import java.util.List;

import me.wangyuwei.shoppoing.ShoppingView;

/**
 * @描述: 配餐点餐适配器
 */

public class MealOrderingAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    private Context mContext;
    /**
     * The caller's list itself, not a copy, so delete and selectAll change what the caller holds.
     */
    private List<MealMenuData> mList;
    private LayoutInflater mInflater;//装载布局
    /**
     * Position to checked state. It outlives the reused CheckBox views and is keyed by position,
     * so it is cleared whenever positions shift.
     */
    private SparseBooleanArray mCheckArray;
    /**
     * Used without a null check by the click handlers and selectAll, so it must be set before rows
     * can be clicked.
     */
    private MealOrderingInterface mealOrderingInterface;

    public MealOrderingAdapter(Context context, List<MealMenuData> list) {
        mContext = context;
        mList = list;
        mCheckArray = new SparseBooleanArray();
        mInflater = LayoutInflater.from(mContext);
    }

    public void setMealOrderingInterfaceListener(MealOrderingInterface mealOrderingInterface) {
        // Rejects null at once with a NullPointerException instead of failing later inside a click
        // handler.
        if (mealOrderingInterface == null) throw new NullPointerException("MealOrderingInterface not null");
        this.mealOrderingInterface = mealOrderingInterface;
    }

    @Override
    public int getCount() { return mList.size(); }

    @Override
    public Object getItem(int position) { return mList.get(position); }

    /**
     * Uses the position as the id, so ids change when earlier items are deleted.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MealMenuData orderingData = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_meal_ordering, null);
            holder.mCheck = (CheckBox) convertView.findViewById(R.id.item_meal_ordering_cb_check);
            holder.mDate = (TextView) convertView.findViewById(R.id.item_meal_ordering_tv_date);
            holder.mPrice = (TextView) convertView.findViewById(R.id.item_meal_ordering_tv_price);
            holder.mName = (TextView) convertView.findViewById(R.id.item_meal_ordering_tv_name);
            holder.mImage = (RoundedImageView) convertView.findViewById(R.id.item_meal_ordering_iv_image);
            holder.mShopping = (ShoppingView) convertView.findViewById(R.id.shopping_view);
            // The tag is set here on first inflation and again when the row is recycled, so
            // onCheckedChanged records the state under the position currently shown.
            holder.mCheck.setTag(position);
            // The adapter itself listens for check changes, so every setChecked call on this box,
            // including ones made in code, writes to mCheckArray.
            holder.mCheck.setOnCheckedChangeListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.mCheck.setTag(position);
        }

        holder.mName.setText(orderingData.name == null ? "" : orderingData.name);
        String price = orderingData.price == null ? "0" : orderingData.price;
        // A null price shows as "￥0". A price of "15" shows as "￥15".
        holder.mPrice.setText("￥" + price);
        holder.mDate.setText(orderingData.weekname == null ? "" : orderingData.weekname);
        ImageLoader.loadRoundImage(mContext, orderingData.picpath, "@!small", holder.mImage);

        // Runs after the tag update above, so the change this triggers is stored under the current
        // position. A position with no entry shows unchecked.
        holder.mCheck.setChecked(mCheckArray.get(position, false));

        final ViewHolder holder1 = holder;
        holder.mShopping.setOnShoppingClickListener(new ShoppingView.ShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                // Adding an item checks its row. The state is stored under the captured position,
                // and setChecked then updates the box and the item's isCheck.
                mCheckArray.put(position,true);
                holder1.mCheck.setChecked(true);
                orderingData.isCheck = holder1.mCheck.isChecked();
                orderingData.number = num;
                mealOrderingInterface.notification();
            }

            @Override
            public void onMinusClick(int num) {
                // When the item's current number is 1 or less, the click leaves the item unchanged
                // and the listener is not called.
                if (orderingData.number <= 1) return;
                orderingData.isCheck = holder1.mCheck.isChecked();
                orderingData.number = num;
                mealOrderingInterface.notification();
            }
        });

        // Copies the box state into the item after a user click. The array has already been
        // updated through onCheckedChanged.
        holder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderingData.isCheck = holder1.mCheck.isChecked();
                mealOrderingInterface.notification();
            }
        });

        return convertView;
    }

    /**
     * Returns the same list the adapter renders and edits.
     */
    public List<MealMenuData> getList() { return mList; }

    class ViewHolder {
        CheckBox mCheck;//勾选按钮
        TextView mDate;//日期（例：星期一）
        TextView mPrice;//价格（例：15元）
        TextView mName;//店铺名称
        RoundedImageView mImage;//店铺图片

        ShoppingView mShopping;
        ImageButton mMinus;//减号
        TextView mCount;//计数
        ImageButton mPlus;//加号
    }

    /**
     * The tag is the Integer position set in getView. onAddClick and selectAll also write to this
     * array directly.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        //每当checkbox的状态发生改变时，记录下当前CheckBox的状态
        mCheckArray.put((Integer) compoundButton.getTag(),isCheck);
    }

    /**
     * Gives every position an explicit entry, so with 3 items the keys 0, 1 and 2 all get isAll.
     * Each item's isCheck is set to match. The rows are then redrawn and the listener is told.
     */
    public void selectAll(boolean isAll) {
        int size = mList.size();
        mCheckArray.clear();
        if (isAll) {
            for (int i = 0; i < size; i++) {
                mCheckArray.put(i,true);
                mList.get(i).isCheck = true;
            }
        } else {
            for (int i = 0; i < size; i++) {
                mCheckArray.put(i,false);
                mList.get(i).isCheck = false;
            }
        }
        notifyDataSetChanged();
        mealOrderingInterface.notification();
    }

    public void delete(List<MealMenuData> list) {
        // A null or empty list leaves the adapter untouched and triggers no redraw.
        if (list == null || list.isEmpty()) return;
        mList.removeAll(list);
        // Removal shifts positions, so the stored states are dropped and every row shows
        // unchecked. The items' isCheck fields keep their values.
        mCheckArray.clear();
        notifyDataSetChanged();
    }

}
