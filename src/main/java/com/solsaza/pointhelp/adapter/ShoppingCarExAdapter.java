/*
 * Backs an ExpandableListView of a cart held as ShoppingCarData sellers, each with a productlist.
 * Rows are reused through holder objects stored in each view's tag. Every bind rewrites all values
 * and replaces the box's click listener, so a recycled row never acts on an earlier item. A box
 * click writes into the shared model first and then goes through notifyModify.
 * ShoppingCarPayExAdapter reuses the data methods and replaces the row views.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bc.utils.ImageLoader;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.interfaces.ShoppingCarModifyInterface;
import com.solsaza.pointhelp.model.ShoppingCarData;

import java.util.List;

/**
 * Shopping cart: sellers as groups, their products as children, each row with a check box. The
 * flags live on the data (ShoppingCarData.isChecked, Product.isCheck); after every box change the
 * screen is told the group position through ShoppingCarModifyInterface and recomputes the rest.
 */
public class ShoppingCarExAdapter extends BaseExpandableListAdapter {

    protected Context mContext;
    protected List<ShoppingCarData> mList;
    protected LayoutInflater mInflater;
    /**
     * Optional; while it is null, notifyModify falls back to redrawing the list with
     * notifyDataSetChanged.
     */
    private ShoppingCarModifyInterface mListener;

    /**
     * Keeps the caller's list itself: the screen refills and trims it and then notifies.
     */
    public ShoppingCarExAdapter(Context context, List<ShoppingCarData> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setModifyNotificationListener(ShoppingCarModifyInterface listener) {
        this.mListener = listener;
    }

    /**
     * Returns the same list the adapter reads, so changes made through it show after the next
     * notify.
     */
    public List<ShoppingCarData> getList() { return mList; }

    @Override
    public int getGroupCount() { return mList.size(); }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ShoppingCarData.Product> products = mList.get(groupPosition).productlist;
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getGroup(int groupPosition) { return mList.get(groupPosition); }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).productlist.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) { return groupPosition; }

    @Override
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }

    @Override
    public boolean hasStableIds() { return false; }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shopping_car_ex_group, parent, false);
            holder = new GroupHolder();
            holder.cbCheck = (CheckBox) convertView.findViewById(R.id.item_shopping_car_ex_group_cb_check);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_shopping_car_ex_group_tv_name);
            convertView.setTag(holder);
        } else {
            // The tag was set to a GroupHolder when the row was inflated, so the views are looked
            // up once per inflated row.
            holder = (GroupHolder) convertView.getTag();
        }

        final ShoppingCarData data = mList.get(groupPosition);
        holder.tvName.setText(data.name == null ? "" : data.name);
        holder.cbCheck.setChecked(data.isChecked);
        // A click listener, not a checked-change one, so setChecked above never counts as a change.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled by the time onClick runs, so isChecked is the new
                // state. Tapping an unchecked seller gives true, and the loop below then marks
                // every product of that seller true.
                boolean checked = ((CheckBox) view).isChecked();
                data.isChecked = checked;
                // The seller's box sets all its products before the screen re-derives the seller's state.
                if (data.productlist != null) {
                    for (ShoppingCarData.Product product : data.productlist) {
                        product.isCheck = checked;
                    }
                }
                // Runs after the model is updated, so the listener or the redraw sees the new
                // seller and product flags.
                notifyModify(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shopping_car_ex_child, parent, false);
            holder = new ChildHolder();
            holder.cbCheck = (CheckBox) convertView.findViewById(R.id.item_shopping_car_ex_child_cb_check);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.item_shopping_car_ex_child_iv_image);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_shopping_car_ex_child_tv_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_shopping_car_ex_child_tv_price);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.item_shopping_car_ex_child_tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // Final so the listener captures this row's product. Rebinding a recycled row replaces the
        // listener, so the listener never writes into the product shown there before.
        final ShoppingCarData.Product product = mList.get(groupPosition).productlist.get(childPosition);
        ImageLoader.loadImage(mContext, product.picpath, "@!small", holder.ivImage);
        holder.tvName.setText(product.name == null ? "" : product.name);
        // A null currentprice leaves just the currency sign. A currentprice of 12.50 shows as
        // ￥12.50, and a num of 3 on the next line shows as x3.
        holder.tvPrice.setText("￥" + (product.currentprice == null ? "" : product.currentprice));
        holder.tvNumber.setText("x" + product.num);
        holder.cbCheck.setChecked(product.isCheck);
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this product's flag changes here; the seller's isChecked is left as it was.
                product.isCheck = ((CheckBox) view).isChecked();
                notifyModify(groupPosition);
            }
        });
        return convertView;
    }

    /**
     * Product rows are not selectable, and their check boxes take the taps.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }

    /**
     * Exactly one of the two runs. With a listener, the screen decides what to update from the
     * group position. Without one, the adapter redraws all rows from the changed flags.
     */
    private void notifyModify(int groupPosition) {
        if (mListener != null) {
            mListener.notification(groupPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Cached in the group row's tag so findViewById runs only when the row is first inflated.
     */
    class GroupHolder {
        CheckBox cbCheck;//商家勾选框
        TextView tvName;//商家名称
    }

    /**
     * Same caching for product rows; ShoppingCarPayExAdapter declares its own ChildHolder without
     * the box.
     */
    class ChildHolder {
        CheckBox cbCheck;//商品勾选框
        ImageView ivImage;//商品图片
        TextView tvName;//商品名称
        TextView tvPrice;//单价
        TextView tvNumber;//数量
    }
}
