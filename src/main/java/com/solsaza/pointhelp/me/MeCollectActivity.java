/*
 * Shows the logged-in member's saved items as a paged list, with pull-to-refresh at the top and,
 * when the last page came back full, load-more at the bottom. nowPage and isRefresh drive each
 * fetch: a refresh replaces the adapter's rows, a load-more appends them, and a failed load-more
 * rolls the page back. Swiping a row reveals a delete item, and a successful delete reloads from
 * page one. Tapping a row opens HandyDetailActivity with the row's fields copied into a HandyData,
 * and a "handy" string on EventBus also reloads from page one. onTouch turns the refresh layout
 * off during sideways drags.
 */
package com.solsaza.pointhelp.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.utils.ToolsUtil;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeCollectAdapter;
import com.solsaza.pointhelp.handy.HandyDetailActivity;
import com.solsaza.pointhelp.model.HandyData;
import com.solsaza.pointhelp.model.MeCollectData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeCollectActivity extends BaseAct implements SwipeMenuListView.OnMenuItemClickListener,View.OnTouchListener{

    @BindView(R.id.me_collect_lv_list)  SwipeMenuListView lvList;
    @BindView(R.id.me_collect_refresh)  SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.me_collect_iv_null)  ImageView ivNull;

    /**
     * Holds only the rows of the latest response, not the whole list; it is cleared on each
     * success, and the adapter keeps the accumulated rows.
     */
    private List<MeCollectData> mCollectDatas;
    private MeCollectAdapter mAdapter;
    private int nowPage;  //当前页
    /**
     * true means the next result replaces the adapter's rows; false means it is appended.
     */
    private boolean isRefresh = true;  //是否是刷新操作

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_collect);
        // Registered here and unregistered in onDestroy, so the subscription lasts for the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        nowPage = 1;
        if(mCollectDatas == null){
            mCollectDatas = new ArrayList<>();
        }
        findConsultationList();
    }

    private void initView() {
        lvList.setOnTouchListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP resets to page 1 and replaces the rows; any other direction appends the
                // following page.
                if(direction == SwipyRefreshLayoutDirection.TOP){
                    isRefresh = true;
                    nowPage = 1;
                }else{
                    isRefresh = false;
                    // A bottom pull asks for the next page; the page number is rolled back if the
                    // request fails.
                    nowPage++;
                }
                findConsultationList(); //重新请求接口
            }
        });

        mAdapter = new MeCollectAdapter(this, R.layout.item_me_collect);
        lvList.setAdapter(mAdapter);
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        MeCollectActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                // set item title and width
                deleteItem.setTitle("删除");
                // The delete item is 90 dp wide, converted to pixels for the current screen.
                deleteItem.setWidth(ToolsUtil.dip2px(MeCollectActivity.this,90));
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        lvList.setMenuCreator(creator);
        lvList.setOnMenuItemClickListener(this);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the list's own adapter, and only the listed fields are
                // copied into the HandyData handed to the detail screen.
                MeCollectData collectData = (MeCollectData) parent.getAdapter().getItem(position);
                HandyData handyData = new HandyData();
                handyData.summary = collectData.summary;
                handyData.title = collectData.title;
                handyData.kid = collectData.kid;
                handyData.commentnum = collectData.commentnum;
                handyData.created = collectData.created;
                handyData.favnum = collectData.favnum;
                handyData.goodnum = collectData.goodnum;
                handyData.picpath = collectData.picpath;
                handyData.typekid = collectData.typekid;
                handyData.typename = collectData.typename;

                startAct(MeCollectActivity.this,HandyDetailActivity.class,handyData);
            }
        });
    }


    /*
    * 侧滑删除
    * */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Deletion is skipped when the latest response held no rows; the row itself is taken from
        // the adapter by its position.
        if(! mCollectDatas.isEmpty()){
            MeCollectData collectData = (MeCollectData) mAdapter.getItem(position);
            deleteFav(collectData);
        }
        return false;
    }


    /*
    * 解决滑动冲突
    * */
    private int mLastX;
    /**
     * mLastX and mLastY keep the ACTION_DOWN point so ACTION_MOVE can measure how far the finger
     * travelled.
     */
    private int mLastY;

    /**
     * Returning false lets the list still handle every event; this listener only switches the
     * refresh layout on and off.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) motionEvent.getX();
                mLastY = (int) motionEvent.getY();
                break;
            // Lifting or cancelling the touch always turns refresh back on.
            case MotionEvent.ACTION_UP:
                mRefreshLayout.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float xS = Math.abs(motionEvent.getX() - mLastX);
                float yS = Math.abs(motionEvent.getY() - mLastY);
                // Any sideways movement with less than 200 px of vertical travel since the press
                // disables refresh, so a row swipe is not taken as a pull. For example, dx 5 and
                // dy 30 disables it, while dx 0 or dy 250 enables it.
                if (xS > 0 && yS<200) {
                    mRefreshLayout.setEnabled(false);
                } else {
                    mRefreshLayout.setEnabled(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mRefreshLayout.setEnabled(true);
                break;
        }
        return false;
    }


    /*
   * 获取用户收藏列表
   * */
    private void findConsultationList() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            // nowPage as it stands at send time decides which page comes back, which is why
            // refresh and deleteFav set it before calling.
            map.put("nowPage",String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(
                    MLHttpType.RequestType.FIND_CONSULTATION_LIST, map, MeCollectData.class, MeService.getInstance());
            // The reply is treated as a list, which the success callback casts to a collection of
            // MeCollectData.
            message.setResList(true);
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    mCollectDatas.clear();
                    mCollectDatas.addAll((Collection<? extends MeCollectData>) result);
                    // A refresh hands the adapter a new list copied from mCollectDatas, because
                    // mCollectDatas is cleared on the next success; a load-more passes
                    // mCollectDatas to addData.
                    if(isRefresh){
                        mAdapter.setData(new ArrayList<>(mCollectDatas));
                    }else {
                        mAdapter.addData(mCollectDatas);
                    }

                    // Fewer than 20 rows is taken as the last page, so only the top pull is
                    // allowed. For example, 7 rows allows only refresh, while 20 rows enables BOTH
                    // and a bottom pull asks for the next page.
                    if(mCollectDatas.size() < 20){
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    }else{
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }

                    //显示空数据界面
                    if(mAdapter.getList().isEmpty()){
                        ivNull.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.INVISIBLE);
                        // Refresh is turned off while nothing is listed; a later successful fetch
                        // that returns rows turns it back on.
                        mRefreshLayout.setEnabled(false);
                    }else{
                        ivNull.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnabled(true);
                    }

                    // The spinner is stopped both here and in the error callback.
                    mRefreshLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getAty(), ((MLHttpError) data).errorMessage);
                    // Only a load-more moved the page forward, so only a load-more is rolled back;
                    // e.g. a failed request for page 3 returns nowPage to 2.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /*
   * 删除收藏数据
   * */
    private void deleteFav(final MeCollectData data) {
        Map<String, String> map = new HashMap<>();
        // Deletion sends the record's id, while the detail screen is given its kid.
        map.put("ids", data.id);
        MLHttpRequestMessage message = new MLHttpRequestMessage(
                MLHttpType.RequestType.DELETE_FAV, map, String.class, MeService.getInstance());

        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object result) {
                String str = (String) result;
                if(TextUtils.equals("true",str)){
                    showMessage(getAty(),"删除成功");
                    // The row is removed locally first, then the list is fetched again from the
                    // first page.
                    if(mAdapter.getList().contains(data)){
                        // contains and remove use MeCollectData's equals; the contains check makes
                        // this a no-op if the row is already gone from the adapter.
                        mAdapter.getList().remove(data);
                        mAdapter.notifyDataSetChanged();
                    }
                    nowPage = 1;
                    isRefresh = true;
                    findConsultationList();
                }
            }
        });
    }

    /*
    *  根据界面的通知刷新列表
    * */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String str){
        // ThreadMode.POSTING runs this on whichever thread posts the string; only "handy" reloads
        // from page one, and other strings such as "money" are ignored.
        if(TextUtils.equals("handy",str)){
            nowPage = 1;
            isRefresh = true;
            findConsultationList();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering balances the register in onCreate; without it the bus would keep a
        // reference to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
