/*
 * Feeds an ExpandableListView from a list of SelectCommunityData, with one group row per entry and
 * one child row per village in its villagelist. A row view is inflated only when no recycled view
 * is passed in. Each call sets every shown value again, so reused rows never keep old text. Ids
 * are plain positions and are declared unstable.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.SelectCommunityData;

import java.util.List;

/**
 * Committees as groups, their villages (SelectCommunityData.Community) as children. It keeps the
 * caller's list, so refilling that list and notifying is enough.
 */
public class SelectCommunityAdapter extends BaseExpandableListAdapter {

    /**
     * Not copied, so group and child counts follow whatever the caller's list holds at the time of
     * each call.
     */
    private List<SelectCommunityData> mList;
    private LayoutInflater mInflater;

    public SelectCommunityAdapter(Context context, List<SelectCommunityData> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() { return mList.size(); }

    @Override
    public int getChildrenCount(int groupPosition) {
        // villagelist is null when the JSON has no such key.
        List<SelectCommunityData.Community> children = mList.get(groupPosition).villagelist;
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) { return mList.get(groupPosition); }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildView reads its village through this method and casts the result back to
        // SelectCommunityData.Community.
        return mList.get(groupPosition).villagelist.get(childPosition);
    }

    /**
     * Ids repeat across levels: group 2 and the child at position 2 of any group both return 2,
     * and hasStableIds below reports them as not stable.
     */
    @Override
    public long getGroupId(int groupPosition) { return groupPosition; }

    @Override
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }

    @Override
    public boolean hasStableIds() { return false; }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With attachToRoot false, the parent only supplies layout params and the list adds
            // the row itself.
            convertView = mInflater.inflate(R.layout.item_select_community_group, parent, false);
        }
        SelectCommunityData data = mList.get(groupPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.item_select_community_group_tv_name);
        tvName.setText(data.name == null ? "" : data.name);
        TextView tvArrow = (TextView) convertView.findViewById(R.id.item_select_community_group_tv_arrow);
        // The arrow is recomputed on every draw, so expanding or collapsing flips it once the list
        // redraws the group.
        tvArrow.setText(isExpanded ? "▲" : "▼");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_community_child, parent, false);
        }
        SelectCommunityData.Community data = (SelectCommunityData.Community) getChild(groupPosition, childPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.item_select_community_child_tv_name);
        tvName.setText(data.name == null ? "" : data.name);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // A village row must be selectable, or the screen's OnChildClickListener never runs.
        return true;
    }
}
