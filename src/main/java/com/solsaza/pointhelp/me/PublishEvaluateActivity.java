/*
 * Screen for writing a review of either a shop or a dish from an order. onCreate binds the views,
 * then initData reads the passed DialogData to choose the mode and keep the keys. submit checks
 * the input and sends one of two requests built from those keys and the cached user's kid. The
 * star rating is shown and required only in shop mode, and dish mode sends the dish key instead. A
 * "true" reply posts an EventBus string that differs by mode.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.widget.sample.MLHorizontalLinearLayout;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PublishEvaluateActivity extends BaseAct {

    @BindView(R.id.publish_evaluate_et_content)
    EditText etContent;
    @BindView(R.id.publish_evaluate_rb_star)
    RatingBar rbStar;
    @BindView(R.id.publish_evaluate_ll_star)
    MLHorizontalLinearLayout llStar;

    /**
     * Order key from DialogData.kid; it is sent as orderkid in both requests.
     */
    private String orderKid;
    /**
     * Dish key from DialogData.tag, set only in dish mode.
     */
    private String disheskid;

    private boolean isBusiness;// true:商铺评价  false:菜品评价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_evaluate);
        // Binding must come before initData, which touches llStar.
        ButterKnife.bind(this);

        initData(getIntentData());
    }

    private void initData(Object obj) {
        // Without intent data, isBusiness stays false and both keys stay null, so submit takes the
        // dish path.
        if (obj != null) {
            DialogData recData = (DialogData) obj;
            orderKid = recData.kid;
            // Only the exact name "business" selects shop mode; any other value, null included,
            // selects dish mode.
            if (TextUtils.equals("business", recData.name)) {
                isBusiness = true;
                llStar.setVisibility(View.VISIBLE);
            } else {
                isBusiness = false;
                disheskid = recData.tag;
                llStar.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.publish_evaluate_btn_submit)
    void submit() {
        String content = etContent.getText().toString();
        // The float rating is truncated: 3.5 stars becomes 3, and 0.5 becomes 0, which shop mode
        // then rejects.
        int startNum = (int) rbStar.getRating();
        // Only an empty string is rejected; text made of spaces passes.
        if (TextUtils.isEmpty(content)) {
            showMessage(getAty(), "请输入评价内容");
            return;
        }
        if (isBusiness && startNum == 0) {
            showMessage(getAty(), "请选择评价星级");
            return;
        }

        if (isBusiness) {
            //商铺
            addBussiComment(content,startNum);
        } else {
            //菜品
            addComment(content);
        }

    }

    private void addBussiComment(String content,int startNum) {
        UserData mUserData = MLAppDiskCache.getUser();
        // With no cached user, nothing is sent and no message is shown.
        if (mUserData != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("orderkid", orderKid);
            map.put("content", content);
            // The star count travels as text, e.g. "4".
            map.put("starnum", String.valueOf(startNum));
            map.put("memberkid", mUserData.kid);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_BUSSI_COMMENT, map, String.class, MeService.getInstance());
            // Only a "true" answer shows the success text, posts the event and closes the screen.
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object json) {
                    String result = (String) json;
                    if (TextUtils.equals("true", result)) {
                        showMessage(getAty(), "评价成功");
                        EventBus.getDefault().post("business_comment");
                        finish();
                    }
                }
            });
        }

    }

    private void addComment(String content) {
        UserData mUserData = MLAppDiskCache.getUser();
        if (mUserData != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("orderkid", orderKid);
            map.put("content", content);
            map.put("disheskid", disheskid);
            map.put("memberkid", mUserData.kid);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_COMMENT_MEAL, map, String.class, MeService.getInstance());
            // Same flow as the shop request, but a "true" reply posts "meal_comment" instead of
            // "business_comment".
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object json) {
                    String result = (String) json;
                    if (TextUtils.equals("true", result)) {
                        showMessage(getAty(), "评价成功");
                        EventBus.getDefault().post("meal_comment");
                        finish();
                    }
                }
            });
        }

    }

}
