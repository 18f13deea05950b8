/*
 * Screen where the user types a repair issue and saves it. An empty entry shows a prompt and keeps
 * the screen open. Any other text, including text made only of spaces, is returned to the calling
 * activity under the "Data" extra with RESULT_OK, and then the screen finishes.
 */
package com.solsaza.pointhelp.home.fix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;

public class FixServiceIssueActivity extends BaseAct {

    @BindView(R.id.fix_service_issue_et_text)
    EditText etText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_service_issue);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fix_service_issue_tv_save)
        // 保存
    void OnClick() {
        String content = etText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMessage(this, "请输入报修问题");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("Data", content));
        finish();
    }
}
