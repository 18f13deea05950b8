/*
 * Fills a row with a message's type name in brackets followed by its title.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.HomePageMessageData;

public class HomeMessengerAdapter extends MLAdapterBase<HomePageMessageData> {

    @BindView(R.id.item_home_tv_tab)
    TextView tvTab;

    @BindView(R.id.item_home_tv_content)
    TextView tvContent;

    public HomeMessengerAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, HomePageMessageData data, int position) {

        // Rebinds tvTab and tvContent to this row's views before they are written.
        ButterKnife.bind(this, view);

        // A null typename shows as "[]", and a typename of news shows as "[news]".
        tvTab.setText("[" + (data.typename == null ? "" : data.typename) + "]");
        tvContent.setText(data.title == null ? "" : data.title);
    }
}
