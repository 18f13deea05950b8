/*
 * Lets the user pick a form from a list, view its title, summary and picture, and download or open
 * its file. initData requests the list for a fixed type key, and initView attaches the adapter and
 * a row click handler. Both the click handler and the first response feed updateUI, which records
 * url and fileName for the download button. down opens a file already saved on external storage,
 * or downloads it there first and opens it when the download finishes.
 */
package com.solsaza.pointhelp.home.police;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.DownloadResultListener;
import cn.bc.http.DownloadUtils;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.ml.base.utils.MLDialogUtils;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.PoliceDownLoadAdapter;
import com.solsaza.pointhelp.model.PublicPoliceListData;
import com.solsaza.pointhelp.service.HomePageService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表格下载
 */
public class PoliceDownLoadActivity extends BaseAct {
    private static final String TAG = "PoliceDownLoadActivity";
    @BindView(R.id.police_down_tv_title)
    TextView tvTitle;
    @BindView(R.id.police_down_tv_title1)
    TextView tvTitle1;
    @BindView(R.id.police_down_iv_image)
    ImageView ivImage;
    @BindView(R.id.police_down_lv_list)
    ListView lvList;
    @BindView(R.id.police_down_ll_content)
    LinearLayout llContent;

    private PoliceDownLoadAdapter mAdapter;
    /**
     * URL of the item shown in the panel. An empty value means there is no file, and down shows a
     * message instead.
     */
    private String url = "";
    /**
     * Local file name set in updateUI from the title plus the last URL segment.
     */
    private String fileName = "";
    /**
     * Stays true until updateUI first runs. The list callback fills the panel with item 0 only
     * while it is still true.
     */
    private boolean isOne = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_down_load);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        findConListByType("k20160715114437eUPc3545");
    }

    private void initView() {
        mAdapter = new PoliceDownLoadAdapter(PoliceDownLoadActivity.this, R.layout.item_police_down_load);
        lvList.setAdapter(mAdapter);
        // Tapping a row shows that item in the panel and makes it the download target.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PublicPoliceListData data = (PublicPoliceListData) adapterView.getAdapter().getItem(i);
                updateUI(data);
            }
        });
        // Checks row 0, the same item the first response puts in the panel.
        lvList.setItemChecked(0, true);
    }

    private void updateUI(PublicPoliceListData data) {
        // A null title is shown as empty; summary is set as is.
        tvTitle.setText(data.title == null ? "" : data.title);
        tvTitle1.setText(data.summary);
        ImageLoader.loadImage(getApplicationContext(), data.picpath, "", ivImage);
        url = data.url;
        // The name is the title plus the last path segment; for example, title "Form" and URL
        // "a/b/c.doc" give "Formc.doc". With an empty URL, fileName keeps its old value, but down
        // stops at the empty-url check.
        if (!TextUtils.isEmpty(data.url)) {
            String[] ends = data.url.split("/");
            String end = ends[ends.length - 1];
            fileName = data.title + end;
        }
        // The content panel becomes visible only after an item has been shown.
        llContent.setVisibility(View.VISIBLE);
        isOne = false;
    }

    @OnClick(R.id.police_down_btn_down)
    void down() {
        if (TextUtils.isEmpty(url)) {
            showMessage(PoliceDownLoadActivity.this, "暂无文件");
        } else {
            File root_path = null;
            root_path = Environment.getExternalStorageDirectory();
            // Files are saved in a folder named after the app name followed by DownLoad, at the
            // root of external storage.
            String path = root_path + "/" + getString(R.string.app_name) + "DownLoad/";

            File dir = new File(path);
            if (!dir.exists()) { //目录不存在的情况下，创建目录
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // A file that already exists under this name is opened directly, with no new download.
            if (file.exists()) {
                startActivity(ToolsUtil.getAllIntent(file.getPath()));
            } else {
                // The progress dialog stays up until one of the two callbacks dismisses it.
                MLDialogUtils.showProgressDialog1(PoliceDownLoadActivity.this, "正在下载···");
                DownloadUtils.getInstance(getApplicationContext())
                        .FileUrl(url)
                        .File(file)
                        .CallBack(new DownloadResultListener() {
                            @Override
                            public void downloadSuccess(File file) {
                                MLDialogUtils.dismissProgressDialog();
                                // Opens the saved file with the intent that ToolsUtil builds for
                                // its path.
                                startActivity(ToolsUtil.getAllIntent(file.getPath()));
                            }

                            @Override
                            public void downloadFailed(String msg) {
                                // The failure message is shown to the user and also logged under
                                // TAG.
                                MLDialogUtils.dismissProgressDialog();
                                showMessage(PoliceDownLoadActivity.this, msg);
                                Log.e(TAG, msg);
                            }

                        });
            }
        }
    }

    /**
     * Requests the form list for kid and passes a copy of the result to the adapter.
     */
    private void findConListByType(final String kid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("typekid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CONLIST_BY_TYPE, map, PublicPoliceListData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(PoliceDownLoadActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<PublicPoliceListData> dataList = new ArrayList<PublicPoliceListData>();
                dataList.addAll((Collection<PublicPoliceListData>) obj);
                mAdapter.setData(dataList);
                // If the user has picked nothing yet and the list is not empty, the first item
                // fills the panel.
                if (isOne && mAdapter.getList().size() > 0) {
                    PublicPoliceListData data = (PublicPoliceListData) mAdapter.getItem(0);
                    updateUI(data);
                }
            }
        });
    }
}
