/*
 * Shows the signed-in user's profile tab: avatar, name, points, verification badges and a daily
 * check-in button, plus entries that open the other personal screens. Two requests feed it, one
 * for member info and one for today's check-in state. They run when the view is first built and
 * again on every onStart. Their callbacks fill the bound views and the fields balance, familyCode,
 * isFamilyCodeNull and isSign, which the click handler reads later. A successful check-in, or a
 * "completeInfo" action posted on the default EventBus, re-runs the member-info request so the
 * shown points and flags stay current.
 */
package com.solsaza.pointhelp.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLShareUtils;
import cn.ml.base.utils.MLDialogUtils;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.comment.CompleteInfoActivity;
import com.solsaza.pointhelp.model.MeMemberShareData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MeService;
import com.solsaza.pointhelp.service.MemberInfoService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我类
 */
public class MeFragment extends BaseFrag {

    /**
     * Inflated once and reused whenever the fragment's view is recreated, so its bindings and the
     * text already loaded into it carry over.
     */
    private View view;
    /**
     * Host activity, kept from onCreate for requests, messages and image loading.
     */
    private Context mContext;

    //最上面
    @BindView(R.id.me_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.me_tv_name)
    TextView tvName;
    @BindView(R.id.me_tv_integral)
    TextView tvIntegral;
    @BindView(R.id.me_tv_sign)
    TextView tvSign;
    @BindView(R.id.me_tv_phone_activate)
    TextView tvPhone;
    @BindView(R.id.me_tv_address_activate)
    TextView tvAddress;
    @BindView(R.id.me_tv_id_activate)
    TextView tvId;

