/*
 * Shows a full-width dropdown list in a popup over a dark translucent background. The constructors
 * store the adapter, listener and context, then call init. init inflates the layout, binds the
 * list with ButterKnife, wires adapter and clicks, and configures the window. Each item tap is
 * forwarded to the caller's listener, and then the popup closes.
 */
package com.solsaza.pointhelp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaza.pointhelp.R;

public class PopListView extends PopupWindow{

    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;
    private Context _context;
    /**
     * Filled by ButterKnife.bind in init, so it is null before that call.
     */
    @BindView(R.id.pop_city)
    ListView mListCity;
    private View mView;

    public PopListView(Activity context, ListAdapter adapter, AdapterView.OnItemClickListener listener, View view) {
        super(context);
        this.mAdapter = adapter;
        this._context = context;
        this.mListener = listener;
        this.mView = view;
        init();
    }

    public PopListView(Activity context, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context);
        this.mAdapter = adapter;
        this._context = context;
        this.mListener = listener;
        init();
    }



    private void init() {
        View view = LayoutInflater.from(_context).inflate(R.layout.widget_pop_list, null);
        ButterKnife.bind(this, view);

        mListCity.setAdapter(mAdapter);
        mListCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller handles the selection before dismiss is called.
                mListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

            // 0xb0000000 is black with alpha 0xb0, about 69% opaque, shading what lies behind the
            // list.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            this.setBackgroundDrawable(dw);



        // a tap below the list closes the popup
        view.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Bottom edge of the list in the content view's coordinates. A finger lifted below
                // it, for example at y=900 under a bottom of 600, closes the popup. Returning true
                // consumes every touch on the background.
                int top = mListCity.getBottom();
                int y = (int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y>top){
                        dismiss();
                    }}
                return true;
            }

        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

}
