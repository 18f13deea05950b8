/*
 * Shows a feedback conversation as a list where each item is drawn with one of two layouts, chosen
 * by the item's type value. getItemViewType reads that value. When no view is offered for reuse,
 * getView inflates the right-hand or left-hand row layout and caches its child views in a holder
 * stored as the view's tag. It then writes the item's content and creation time. The constructor
 * stores the given list itself, and every count, item and type lookup reads it directly.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeSettingSuggestData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MeSettingSuggestAdapter extends BaseAdapter {
    /**
     * Type value for rows drawn with the right-hand layout; an item's type field is expected to be
     * this or MESSAGE_LEFT.
     */
    public static final int MESSAGE_RIGHT = 0;
    public static final int MESSAGE_LEFT = 1;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<MeSettingSuggestData> mList;

    public MeSettingSuggestAdapter(Context context, List<MeSettingSuggestData> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list recycles views per view type, so a reused view comes from a row of the same type
     * and the tag cast matches that case's holder class. Cases use the literals 0 and 1, which are
     * the values of MESSAGE_RIGHT and MESSAGE_LEFT.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MeSettingSuggestData data = (MeSettingSuggestData) getItem(i);
        int type = getItemViewType(i);
        ViewHolderRight viewHolderRight = new ViewHolderRight();
        ViewHolderLeft viewHolderLeft = new ViewHolderLeft();
        switch (type) {
            case 0:
                if (view == null) {
                    view = mInflater.inflate(R.layout.item_setting_suggest_right, null);
                    viewHolderRight.rIvHead = (CircleImageView) view.findViewById(R.id.item_me_setting_suggest_right_iv_head);
                    viewHolderRight.rTvContent = (TextView) view.findViewById(R.id.item_me_setting_suggest_right_tv_content);
                    viewHolderRight.rTvTime = (TextView) view.findViewById(R.id.item_me_setting_suggest_right_tv_time);
                    view.setTag(viewHolderRight);
                } else {
                    viewHolderRight = (ViewHolderRight) view.getTag();
                }
                // A null content or created value is shown as empty text; the same holds for the
                // left-hand case below.
                viewHolderRight.rTvContent.setText(data.content == null ? "" : data.content);
                viewHolderRight.rTvTime.setText(data.created == null ? "" : data.created);
                break;
            case 1:
                if (view == null) {
                    view = mInflater.inflate(R.layout.item_setting_suggest_left, null);
                    viewHolderLeft.lIvHead = (CircleImageView) view.findViewById(R.id.item_me_setting_suggest_left_iv_head);
                    viewHolderLeft.lTvContent = (TextView) view.findViewById(R.id.item_me_setting_suggest_left_tv_content);
                    viewHolderLeft.lTvTime = (TextView) view.findViewById(R.id.item_me_setting_suggest_left_tv_time);
                    view.setTag(viewHolderLeft);
                } else {
                    viewHolderLeft = (ViewHolderLeft) view.getTag();
                }
                viewHolderLeft.lTvContent.setText(data.content == null ? "" : data.content);
                viewHolderLeft.lTvTime.setText(data.created == null ? "" : data.created);
                break;
        }
        return view;
    }

    /**
     * Android expects a result from 0 up to getViewTypeCount minus one, so each item's type must
     * be 0 or 1 here.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    /**
     * The position doubles as the ID, so an item's ID changes when it moves in the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolderRight {
        CircleImageView rIvHead;
        TextView rTvContent;
        TextView rTvTime;
    }

    class ViewHolderLeft {
        CircleImageView lIvHead;
        TextView lTvContent;
        TextView lTvTime;
    }
}
