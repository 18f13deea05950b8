/*
 * Shows the same seller and product model as the cart, but its rows have no check boxes and no
 * listeners, so drawing never changes the data or reaches notifyModify. It inherits the list,
 * inflater, counts and positional ids from ShoppingCarExAdapter. It replaces only the two row
 * builders and the child holder.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bc.utils.ImageLoader;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.ShoppingCarData;

import java.util.List;

/**
 * Order confirmation list: the seller as group, the products being bought as children. Display
 * only, with the cart's groups and children; the cart screen has already removed the unchecked products.
 */
public class ShoppingCarPayExAdapter extends ShoppingCarExAdapter {

    public ShoppingCarPayExAdapter(Context context, List<ShoppingCarData> list) {
        super(context, list);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows keep no holder, so the name view is looked up on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shopping_car_pay_ex_group, parent, false);
        }
        ShoppingCarData data = mList.get(groupPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.item_shopping_car_pay_ex_group_tv_name);
        tvName.setText(data.name == null ? "" : data.name);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shopping_car_pay_ex_child, parent, false);
            holder = new ChildHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.item_shopping_car_pay_ex_child_iv_image);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_shopping_car_pay_ex_child_tv_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_shopping_car_pay_ex_child_tv_price);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.item_shopping_car_pay_ex_child_tv_number);
            convertView.setTag(holder);
        } else {
            // The tag set below holds this class's ChildHolder, since the parent's holder type is
            // shadowed inside this class.
            holder = (ChildHolder) convertView.getTag();
        }

        // No flag is read here: every product in productlist is drawn, so the list passed in must
        // already hold only the products being bought.
        ShoppingCarData.Product product = mList.get(groupPosition).productlist.get(childPosition);
        ImageLoader.loadImage(mContext, product.picpath, "@!small", holder.ivImage);
        holder.tvName.setText(product.name == null ? "" : product.name);
        holder.tvPrice.setText("￥" + (product.currentprice == null ? "" : product.currentprice));
        // Same text forms as the cart: a price of 12.50 shows as ￥12.50 and a num of 2 as x2.
        holder.tvNumber.setText("x" + product.num);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }

    class ChildHolder {
        ImageView ivImage;//商品图片
        TextView tvName;//商品名称
        TextView tvPrice;//单价
        TextView tvNumber;//数量
    }
}
