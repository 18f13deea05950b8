// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview): a ListView whose rows offer the
// menu built by the SwipeMenuCreator. Swiping a row to the left slides its content aside and shows
// the menu buttons at its right end; swiping right or touching elsewhere closes it. A button tap
// is reported as (position, menu, index); a listener answer of false closes the menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuItemClickListener;

    private int mOpenPosition = INVALID_POSITION;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownPosition = INVALID_POSITION;
    private boolean mSwiping;
    // Set when a touch only closed an open menu; the rest of that gesture is dropped.
    private boolean mSwallow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onDown(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    startSwipe(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mSwallow) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mSwallow = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && onDown(ev)) {
            return true;
        }
        if (!mSwiping && action == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            startSwipe(ev);
        }
        if (mSwiping) {
            if (action == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - mDownX;
                if (dx < -mTouchSlop) {
                    // The menu snaps fully open as soon as the finger passes the slop, unlike the
                    // library, where the row follows the finger and settles with an animation.
                    openMenu(mDownPosition);
                } else if (dx > mTouchSlop) {
                    closeMenu();
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mSwiping = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    // Records the touch start; returns true when the touch only closes an open menu.
    private boolean onDown(MotionEvent ev) {
        mSwallow = false;
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
        if (mOpenPosition != INVALID_POSITION && !isInOpenMenu(ev)) {
            closeMenu();
            mSwallow = true;
            return true;
        }
        return false;
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        return dx > mTouchSlop && dx > dy;
    }

    private void startSwipe(MotionEvent ev) {
        mSwiping = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Clears the list's own pressed state and pending click.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean isInOpenMenu(MotionEvent ev) {
        MenuRow row = visibleRow(mOpenPosition);
        if (row == null) {
            return false;
        }
        return ev.getY() >= row.getTop() && ev.getY() < row.getBottom()
                && ev.getX() >= row.getRight() - row.menuWidth() && ev.getX() < row.getRight();
    }

    // ---- opening and closing ----

    private MenuRow visibleRow(int position) {
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    private void openMenu(int position) {
        if (position == mOpenPosition) {
            return;
        }
        MenuRow row = visibleRow(position);
        if (row == null || !row.hasMenu()) {
            return;
        }
        closeMenu();
        mOpenPosition = position;
        row.open();
    }

    private void closeMenu() {
        MenuRow row = visibleRow(mOpenPosition);
        if (row != null) {
            row.close();
        }
        mOpenPosition = INVALID_POSITION;
    }

    private void onMenuItemClick(int position, SwipeMenu menu, int index) {
        boolean keepOpen = mMenuItemClickListener != null
                && mMenuItemClickListener.onMenuItemClick(position, menu, index);
        if (!keepOpen) {
            closeMenu();
        }
    }

    // ---- rows ----

    /** A row: the adapter's view on top of the menu buttons, which show when it slides left. */
    private class MenuRow extends FrameLayout {

        private final View mContent;
        private final LinearLayout mMenuView;
        private int mMenuWidth;

        MenuRow(Context context, View content) {
            super(context);
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.END));
            mContent = content;
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                    lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
        }

        void bind(final int position) {
            mMenuView.removeAllViews();
            mMenuWidth = 0;
            if (mMenuCreator != null) {
                final SwipeMenu menu = new SwipeMenu();
                // The creator runs on every bind, so on each getView, unlike the library, which
                // builds a row's menu only when it makes a new row view.
                mMenuCreator.create(menu);
                List<SwipeMenuItem> items = menu.getMenuItems();
                for (int i = 0; i < items.size(); i++) {
                    final int index = i;
                    SwipeMenuItem item = items.get(i);
                    TextView button = new TextView(getContext());
                    button.setGravity(Gravity.CENTER);
                    button.setText(item.getTitle());
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                    button.setTextColor(item.getTitleColor());
                    button.setBackground(item.getBackground());
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onMenuItemClick(position, menu, index);
                        }
                    });
                    mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    mMenuWidth += item.getWidth();
                }
            }
            if (position == mOpenPosition && hasMenu()) {
                open();
            } else {
                close();
            }
        }

        boolean hasMenu() {
            return mMenuView.getChildCount() > 0;
        }

        int menuWidth() {
            return mMenuWidth;
        }

        void open() {
            mMenuView.setVisibility(VISIBLE);
            mContent.setTranslationX(-mMenuWidth);
        }

        void close() {
            mMenuView.setVisibility(INVISIBLE);
            mContent.setTranslationX(0);
        }
    }

    /** Wraps the caller's adapter so each row gets its menu; everything else is passed through. */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = mAdapter.getView(position, row == null ? null : row.mContent, parent);
            if (row == null || row.mContent != content) {
                row = new MenuRow(parent.getContext(), content);
            }
            row.bind(position);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