    /**
     * Becomes true once the server reports today's check-in or a check-in succeeds; while it is
     * true the check-in click sends nothing.
     */
    private boolean isSign = false;
    /**
     * Wallet balance from the last member-info response, passed to the balance screen; it stays
     * empty until that response arrives.
     */
    private String balance = "";
    private String familyCode = "";
    /**
     * Set from the last member-info response. Before that response arrives this is false and
     * familyCode is empty, so the mark and member entries open with an empty code.
     */
    private boolean isFamilyCodeNull;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // Paired with the unregister in onDestroy, so refresh receives posted String actions for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call this starts loading and inflates the layout. Later calls return the
        // cached view, which must first be detached because Android refuses to add a view that
        // still has a parent.
        if (view == null) {
            //加载数据
            initData();
            initView(inflater, container);
        } else {
            container.removeView(view);
        }
        return view;
    }

    /**
     * init 数据
     */
    private void initData() {

        //获取用户个人信息
        getMemberInfo();

        //今天是否签到
        todayIsSign();
    }

    /**
     * init 控件
     */
    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_me, container, false);
        // Bound only on the first inflation; the reused view keeps these bindings.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.me_ll_info, R.id.me_tv_sign, R.id.me_tv_how_get_integral, R.id.me_ll_integral_detail, R.id.me_ll_ordering,
            R.id.me_ll_favor, R.id.me_ll_group, R.id.me_ll_fix, R.id.me_ll_balance, R.id.me_ll_message, R.id.me_ll_our, R.id.me_ll_mark, R.id.me_ll_member, R.id.me_ll_invite, R.id.me_ll_setting})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.me_ll_info:
                startAct(this, CompleteInfoActivity.class);
                break;
            case R.id.me_tv_sign:
                // Stops a second check-in request once today is known to be signed.
                if (!isSign) {
                    //签到
                    memberSign();
                }
                break;
            case R.id.me_tv_how_get_integral:
                startAct(this, MeHowToGetIntegralActivity.class);
                break;
            case R.id.me_ll_integral_detail:
                startAct(this, MeIntegralActivity.class);
                break;
            case R.id.me_ll_ordering:
                startAct(this, MeOrderingActivity.class);
                break;
            case R.id.me_ll_favor:
                startAct(this, MeCollectActivity.class);
                break;
            case R.id.me_ll_group:
                startAct(this, MeGroupActivity.class);
                break;
            case R.id.me_ll_fix:
                startAct(this, MeFixServiceActivity.class);
                break;
            case R.id.me_ll_balance:
                // balance is still an empty string if member info has not loaded yet.
                startAct(this, MeBalanceActivity.class, balance);
                break;
            case R.id.me_ll_message:
                startAct(this, MeMessageActivity.class);
                break;
            case R.id.me_ll_our:
                startAct(this, MeOurBillActivity.class);
                break;
            // This entry and the member entry both need a family code; when the server sent an
            // empty or null one, a prompt is shown instead.
            case R.id.me_ll_mark:
                //"我的标记"
                if (isFamilyCodeNull) {
                    showMessage(getActivity(), "您的家庭地址尚未激活，请先激活。");
                } else {
                    startAct(this, MeOurMarkActivity.class, familyCode);
                }
                break;
            case R.id.me_ll_member:
                //我的成员
                if (isFamilyCodeNull) {
                    showMessage(getActivity(), "您的家庭地址尚未激活，请先激活。");
                } else {
                    startAct(this, MeMemberActivity.class, familyCode);
                }
                break;
            // Asks the server for the share text; share then opens the share sheet from the
            // response.
            case R.id.me_ll_invite:
                //邀请好友
                findShareDetail();
                break;
            case R.id.me_ll_setting:
                //设置
                startAct(this, MeSettingActivity.class);
                break;
        }
    }

    /**
     * 今天是否签到
     */
    private void todayIsSign() {
        // Without a cached user no request is made and the button keeps its previous state.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.TODAY_IS_SIGN,
                    map, String.class, HomePageService.getInstance());
            loadData(mContext, null, message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object result) {
                    // Only the exact string "true" counts as signed; anything else, null included,
                    // shows the active 签到 button. Selected means it can still be tapped, so "true"
                    // gives an unselected 已签到 and isSign true.
                    if (TextUtils.equals("true", (String) result)) {
                        tvSign.setSelected(false);
                        tvSign.setText("已签到");
                        isSign = true;
                    } else {
                        isSign = false;
                        tvSign.setSelected(true);
                        tvSign.setText("签到");
                    }
                }
            });
        }
    }

    /**
     * 获取会员信息
     */
    private void getMemberInfo() {
        MemberInfoService.getMemberInfo(mContext.getApplicationContext())
                .CallBack(new MemberInfoService.MemberInfoListener() {
                    @Override
                    public void success(UserInfoDetailData infoData) {
                        MLAppDiskCache.setUserInfoDetail(infoData);

                        ImageLoader.loadCircleHeadImage(mContext.getApplicationContext(), infoData.picpath, "@!small", ivHead);

                        balance = infoData.walletBalance;//钱包余额
                        // Uses the account name, falling back to the mobile number when the
                        // account is null or empty.
                        if (!TextUtils.isEmpty(infoData.account)) {
                            tvName.setText(infoData.account);
                        } else {
                            tvName.setText(infoData.mobile);
                        }
                        String integral = "";
                        // Null is turned into an empty string because string concatenation would
                        // otherwise print "null"; a null value shows only the label "当前积分   ".
                        if (infoData.currentIntegral == null) {
                            integral = "";
                        } else {
                            integral = infoData.currentIntegral;
                        }
                        tvIntegral.setText("当前积分   " + integral);
                        // Each badge is selected only for the exact value "1"; any other value,
                        // null included, deselects it.
                        if (TextUtils.equals("1", infoData.auditMobile)) {
                            tvPhone.setSelected(true);
                        } else {
                            tvPhone.setSelected(false);
                        }
                        if (TextUtils.equals("1", infoData.auditAddr)) {
                            tvAddress.setSelected(true);
                        } else {
                            tvAddress.setSelected(false);
                        }
                        if (TextUtils.equals("1", infoData.auditIdcard)) {
                            tvId.setSelected(true);
                        } else {
                            tvId.setSelected(false);
                        }
                        // For an empty or null code only the flag changes; familyCode keeps any
                        // earlier non-empty value.
                        if (TextUtils.isEmpty(infoData.familyCode)) {
                            isFamilyCodeNull = true;
                        } else {
                            isFamilyCodeNull = false;
                            familyCode = infoData.familyCode;
                        }
                    }
                });
    }

    /**
     * 每天签到
     */
    private void memberSign() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.MEMBER_SIGN,
                    map, String.class, HomePageService.getInstance());
            loadData(mContext, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object result) {
                    // Shows the server's reply, reloads member info so the new points appear, then
                    // marks the button as signed for today.
                    showMessage(mContext, result);

                    //刷新用户信息（积分）
                    getMemberInfo();

                    tvSign.setSelected(false);
                    tvSign.setText("已签到");
                    isSign = true;
                }
            });
        }
    }

    /**
     * 接口-分享的内容
     */
    private void findShareDetail() {
        // This request carries no parameter map; its result is read as a single MeMemberShareData.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SHARE_DETAIL,
                MeMemberShareData.class, MeService.getInstance());
        loadData(mContext, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object result) {
                MeMemberShareData data = (MeMemberShareData) result;
                share(data);
            }
        });
    }

    //分享
    private void share(MeMemberShareData data) {
        // The progress dialog is dismissed only when share data arrived, right before the share
        // sheet opens with title, zhaiyao and url.
        if (data != null) {
            MLDialogUtils.dismissProgressDialog();
            MLShareUtils.showShare(mContext.getApplicationContext(), null, data.title, data.zhaiyao, data.url);
        }
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String action) {
        // With ThreadMode.POSTING this runs on the thread that posted the event. Only the
        // "completeInfo" action triggers a reload; other strings are ignored.
        if (TextUtils.equals("completeInfo", action)) {
            //刷新用户信息
            getMemberInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means EventBus no longer delivers to, or holds, the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads profile and check-in state every time the fragment starts, so returning from another
     * screen shows current data.
     */
    @Override
    public void onStart() {
        //获取用户个人信息
        getMemberInfo();

        //今天是否签到
        todayIsSign();

        super.onStart();
    }
}
