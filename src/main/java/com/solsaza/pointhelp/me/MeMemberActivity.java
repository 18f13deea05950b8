/*
 * Shows a family's members as a paged list, lets a permitted user delete members who are not the
 * household head by long press, and offers sharing when the list is empty. The family code comes
 * in as intent data and feeds findFamilyList, which both the first load and pull gestures call.
 * Before each call, nowPage and isRefresh are set; they decide which page is requested and whether
 * the results replace or extend the adapter. A successful delete resets both and reloads.
 */
package com.solsaza.pointhelp.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLShareUtils;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.utils.MLDialogUtils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeMemberAdapter;
import com.solsaza.pointhelp.model.MeMemberData;
import com.solsaza.pointhelp.model.MeMemberShareData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭成员管理
 */

public class MeMemberActivity extends BaseAct {
    @BindView(R.id.me_member_lv_list)
    ListView lvList;
    @BindView(R.id.me_member_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.me_member_ll_null)
    LinearLayout llNull;

    /**
     * The page requested next; it starts at 1 and moves with the pull-to-refresh direction.
     */
    private int nowPage = 1;
    /**
     * True means the next result replaces the adapter contents; false means it is appended.
     */
    private boolean isRefresh = true;

    private MeMemberAdapter mAdapter;

    private String familyCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_member);
        ButterKnife.bind(this);

        initData(getIntentData());
        initView();
    }

    /**
     * With no intent data, familyCode keeps its initial value and no request is made at creation;
     * intent data of any other type fails the String cast.
     */
    private void initData(Object intentData) {
        if (intentData != null) {
            familyCode = (String) intentData;
            findFamilyList();
        }
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the top reloads page 1 and replaces the list, while pulling from
                // the bottom asks for the next page and appends it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    nowPage++;
                    isRefresh = false;
                }
                findFamilyList();
            }
        });

        mAdapter = new MeMemberAdapter(this, R.layout.item_me_member);
        lvList.setAdapter(mAdapter);

        lvList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfoDetailData userInfoDetailData = MLAppDiskCache.getUserInfoDetail();
                // Deletion is offered only when the cached user detail has isShifou equal to "是";
                // a null detail turns it off.
                if (userInfoDetailData != null && TextUtils.equals(userInfoDetailData.isShifou, "是")) {
                    final MeMemberData data = (MeMemberData) parent.getAdapter().getItem(position);
                    // Rows whose huzhulink is "户主" are never deleted; for them, false is returned,
                    // so the long press is not consumed.
                    if (!TextUtils.equals("户主", data.huzhulink)) {
                        MLDialogUtils.getDialog(getAty(), "删除", "确定删除家庭成员？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteFamilyMember(data.kid);
                            }
                        }, null, null);
                        // Marks the long press as handled once the confirm dialog is shown.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.me_member_btn_invite)
    void invite() {
        // The share request goes out only while the empty-list view is visible; otherwise the tap
        // does nothing.
        if (llNull.isShown()) {
            findShareDetail();
        }
    }

    /**
     * 查询家庭成员数据
     */
    private void findFamilyList() {
        Map<String, String> map = new HashMap<>();
        map.put("familycode", familyCode);
        map.put("nowPage", String.valueOf(nowPage));
        MLHttpRequestMessage message = new MLHttpRequestMessage(
                MLHttpType.RequestType.FIND_FAMILY_LIST, map,
                MeMemberData.class, MeService.getInstance());
        // The result is requested as a list, which the success callback casts to a collection of
        // MeMemberData.
        message.setResList(true);
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object result) {
                List<MeMemberData> list = new ArrayList<>();
                list.addAll((Collection<MeMemberData>) result);
                if (isRefresh) {
                    mAdapter.setData(list);
                } else {
                    mAdapter.addData(list);
                }

                // A page shorter than 20 items is taken as the last one, so loading from the
                // bottom is switched off. For example, page 3 returning 7 items leaves only the
                // top pull, while a page of 20 keeps BOTH.
                if (list.size() < 20) {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                } else {
                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                }

                // Emptiness is checked on the adapter's whole list, not on this page alone, so an
                // empty later page keeps earlier rows visible. When the list is empty, the refresh
                // layout is also disabled, so pulling no longer works.
                if (mAdapter.getList().isEmpty()) {
                    llNull.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.INVISIBLE);
                    mRefreshLayout.setEnabled(false);
                } else {
                    llNull.setVisibility(View.GONE);
                    lvList.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnabled(true);
                }
                mRefreshLayout.setRefreshing(false);
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                showMessage(getAty(), ((MLHttpError) data).errorMessage);
                // A failed load-more undoes the page increment so the next bottom pull retries the
                // same page; for example, a failure at nowPage 3 drops it back to 2.
                if (!isRefresh) {
                    nowPage--;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 查询分享
     */
    private void findShareDetail() {
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SHARE_DETAIL,
                MeMemberShareData.class, MeService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object result) {
                MeMemberShareData shareData = (MeMemberShareData) result;
                share(shareData);
            }
        });
    }

    /**
     * 删除家庭成员
     */
    private void deleteFamilyMember(String memberkid) {
        // Without a cached user, nothing is sent.
        UserData data = MLAppDiskCache.getUser();
        if (data != null) {
            Map<String, String> map = new HashMap<>();
            // The logged-in user's kid goes under "memberkid" and the chosen member's kid goes
            // under "kid".
            map.put("memberkid", data.kid);
            map.put("kid", memberkid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.DELETE_FAMILY_MEMBER,
                    map, String.class, MeService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    String s = (String) result;
                    // The service answers with a string, and only the exact text "true" counts as
                    // success; anything else shows the failure message.
                    if (TextUtils.equals("true", s)) {
                        showMessage(getAty(), "删除成功");
                        // The reload restarts at page 1 and replaces the list.
                        nowPage = 1;
                        isRefresh = true;
                        findFamilyList();
                    } else {
                        showMessage(getAty(), "删除失败");
                    }
                }
            });
        }
    }

    /**
     * 分享
     */
    private void share(MeMemberShareData shareData) {
        // A null share result is ignored.
        if (shareData != null) {
            MLShareUtils.showShare(this, null, shareData.title,
                    shareData.zhaiyao, shareData.url);
        }
    }
}
