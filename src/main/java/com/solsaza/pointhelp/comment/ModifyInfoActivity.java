/*
 * Edits one text value: the title comes from the intent data. save returns the entered text to the
 * caller under the "Data" extra with RESULT_OK. When the text is empty it shows a prompt and stays
 * open instead.
 */
package com.solsaza.pointhelp.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;

public class ModifyInfoActivity extends BaseAct {


    @BindView(R.id.modify_et_content)
    EditText etContent;
    @BindView(R.id.modify_tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        ButterKnife.bind(this);
        initData(getIntentData());
    }

    private void initData(Object intentData) {
        if (intentData != null) {
            // String.valueOf accepts any object, so non-String intent data is shown as its
            // toString text.
            tvTitle.setText(String.valueOf(intentData));
        }
    }

    @OnClick(R.id.modify_tv_save)
    void save() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMessage(this, ToolsUtil.getResourceString(R.string.please_input_content));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("Data", content));
            finish();
        }
    }

}
