/*
 * Shows the signed-in member's shipping addresses in a swipe-to-delete list and returns the tapped
 * address to the caller as the activity result. onCreate registers with EventBus, binds views,
 * starts the address query and then builds the list. The query's callback fills mList and hands it
 * to the adapter. Swiping a row reveals a red delete button that sends a delete request for that
 * entry and, on a "true" reply, removes it locally. The add button opens the edit screen, and a
 * posted "Address" string event reloads the list.
 */
package com.solsaza.pointhelp.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.ToolsUtil;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.ShoppingCarSelectAddressAdapter;
import com.solsaza.pointhelp.model.ShoppingCarAddressData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BusinessService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//收货地址
public class ShoppingCarSelectAddressActivity extends BaseAct implements SwipeMenuListView.OnMenuItemClickListener{


    /**
     * Null until ButterKnife.bind runs in onCreate, so initView must run after binding.
     */
    @BindView(R.id.shopping_car_select_address_lv_list)
    SwipeMenuListView lvList;
    /**
     * Shared by the query callback, the delete callback and onMenuItemClick; it is created once
     * and then cleared and refilled on each reload rather than replaced.
     */
    private List<ShoppingCarAddressData> mList;
    private ShoppingCarSelectAddressAdapter mAddressAdapter;//地址适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car_select_address);
        // Registering here and unregistering in onDestroy means reftrsh receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The query starts before the adapter exists; its success callback uses mAddressAdapter,
        // so that callback must not run before initView finishes.
        initData();
        initView();
    }

    private void initData(){
        // The null check keeps one list instance if initData is called again.
        if (mList == null){
            mList = new ArrayList<>();
        }
        findAddressByMember();
    }

    private void initView(){
        mAddressAdapter = new ShoppingCarSelectAddressAdapter(this,R.layout.item_shopping_car_select_address);
        // Every row gets the same single delete item, so onMenuItemClick treats any menu click as
        // a delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        ShoppingCarSelectAddressActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                // set item title
                deleteItem.setTitle("删除");

                deleteItem.setWidth(ToolsUtil.dip2px(ShoppingCarSelectAddressActivity.this,90));
                // set a size
                deleteItem.setTitleSize(16);
                //set a title color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        lvList.setMenuCreator(creator);
        // Menu clicks are handled by this activity's onMenuItemClick.
        lvList.setOnMenuItemClickListener(this);
        lvList.setAdapter(mAddressAdapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read from the adapter at the clicked position, so it matches the row
                // shown.
                ShoppingCarAddressData addressData = (ShoppingCarAddressData) adapterView.getAdapter().getItem(i);
                //点击返回当前所选地址
                setResult(RESULT_OK,new Intent().putExtra("Data",addressData));
                finish();
            }
        });
    }

    @OnClick(R.id.shopping_car_select_address_lv_btn)
    void add(){
        // This screen does not wait for a result; the list refreshes only when an "Address" event
        // is posted.
        startAct(this,ShoppingCarEditAddressActivity.class);
    }

    /*查询地址列表*/
    private void findAddressByMember() {
        // With no cached user, nothing is requested and the list stays as it was, which is empty
        // on first load.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> data = new HashMap<>();
            data.put("memberkid", userData.kid);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ADDRESS_BY_MEMBER, data, ShoppingCarAddressData.class, BusinessService.getInstance());
            // Marks the response as a list; the callback casts the result to a Collection of
            // ShoppingCarAddressData to match.
            message.setResList(true);
            loadData(ShoppingCarSelectAddressActivity.this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object obj) {
                    // Clearing first makes a reload replace the rows instead of appending
                    // duplicates.
                    mList.clear();
                    mList.addAll((Collection<? extends ShoppingCarAddressData>) obj);
                    mAddressAdapter.setData(mList);
                }
            });
        }


    }

    /*删除地址*/
    private void deleteAddress(final ShoppingCarAddressData data){
        Map<String,String> map = new HashMap<>();
        map.put("id",data.id);
        // The reply is read as a String, and only the exact text "true" counts as success.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.DELETE_ADDRESS, map, String.class, BusinessService.getInstance());

        loadData(ShoppingCarSelectAddressActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object obj) {
                String s = (String) obj;
                if (TextUtils.equals("true",s)){
                    showMessage(getAty(),"删除成功");
                   // The row is removed only if that object is still in mList;
                   // notifyDataSetChanged then redraws from the adapter's data.
                   if (mList.contains(data)){
                       mList.remove(data);
                       mAddressAdapter.notifyDataSetChanged();
                   }
                }

            }
        });
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // position indexes mList directly, which relies on mList and the adapter rows being in the
        // same order.
        ShoppingCarAddressData addressData = mList.get(position);
        deleteAddress(addressData);
        // Returning false tells SwipeMenuListView to close the menu after the click.
        return false;
    }

    /**
     * POSTING mode runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void reftrsh(String event) {
        // Other String events are ignored; for example, the "completeInfo" event posted by
        // CompleteInfoActivity triggers no reload here.
        if (TextUtils.equals("Address",event)){
            findAddressByMember();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
