/*
 * Lets the signed-in member fill in profile details and save them to the server. initData loads
 * the current profile asynchronously into the text views and into string fields that mirror each
 * value. It also builds the fixed sex and photo choice lists and requests the relation list. Row
 * clicks open ModifyInfoActivity or SelectCommunityActivity for a result, or show a
 * CustomerSelectFragment whose choice comes back through sendData; both paths update the mirrored
 * fields. save validates those fields, uploads a new head photo first when MLPhotoUtil reports a
 * path, and then updInfoByKid sends everything and posts "completeInfo" on EventBus.
 */
package com.solsaza.pointhelp.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.http.UploadResultListener;
import cn.bc.http.UploadUtils;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.photo.MLPhotoUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.dialog.CustomerSelectFragment;
import com.solsaza.pointhelp.home.SelectCommunityActivity;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.SelectCommunityData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.MemberInfoService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善用户信息
 */
public class CompleteInfoActivity extends BaseAct implements FragmentDialogListener {

    @BindView(R.id.info_tv_account)
    TextView tvAccount;
    @BindView(R.id.info_tv_community)
    TextView tvCommunity;
    @BindView(R.id.info_tv_doorplate)
    TextView tvAddress;
    @BindView(R.id.info_tv_name)
    TextView tvName;
    @BindView(R.id.info_tv_sex)
    TextView tvSex;
    @BindView(R.id.info_tv_card)
    TextView tvCard;
    @BindView(R.id.info_tv_relation)
    TextView tvRelation;
    @BindView(R.id.info_iv_head)
    CircleImageView ivHead;
    /**
     * Holds the relation choices from findParams; it stays empty until that request succeeds, and
     * selectRelation requests it again while it is empty.
     */
    private List<DialogData> linkList;
    private List<DialogData> sexList;
    private List<DialogData> photoList;
    /**
     * These strings are what updInfoByKid sends, not the text views; they start from the loaded
     * profile and change with each edit.
     */
    private String account;//账号
    private String sex;//性别
    private String name;//姓名
    private String idcard;//身份证
    private String villagekid;//小区编号
    private String huzhulink;//关联
    private String address;//地址
    /**
     * Both flags are true only when the profile's audit value is "1"; while a flag is true, its ID
     * card or door-number row cannot be edited.
     */
    private boolean isAuthon = false; //实名认证是否通过
    private boolean isAddress = false;//地址认证是否通过
    /**
     * Kept so updInfoByKid can resend the existing photo path when no new photo is uploaded.
     */
    private UserInfoDetailData userInfoData;
    /**
     * These request codes are passed to startAct, and onActivityResult uses them to decide which
     * field the returned "Data" string fills.
     */
    private static final int MODIFY_ACCOUNT = 10012;
    private static final int SELECT_COMMUNITY = 10013;
    private static final int MODIFY_CARD = 10011;
    private static final int MODIFY_NAME = 10010;
    private static final int MODIFY_ADDRESS = 10015;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        // Views and fields are filled only when the profile arrives; until then the fields are
        // null and save stops at its first prompt.
        MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {
            @Override
            public void success(UserInfoDetailData userData) {
                userInfoData = userData;
                ImageLoader.loadCircleHeadImage(CompleteInfoActivity.this, userData.picpath, "@!small", ivHead);
                // An empty value shows placeholder text in the view, but the mirrored field keeps
                // the empty or null value, so the placeholder is never sent.
                tvAccount.setText(TextUtils.isEmpty(userData.account) ? "未填写" : userData.account);
                tvName.setText(TextUtils.isEmpty(userData.userName) ? "未填写" : userData.userName);
                tvCard.setText(userData.idcard == null ? "" : userData.idcard);
                tvCommunity.setText(TextUtils.isEmpty(userData.villagename) ? "未设置" : userData.villagename);
                tvSex.setText(userData.sex == null ? "" : userData.sex);
                tvRelation.setText(TextUtils.isEmpty(userData.huzhulink) ? "未设置" : userData.huzhulink);
                tvAddress.setText(TextUtils.isEmpty(userData.address) ? "未填写" : userData.address);

                account = userData.account;
                name = userData.userName;
                sex = userData.sex;
                idcard = userData.idcard;
                villagekid = userData.villageKid;
                huzhulink = userData.huzhulink;
                address = userData.address;
                // TextUtils.equals accepts null, so a missing audit value counts as not approved.
                isAuthon = TextUtils.equals("1", userData.auditIdcard);
                isAddress = TextUtils.equals("1", userData.auditAddr);
            }
        });
        if (linkList == null) {
            linkList = new ArrayList<>();
        }
        // Each choice list is built once; the null checks keep repeated initData calls from adding
        // duplicate entries.
        if (sexList == null) {
            sexList = new ArrayList<>();
            DialogData male = new DialogData("男", null);
            sexList.add(male);
            DialogData female = new DialogData("女", null);
            sexList.add(female);
        }
        if (photoList == null) {
            photoList = new ArrayList<>();
            DialogData photo = new DialogData("相册", null);
            DialogData camera = new DialogData("相机", null);
            photoList.add(photo);
            photoList.add(camera);
        }
        findParams("k2016062917092511a7Aua4");
    }

    @OnClick({R.id.info_rl_head, R.id.info_rl_account, R.id.info_rl_name, R.id.info_rl_sex,
            R.id.info_rl_card, R.id.info_rl_community, R.id.info_rl_doorplate,
            R.id.info_rl_relation})
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.info_rl_head://头像
                selectPhoto();
                break;
            case R.id.info_rl_account://账号
                modifyAccount();
                break;
            case R.id.info_rl_name://姓名
                modifyName();
                break;
            case R.id.info_rl_sex://性别
                selectSex();
                break;
            case R.id.info_rl_card://实名认证
                // Once the ID card is approved, tapping the row does nothing.
                if (!isAuthon) {
                    modifyCard();
                }
                break;
            case R.id.info_rl_community://小区
                selectCommunity();
                break;
            case R.id.info_rl_doorplate://门牌号
                if (!isAddress) {
                    modifyAddress();
                }
                break;
            case R.id.info_rl_relation://关联
                selectRelation();
                break;
        }
    }

    //修改账号
    private void modifyAccount() {
        // The title string goes to ModifyInfoActivity, and the request code routes its result back
        // through onActivityResult.
        startAct(this, ModifyInfoActivity.class, "修改账号", MODIFY_ACCOUNT);
    }

    //选择用户关系
    private void selectRelation() {
        // While the relation list is empty, the user is asked to retry and the request is sent
        // again; no dialog opens.
        if (linkList.isEmpty()) {
            showMessage(this, "暂无数据，稍后重试");
            findParams("k2016062917092511a7Aua4");
        } else {
            // sendData checks the tag "link" to know the choice is a relation.
            CustomerSelectFragment.newInstance(linkList).show(getSupportFragmentManager(), "link");
        }
    }

    //选择小区
    private void selectCommunity() {
        startAct(this, SelectCommunityActivity.class, null, SELECT_COMMUNITY);
    }

    //修改身份
    private void modifyCard() {
        startAct(this, ModifyInfoActivity.class, "修改身份证", MODIFY_CARD);
    }

    //修改姓名
    private void modifyName() {
        startAct(this, ModifyInfoActivity.class, "修改姓名", MODIFY_NAME);
    }

    //修改地址信息
    private void modifyAddress() {
        startAct(this, ModifyInfoActivity.class, "修改地址", MODIFY_ADDRESS);
    }

    //修改照片
    private void selectPhoto() {
        if (photoList.isEmpty()) {
            initData();
        } else {
            // The tag "photo" makes sendData start a picker through MLPhotoUtil.choose.
            CustomerSelectFragment.newInstance(photoList).show(getSupportFragmentManager(), "photo");
        }
    }


    //选择性别
    private void selectSex() {
        if (sexList.isEmpty()) {
            initData();
        } else {
            CustomerSelectFragment.newInstance(sexList).show(getSupportFragmentManager(), "sex");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for 100 with data passes its URI to photoZoom, and 101 calls photoZoom with no
        // URI. A 102 result with a non-zero code previews the file at getPhotoPath in the head
        // view, and save later uploads that same path.
        if (requestCode == 100 && data != null) {
            MLPhotoUtil.photoZoom(data.getData());
        } else if (requestCode == 101) {
            MLPhotoUtil.photoZoom(null);
        } else if (requestCode == 102 && resultCode != 0) {
            ImageLoader.loadLocationImage(getApplicationContext(), MLPhotoUtil.getPhotoPath(), ivHead);
        } else if (requestCode == SELECT_COMMUNITY && resultCode == RESULT_OK) {
            // Only the community's kid is stored, and its name replaces the label only when it is
            // non-empty.
            Bundle extras = data.getExtras();
            if (extras != null) {
                SelectCommunityData.Community community = (SelectCommunityData.Community) extras.getSerializable("Data");
                if (community != null) {
                    villagekid = community.kid;
                    String name = community.name;
                    if (!TextUtils.isEmpty(name)) {
                        tvCommunity.setText(name);
                    }
                }
            }
        } else if (resultCode == RESULT_OK && (requestCode == MODIFY_CARD ||
                requestCode == MODIFY_ACCOUNT || requestCode == MODIFY_NAME || requestCode == MODIFY_ADDRESS) && data != null) {
            // The edited value arrives as the String extra "Data" and replaces both the label and
            // the mirrored field.
            String info = data.getExtras().getString("Data");
            switch (requestCode) {
                case MODIFY_NAME://修改姓名
                    tvName.setText(info);
                    name = info;
                    break;
                case MODIFY_CARD://修改身份证信息
                    tvCard.setText(info);
                    idcard = info;
                    break;
                case MODIFY_ACCOUNT://修改账号
                    tvAccount.setText(info);
                    account = info;
                    break;
                case MODIFY_ADDRESS://修改地址
                    tvAddress.setText(info);
                    address = info;
                    break;
            }

        }
    }


    @OnClick(R.id.complete_btn_save)
    void save() {
        // A non-empty photo path means a new photo must be uploaded before the profile update.
        final String photoName = MLPhotoUtil.getPhotoName();
        String picPath = MLPhotoUtil.getPhotoPath();
        // The checks run in order and stop at the first missing value, so only one prompt appears;
        // name, sex and idcard are not required.
        if (TextUtils.isEmpty(account)) {
            showMessage(this, "请输入账号");
        } else if (TextUtils.isEmpty(villagekid)) {
            showMessage(this, "请选择小区");
        } else if (TextUtils.isEmpty(address)) {
            showMessage(this, "请输入地址");
        } else if (TextUtils.isEmpty(huzhulink)) {
            showMessage(this, "请选择户主关系");
        } else if (!TextUtils.isEmpty(picPath)) {
            // The profile update is sent only from uploadSuccess, with the uploaded file URL; on
            // failure the upload's message is shown and nothing is saved.
            UploadUtils.getInstance(getApplicationContext()).filePath(picPath).fileName(photoName).CallBack(new UploadResultListener() {
                @Override
                public void uploadSuccess(String fileURL) {
                        updInfoByKid(fileURL);
                }

                @Override
                public void uploadFailed(String credentialResult) {
                    showMessage(getAty(), credentialResult);
                }
            }).UploadImage();
        }else {
            updInfoByKid(null);
        }
    }

    //完善个人信息
    private void updInfoByKid(String fileURL) {
        // The member key comes from the cached user, so a signed-in user is required here.
        UserData user = MLAppDiskCache.getUser();
        Map<String, String> data = new HashMap<>();
        // Unset fields such as idcard or sex are put as null values.
        data.put("account", account);
        data.put("idcard", idcard);
        data.put("name", name);
        data.put("sex", sex);
        data.put("villagekid", villagekid);
        data.put("huzhulink", huzhulink);
        data.put("address", address);
        data.put("memberkid", user.kid);
        if (fileURL != null) {
            data.put("picpath", fileURL);
        }else {
            // This uses the profile from initData; if that request has not completed, no path is sent.
            data.put("picpath", userInfoData == null ? null : userInfoData.picpath);
        }

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_INFO_BY_KID, data, String.class, CmService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object obj) {
                showMessage(CompleteInfoActivity.this, "修改成功~^_^！");
                // The "completeInfo" string event tells subscribers the profile changed.
                EventBus.getDefault().post("completeInfo");
                finish();
            }

        });

    }

    //查询关系
    private void findParams(String code) {
        // The type code decides which parameter list is requested, and setResList marks the result
        // as a list of DialogData.
        Map<String, String> data = new HashMap<>();
        data.put("type", code);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAMS, data, DialogData.class, CmService.getInstance());
        message.setResList(true);
        loadData(CompleteInfoActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object obj) {
                // Clearing before adding replaces the relation list on every call, so repeated
                // requests leave no duplicates.
                linkList.clear();
                linkList.addAll((Collection<? extends DialogData>) obj);
            }
        });
    }

    @Override
    public void sendData(DialogData date, String tag) {
        // A null choice is ignored; otherwise the dialog tag picks the field, so tag "sex" with
        // name "女" sets both tvSex and sex to "女".
        if (date != null) {
            if (TextUtils.equals("link", tag)) {
                tvRelation.setText(date.name);
                huzhulink = date.name;
            } else if (TextUtils.equals("sex", tag)) {
                tvSex.setText(date.name);
                sex = date.name;
            } else if (TextUtils.equals("photo", tag)) {
                // The album entry passes 0 to MLPhotoUtil.choose, and any other entry passes 1.
                if (TextUtils.equals("相册", date.name)) {
                    MLPhotoUtil.choose(this, 0);
                } else {
                    MLPhotoUtil.choose(this, 1);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // No EventBus unregister is needed, because this screen only posts events and never
        // registers.
        super.onDestroy();
    }
}
