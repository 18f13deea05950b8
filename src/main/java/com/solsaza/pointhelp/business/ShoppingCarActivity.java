/*
 * Shows the signed-in user's cart as an expandable list of sellers, each with its products, and
 * lets the user check items, delete them or check out. Two modes share the bottom button: normal
 * mode submits the checked products of one seller, and delete mode removes the checked ones
 * locally and on the server. The adapter reports every checkbox change through notification.
 * calculatePrice then refreshes mSelectCarData from the adapter, syncs the seller's checked flag
 * and recomputes the total. Because mSelectCarData is refilled only by these handlers, submit sees
 * it empty until a checkbox, select-all or delete has run.
 */
package com.solsaza.pointhelp.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.ShoppingCarExAdapter;
import com.solsaza.pointhelp.interfaces.ShoppingCarModifyInterface;
import com.solsaza.pointhelp.model.ShoppingCarData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BusinessService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarActivity extends BaseAct implements ShoppingCarModifyInterface{
    @BindView(R.id.shopping_car_lv_list)        ExpandableListView  lvList;
    @BindView(R.id.shopping_car_tv_edit)        TextView            tvEdit;
    @BindView(R.id.shopping_car_cb_all)         CheckBox            cbAll;
    @BindView(R.id.shopping_car_ll_price)       LinearLayout        llPrice;
    @BindView(R.id.shopping_car_tv_total)       TextView            tvTotal;
    @BindView(R.id.shopping_car_btn_submit)     Button              btnSubmit;

    /**
     * True in delete mode; decides whether the bottom button deletes or submits.
     */
    private boolean                     isDelete    = false;
    private ShoppingCarExAdapter        mCarExAdapter;
    /**
     * Holds the cart loaded from the server; the adapter is built on this list.
     */
    private List<ShoppingCarData>       mListData;
    /**
     * Refilled from the adapter's list by delete, selectAll and calculatePrice; it stays empty
     * until one of them runs.
     */
    private List<ShoppingCarData>       mSelectCarData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        // Views must be bound before initData, since the request's callback expands groups of
        // lvList.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * 数据初始化
     */
    private void initData(){
        if(mListData == null){
            mListData = new ArrayList<>();
        }

        if(mSelectCarData == null){
            mSelectCarData = new ArrayList<>();
        }

        findProdcutCars();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The adapter gets mListData before the request returns; findProdcutCars fills that same
        // list later.
        mCarExAdapter = new ShoppingCarExAdapter(this,mListData);
        lvList.setAdapter(mCarExAdapter);
        lvList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Consuming group clicks keeps every seller expanded, because a tap on a header
                // cannot collapse it.
                return true;
            }
        });
        mCarExAdapter.setModifyNotificationListener(this);
    }

    @OnClick(R.id.shopping_car_tv_edit)
    void edit(){
        String txt      = tvEdit.getText().toString();
        // The mode is read from the label: "编辑" enters delete mode, shows select-all and hides the
        // total; any other label returns to normal mode.
        if(TextUtils.equals("编辑",txt)){
            llPrice.setVisibility(View.INVISIBLE);
            cbAll.setVisibility(View.VISIBLE);
            btnSubmit.setText("删除");
            isDelete    = true;
            tvEdit.setText("完成");
        }else {
            llPrice.setVisibility(View.VISIBLE);
            cbAll.setVisibility(View.GONE);
            btnSubmit.setText("提交订单");
            tvEdit.setText("编辑");
            isDelete    = false;
        }
    }

    @OnClick(R.id.shopping_car_cb_all)
    void all(){
        // Every seller and product is checked or unchecked to match the box.
        if(cbAll.isChecked()){
            selectAll(true);
        }else {
            selectAll(false);
        }
    }

    @OnClick(R.id.shopping_car_btn_submit)
    void submit(){
        if(isDelete){
            delete();
        }else {
            List<ShoppingCarData> finalSelectList   = new ArrayList<>();
            // Checkout hands on a copy of each checked seller with its checked products only, so
            // the cart on screen keeps them all.
            for (ShoppingCarData s : mSelectCarData){
                // 获得选中的
                if(s.isChecked){
                    ShoppingCarData selected = new ShoppingCarData();
                    selected.kid = s.kid;
                    selected.name = s.name;
                    selected.isChecked = true;
                    finalSelectList.add(selected);
                    // 不带没有选中的
                    for (ShoppingCarData.Product p : s.productlist){
                        if(p.isCheck){
                            selected.productlist.add(p);
                        }
                    }
                }
            }

            // The checks run in order: an empty mSelectCarData, then no checked seller, then more
            // than one. Only exactly one checked seller reaches the pay screen; e.g. with sellers
            // A and B both checked, the third message appears.
            if(mSelectCarData.isEmpty()){
                showMessage(getAty(),"请先添加商品");
            }else if(finalSelectList.isEmpty()){
                showMessage(getAty(),"请先勾选要结算的商家，并且只能结算一个商家");
            }else if(finalSelectList.size() > 1){
                showMessage(getAty(),"一次只能结算一个商家的商品");
            } else{
                startAct(this,ShoppingCarPayActivity.class,finalSelectList);
            }
        }
    }

    /**
     * 删除商品
     */
    private void delete() {
        // Takes a snapshot of the adapter's list, so the deletion works on what is on screen.
        mSelectCarData.clear();
        mSelectCarData.addAll(mCarExAdapter.getList());
        StringBuilder ids   = new StringBuilder();
        List<ShoppingCarData>   groupList   = new ArrayList<>();
        for (ShoppingCarData s : mSelectCarData){
            // 获得店铺选中状态
            if(s.isChecked){
                // A checked seller is dropped whole, and all of its product ids are sent, checked
                // or not.
                groupList.add(s);
                for (ShoppingCarData.Product p : s.productlist){
                    // Ids are joined with a trailing comma, e.g. products 12 and 15 give "12,15,".
                    ids.append(p.id + ",");
                }
            }else {
                // For an unchecked seller, only its checked products are removed and their ids
                // sent.
                List<ShoppingCarData.Product> childList = new ArrayList<>();
                for (ShoppingCarData.Product product : s.productlist){
                    if(product.isCheck){
                        childList.add(product);
                        ids.append(product.id + ",");
                    }
                }
                // 移除选中商品
                s.productlist.removeAll(childList);
            }
        }
        // The local lists change first; deleteBuyCar then sends the ids.
        mListData.removeAll(groupList);
        mSelectCarData.removeAll(groupList);
        mCarExAdapter.notifyDataSetChanged();
        // Every checked product was removed above, so this sum comes to 0.
        double price    = 0.00;
        for (ShoppingCarData s : mSelectCarData){
            for (ShoppingCarData.Product product : s.productlist){
                if(product.isCheck){
                    price   = price + product.num * Double.parseDouble(product.currentprice);
                }
            }
        }
        tvTotal.setText("￥" + ToolsUtil.numCode(price,"0.00"));
        // An empty id string, when nothing was checked, makes deleteBuyCar return without a
        // request.
        deleteBuyCar(ids.toString());
    }

    /**
     * 全选删除商品
     * @param checked
     */
    private void selectAll(boolean checked) {
        mSelectCarData.clear();
        mSelectCarData.addAll(mCarExAdapter.getList());
        for (ShoppingCarData s : mSelectCarData){
            s.isChecked = checked;
            for (ShoppingCarData.Product product : s.productlist){
                product.isCheck = checked;
            }
        }
        mCarExAdapter.notifyDataSetChanged();
    }

    @Override
    public void notification(int groupPosition) {
        // The adapter calls this after a checkbox in the given seller group changes.
        calculatePrice(groupPosition);
    }

    /**
     * 计算总价
     * @param groupPosition
     */
    private void calculatePrice(int groupPosition) {
        double price    = 0.00;
        mSelectCarData.clear();
        mSelectCarData.addAll(mCarExAdapter.getList());
        // All products checked marks the seller checked and re-checks every product; otherwise the
        // seller is unchecked.
        if(isALLSelect(groupPosition)){
            mSelectCarData.get(groupPosition).isChecked = true;
            for (ShoppingCarData.Product product : mSelectCarData.get(groupPosition).productlist){
                product.isCheck = true;
            }
        }else {
            mSelectCarData.get(groupPosition).isChecked = false;
        }

        // In delete mode a seller stays unchecked unless all its products are checked, so a delete
        // there removes single products; the select-all box follows whether every seller is
        // checked.
        if(isDelete){
            if(isALLSelect()){
                cbAll.setChecked(true);
            }else {
                cbAll.setChecked(false);
            }
            mCarExAdapter.notifyDataSetChanged();
        }else {
            // In normal mode one checked product is enough to mark the seller. E.g. with 1 of 3
            // checked, isALLSelect gives false, then isSelect sets the flag back to true, so
            // submit counts this seller.
            mSelectCarData.get(groupPosition).isChecked  = isSelect(groupPosition);
            mCarExAdapter.notifyDataSetChanged();
        }

        for (ShoppingCarData s : mSelectCarData){
            for (ShoppingCarData.Product product : s.productlist){
                if(product.isCheck){
                    // Each checked product adds num times its parsed price, e.g. 2 × "3.50" adds
                    // 7.0; the sum is formatted with the pattern "0.00".
                    price   = price + product.num * Double.parseDouble(product.currentprice);
                }
            }
        }
        tvTotal.setText("￥" + ToolsUtil.numCode(price,"0.00"));
    }

    /**
     * 判断商品列表是否全选
     * @param groupPosition
     * @return
     */
    private boolean isALLSelect(int groupPosition) {
        // A seller with no products counts as all selected.
        for (ShoppingCarData.Product product : mSelectCarData.get(groupPosition).productlist){
            if(!product.isCheck){
                return  false;
            }
        }
        return true;
    }

    /**
     * 判断整个商品列表是否选中
     * @return
     */
    private boolean isALLSelect(){
        // Also true for an empty cart.
        for (ShoppingCarData s : mSelectCarData){
            if(!s.isChecked){
                return  false;
            }
        }
        return true;
    }

    /**
     * 判断商家是否选中
     * @param groupPosition
     * @return
     */
    private boolean isSelect(int groupPosition){
        List<ShoppingCarData.Product>  pl    = mSelectCarData.get(groupPosition).productlist;
        // True as soon as one product is checked; false for an empty product list.
        for (ShoppingCarData.Product p : pl){
            if(p.isCheck){
                return true;
            }
        }
        return false;
    }

    /**
     * 查找所购买的商品
     */
    private void findProdcutCars() {
        UserData data = MLAppDiskCache.getUser();
        // With no cached user, no request is made and the cart stays empty.
        if(data == null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberkid",data.kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PRODCUT_CARS,map, ShoppingCarData.class,BusinessService.getInstance());
        message.setResList(true);
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object o) {
                mListData.clear();
                // The result replaces the list in place, then every group is expanded so that all
                // products show.
                mListData.addAll((Collection)o);
                int len     = mListData.size();
                for (int i = 0; i < len; ++i){
                    lvList.expandGroup(i);
                }
            }
        });
    }

    /**
     * 删除购物车商品
     * @param id
     */
    private void deleteBuyCar(String id) {
        if(TextUtils.isEmpty(id)){
            return;
        }

        Map<String,String> map  = new HashMap<>();
        map.put("id",id);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.DELETE_BUY_CAR,map,String.class,BusinessService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object o) {
                String result   = (String)o;
                // The server answers with a string; only "true" produces the success message.
                if(TextUtils.equals("true" , result)){
                    showMessage(getAty(),"删除成功");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
