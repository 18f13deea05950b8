package cn.ml.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：每一项由 itemLayoutResId 生成，子类在 setItemData 中填充
 */
public abstract class MLAdapterBase<T> extends BaseAdapter {

	protected Context mContext;
	private int mItemLayoutResId;
	private List<T> mList = new ArrayList<T>();

	public MLAdapterBase(Context context, int itemLayoutResId) {
		this.mContext = context;
		this.mItemLayoutResId = itemLayoutResId;
	}

	/** 设置数据并刷新，null 视为空列表 */
	public void setData(List<T> list) {
		mList = list == null ? new ArrayList<T>() : list;
		notifyDataSetChanged();
	}

	/** 追加数据（分页） */
	public void addData(List<T> list) {
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public List<T> getList() {
		return mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < 0 || position >= mList.size()) {
			return null;
		}
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(mItemLayoutResId, parent, false);
		}
		setItemData(view, (T) getItem(position), position);
		return view;
	}

	protected abstract void setItemData(View view, T data, int position);
}
