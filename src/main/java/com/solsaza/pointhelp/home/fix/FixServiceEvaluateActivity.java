/*
 * Feedback screen for a repair order. It takes the order kid from getIntentData, and on save it
 * posts that kid with the typed text through UPDATE_COMMENT_BY_KID, closing only when the reply is
 * "true".
 */
package com.solsaza.pointhelp.home.fix;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单评价界面
 */
public class FixServiceEvaluateActivity extends BaseAct {

    @BindView(R.id.fix_service_evaluate_et_text)
    EditText etText;
    /**
     * Order kid from the intent data; it stays null when none was passed and is sent as it is.
     */
    private String kid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_service_evaluate);
        ButterKnife.bind(this);

        initData(getIntentData());
    }

    private void initData(Object intentData) {
        if (intentData != null) {
            kid = (String) intentData;
        }
    }

    @OnClick(R.id.fix_service_evaluate_tv_save)
    void OnClick() {
        String content = etText.getText().toString();
        // Only an empty string is rejected; text of spaces alone passes.
        if (TextUtils.isEmpty(content)) {
            showMessage(FixServiceEvaluateActivity.this, "请输入反馈信息");
        } else {
            updateCommentByKid(content);
        }
    }

    /**
     * 添加评价
     */
    private void updateCommentByKid(String content) {

        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        map.put("content", content);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_COMMENT_BY_KID, map, String.class, HomePageService.getInstance());
        loadData(FixServiceEvaluateActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                String result = (String) data;
                // Only an exact "true" reply shows success and closes the screen; any other reply
                // leaves it open without a message.
                if (TextUtils.equals("true", result)) {
                    showMessage(getAty(), "反馈成功");
                    finish();
                }
            }
        });
    }

}
