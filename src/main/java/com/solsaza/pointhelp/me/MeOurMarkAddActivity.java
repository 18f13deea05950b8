/*
 * Screen for adding a new memory entry made of a picture, a title, a date and a text body. Clicks
 * on the image, the date label and the save button all arrive through one handler. The image click
 * opens a photo chooser, and onActivityResult turns gallery, camera and crop results into the
 * shown picture; the date click fills the date label from a time picker. Saving checks the inputs,
 * uploads the picked picture first, then sends its uploaded value with the other fields and the
 * family code from the launching intent. On a "true" reply it posts a refresh event and closes.
 */
package com.solsaza.pointhelp.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.utils.photo.MLPhotoUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.dialog.PhotoSelectFragment;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的——留住美好——添加
 */

public class MeOurMarkAddActivity extends BaseAct {

  /**
   * Filled by ButterKnife.bind in onCreate; all four are null before that and again after the
   * binding's unbind runs.
   */
  @BindView(R.id.me_our_mark_add_iv_image)  ImageView     ivImage;
  @BindView(R.id.me_our_mark_add_tv_date)   TextView      tvDate;
  @BindView(R.id.me_our_mark_add_et_title)  EditText      etTitle;
  @BindView(R.id.me_our_mark_add_et_content)EditText      etContent;

  /**
   * Family code sent with every save; it stays empty when the activity starts without intent data,
   * so the request never carries null for it.
   */
  private String familyCode = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_our_mark_add);

    // Must follow setContentView, because binding looks the views up in the inflated layout, and
    // must come before any view field is used.
    ButterKnife.bind(this);

    // A non-null intent payload must be a String, or the cast in initData throws
    // ClassCastException.
    initData(getIntentData());
  }

  private void initData(Object ob) {
    if (ob != null) {
      familyCode = (String) ob;
    }
  }

  @OnClick({R.id.me_our_mark_add_tv_save, R.id.me_our_mark_add_iv_image, R.id.me_our_mark_add_tv_date})
  void OnClick(View view) {
    switch (view.getId()) {
      case R.id.me_our_mark_add_tv_save:
        save();
        break;
      case R.id.me_our_mark_add_iv_image:
        PhotoSelectFragment photo = new PhotoSelectFragment();
        photo.show(getSupportFragmentManager(), "photo");
        break;
      case R.id.me_our_mark_add_tv_date:
        selectDate();
        break;
    }
  }

  /**
   * Checks picture, title, date and content in that order and shows only the first missing item's
   * prompt. For example, with a picture and a title but an empty date label, the date prompt
   * appears and nothing is uploaded. When all four are present the upload runs first, and
   * saveMemday runs only from its success callback, so a failed upload sends no record and shows
   * the failure text instead.
   */
  private void save() {
    // The path and name come from MLPhotoUtil's static getters, not from ivImage; the code treats
    // an empty path as no picture chosen.
    final String picPath = MLPhotoUtil.getPhotoPath();
    String picName = MLPhotoUtil.getPhotoName();
    // The date is whatever selectDate last wrote to the label, or the label's initial text if the
    // picker never ran.
    final String date = tvDate.getText().toString();
    final String content = etContent.getText().toString();
    final String title = etTitle.getText().toString();

    if (TextUtils.isEmpty(picPath)) {
      showMessage(getAty(), "请选择图片");
    } else if (TextUtils.isEmpty(title)) {
      showMessage(getAty(), "请填写标题");
    } else if (TextUtils.isEmpty(date)) {
      showMessage(getAty(), "请选择日期");
    } else if (TextUtils.isEmpty(content)) {
      showMessage(getAty(), "请填写内容");
    } else {
      // File path and name are set on the builder before UploadImage starts; the value passed to
      // uploadSuccess is what gets stored as picpath.
      UploadUtils.getInstance(getApplicationContext()).filePath(picPath).fileName(picName)
        .CallBack(new UploadResultListener() {
          @Override
          public void uploadSuccess(String paramName) {
            saveMemday(date, content, title, paramName);
          }

          @Override
          public void uploadFailed(String failedMessage) {
            showMessage(getAty(), failedMessage);
          }
        })
        .UploadImage();
    }
  }

  /**
   * Nothing is sent and no message appears when no user is cached. Only a reply string exactly
   * equal to "true" counts as success; any other reply leaves the screen open without a message.
   */
  private void saveMemday(String date, String content, String title, String picPath) {
    UserData userData = MLAppDiskCache.getUser();
    if (userData != null) {
      Map<String, String> parame = new HashMap<>();
      parame.put("memberkid", userData.kid);
      parame.put("familycode", familyCode);
      parame.put("picpath", picPath);
      parame.put("title", title);
      parame.put("jndate", date);
      parame.put("content", content);

      MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.SAVE_MEMDAY, parame,
        String.class, MeService.getInstance());

      loadData(this, "", requestMessage, new IHttpResultSuccess() {
        @Override
        public void success(MLHttpType.RequestType requestType, Object obj) {
          String result = (String) obj;
          if (TextUtils.equals("true", result)) {
            showMessage(getAty(), "添加成功");
            // The "Modify_Mark" string is posted before finish, and subscribers must match this
            // exact string to react.
            EventBus.getDefault().post("Modify_Mark");
            finish();
          }
        }
      });
    }
  }

  /**
   * Hides the soft keyboard before showing the picker, which starts at the current time and offers
   * date and time fields.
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
        // The choice is written with minute precision as zero-padded yyyy-MM-dd HH:mm, always 16
        // characters, using the device's default locale and time zone.
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
      }
    });
    pvTime.show();
  }

  /**
   * Gallery results need a non-null Intent because the picked Uri is read from it, while the
   * camera branch passes null. Only a crop result that is not RESULT_CANCELED (0) replaces the
   * shown picture, and the bitmap is read before cleanActivity is called.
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
      MLPhotoUtil.cleanActivity();
    }
  }
}
