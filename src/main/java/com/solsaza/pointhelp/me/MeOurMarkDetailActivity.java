/*
 * Screen that shows one saved memory entry and lets the user edit it in place. The entry passed in
 * the intent fills the picture, date, title and content views and supplies the record key and the
 * stored picture value. One label toggles between viewing and editing: entering edit mode enables
 * the fields and the photo chooser, and leaving it checks the text fields, uploads a newly picked
 * picture if there is one, and sends an update. A successful update posts the same refresh event
 * as the add screen but keeps this screen open.
 */
package com.solsaza.pointhelp.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.utils.photo.MLPhotoUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.dialog.PhotoSelectFragment;
import com.solsaza.pointhelp.model.MeOurMarkData;
import com.solsaza.pointhelp.service.MeService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的——留住美好——详情
 */

public class MeOurMarkDetailActivity extends BaseAct {

  @BindView(R.id.me_our_mark_detail_iv_image)   ImageView   ivImage;
  @BindView(R.id.me_our_mark_detail_tv_edit)    TextView    tvEdit;
  @BindView(R.id.me_our_mark_detail_et_content) TextView    etContent;
  @BindView(R.id.me_our_mark_detail_tv_title)   TextView    tvTitle;
  @BindView(R.id.me_our_mark_detail_tv_date)    TextView    tvDate;
  @BindView(R.id.me_our_mark_detail_et_name)    TextView    etName;

  /**
   * Entry from the launch intent; it stays null if the activity started without data, and the
   * views then keep their layout text.
   */
  private MeOurMarkData markData;
  /**
   * True only between the tap that enters edit mode and the tap that leaves it; it gates the photo
   * chooser.
   */
  private boolean isEdit;
  /**
   * Picture value from the loaded entry, sent again as picpath when no new local picture is
   * chosen.
   */
  private String photo = "";
  /**
   * Record key sent with every update; it stays empty when no entry was passed in.
   */
  private String kid = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_our_mark_detail);

    ButterKnife.bind(this);

    // initData fills the views, so it must follow ButterKnife.bind; a non-null payload must be a
    // MeOurMarkData, or the cast throws.
    initData(getIntentData());
    initView();
  }

  private void initData(Object ob) {
    if (ob != null) {
      markData = (MeOurMarkData) ob;
      updateUI();
    }
  }

  private void initView() {
    // The date label opens the picker on every click, whether or not edit mode is on.
    tvDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectDate();
      }
    });
  }

  /**
   * Same picker as on the add screen: it starts at the current time and writes the choice as
   * yyyy-MM-dd HH:mm, replacing the loaded date in the label.
   */
  private void selectDate() {
    ToolsUtil.closeSoftInput(this);
    TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
    pvTime.setTime(new Date());
    pvTime.setCyclic(true);
    pvTime.setCancelable(true);
    pvTime.setBtnTextColor("#FF4081");
    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date) {
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
      }
    });
    pvTime.show();
  }

  @OnClick(R.id.me_our_mark_detail_iv_image)
  void photo() {
    // Outside edit mode the click does nothing, so the picture cannot be changed while viewing.
    if(isEdit) {
      PhotoSelectFragment fragment = new PhotoSelectFragment();
      fragment.show(getSupportFragmentManager(), "photo");
    }
  }

  @OnClick(R.id.me_our_mark_detail_tv_edit)
  void edit() {
    if(TextUtils.equals("编辑",tvEdit.getText().toString())) {
      tvEdit.setText("完成");
      etName.setEnabled(true);
      etContent.setEnabled(true);
      ivImage.setEnabled(true);
      isEdit = true;
    } else {
      tvEdit.setText("编辑");
      etName.setEnabled(false);
      etContent.setEnabled(false);
      ivImage.setEnabled(false);
      isEdit = false;
    }
    if (!isEdit) {
      // Read only after leaving edit mode, from MLPhotoUtil's static getters.
      final String picPath = MLPhotoUtil.getPhotoPath();
      String picName = MLPhotoUtil.getPhotoName();
      final String date = tvDate.getText().toString();
      final String content = etContent.getText().toString();
      final String title = etName.getText().toString();

      if (TextUtils.isEmpty(title)) {
        showMessage(getAty(), "请填写标题");
      } else if (TextUtils.isEmpty(date)) {
        showMessage(getAty(), "请选择日期");
      } else if (TextUtils.isEmpty(content)) {
        showMessage(getAty(), "请填写内容");
      } else {
        // An empty path skips the upload and resends the stored picture value with the edited
        // text.
        if (TextUtils.isEmpty(picPath)) {
          updateMemday(photo, title, date, content);
        } else {
          // The update waits for the upload; a failed upload shows its message and sends nothing.
          UploadUtils.getInstance(getApplicationContext()).filePath(picPath).fileName(picName)
            .CallBack(new UploadResultListener() {
              @Override
              public void uploadSuccess(String paramName) {
                updateMemday(paramName,title, date, content);
              }

              @Override
              public void uploadFailed(String failedMessage) {
                showMessage(getAty(), failedMessage);
              }
            })
            .UploadImage();
        }
      }
    }
  }

  /**
   * Null text values become empty strings so the views never show "null". The title goes to both
   * the heading and the editable name field, and the picture value and key are copied into fields
   * for a later update.
   */
  private void updateUI() {
    if (markData != null) {
      ImageLoader.loadImage(getApplicationContext(), markData.picpath,"", ivImage);
      tvDate.setText(markData.jndate == null ? "" : markData.jndate);
      tvTitle.setText(markData.title == null ? "" : markData.title);
      etContent.setText(markData.content == null ? "" : markData.content);
      etName.setText(markData.title == null ? "" : markData.title);
      photo = markData.picpath;
      kid = markData.kid;
    }
  }

  /**
   * Sends all fields keyed by kid. Only a reply equal to "true" shows the success prompt and posts
   * "Modify_Mark"; the screen stays open either way, and any other reply is silent.
   */
  private void updateMemday(String picPath, String title, String date, String content) {
    Map<String, String> parame = new HashMap<>();
    parame.put("kid", kid);
    parame.put("picpath", picPath);
    parame.put("title", title);
    parame.put("jndate", date);
    parame.put("content", content);

    MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_ME_MDAY, parame,
      String.class, MeService.getInstance());

    loadData(this, "", requestMessage, new IHttpResultSuccess() {
      @Override
      public void success(MLHttpType.RequestType requestType, Object obj) {
        String result = (String) obj;
        if (TextUtils.equals("true", result)) {
          showMessage(getAty(), "修改成功");
          EventBus.getDefault().post("Modify_Mark");
        }
      }
    });
  }

  /**
   * Gallery results need non-null data for their Uri; a crop result that is not RESULT_CANCELED
   * (0) replaces the shown bitmap.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 100: gallery pick, 101: camera shot, 102: cropped result
    if (requestCode == 100 && data != null) {
      MLPhotoUtil.photoZoomFree(data.getData());
    } else if (requestCode == 101) {
      MLPhotoUtil.photoZoomFree(null);
    } else if (requestCode == 102  && resultCode != 0) {
      ivImage.setImageBitmap(MLPhotoUtil.gePhotoBitmap());
    }
  }
}
