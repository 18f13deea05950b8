/*
 * Startup screen that decides where the app opens. If a user is cached, it logs in again silently
 * with the stored mobile and password. On success it refreshes the global token, ids and push
 * alias and tags; on failure it wipes the cached user and the global state. With no cached user it
 * only clears the stored start-page marker. Every path then reaches start, which asks the server
 * for start-page images using that marker. Images are downloaded on a worker thread into
 * imageList, and every navigation goes through the handler, which opens the guide or home screen
 * and finishes this activity.
 */
package com.solsaza.pointhelp.comment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.jpush.android.api.JPushInterface;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.GuideData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.CmService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SplashActivity extends BaseAct {

    /**
     * Message codes read by the handler: GUIDE_ACTIVITY opens the guide screen with the downloaded
     * image paths, and HOME_MAIN_ACTIVITY opens the home screen.
     */
    private static final int GUIDE_ACTIVITY = 1;
    private static final int HOME_MAIN_ACTIVITY = 2;
    /**
     * Absolute paths of downloaded start-page images. SplashRunnable appends them on its worker
     * thread, and the handler passes them to the guide screen under the extra key "Image".
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Built with the no-argument constructor while the activity is created, so it is tied to the
     * main thread's looper. Delayed messages from the network callbacks and from SplashRunnable
     * are therefore handled on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GUIDE_ACTIVITY) {
                Intent i = new Intent(SplashActivity.this, GuideActivity.class);
                i.putExtra("Image", imageList);
                startActivity(i);
                // Finishing right after starting the next screen takes the splash off the back
                // stack, so pressing back does not return here.
                finish();
            } else if (msg.what == HOME_MAIN_ACTIVITY) {
                startAct(SplashActivity.this, HomeMainActivity.class);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initData();
    }

    /**
     * Branches on the cached user: login runs only when one exists. Both branches end in start,
     * either directly or from the login callbacks.
     */
    private void initData() {
        // 获取用户信息
        UserData userData = MLAppDiskCache.getUser();
        if (null != userData) {
            login(userData.mobile, userData.password);
        } else {
            //清除标签
            MLAppDiskCache.cleanInstallFirstTime();
            // The marker is cleared first, so findGuideImage sends the cleared value rather than
            // one left by an earlier session.
            start();
        }
    }

    /**
     * 静默登录
     */
    private void login(final String account, final String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("pwd", password);
        // The response is parsed into UserData, and loadData hands it to one of the two callbacks
        // below.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.LOGIN,
                map, UserData.class, CmService.getInstance());
        loadData(this, null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                // Runs only after a successful login. The cache and globals are updated before
                // start moves on, and the mobile number becomes the push alias alongside the tags
                // built below.
                UserData userData = (UserData) data;
                // 把密码加进userdata
                userData.password = password;
                // The password is copied in before caching because initData on the next launch
                // passes userData.password back into login.
                MLAppDiskCache.setUser(userData);
                // 全局中的token
                APP.setToken(userData.token);
                // 全局的唯一标识符
                APP.setMkid(userData.kid);
                // 行政村的kid
                if (!TextUtils.isEmpty(userData.villagekid))
                    APP.setVillageKid(userData.villagekid);
                // 村委会的kid
                if (!TextUtils.isEmpty(userData.committeekid))
                    APP.setCommKid(userData.committeekid);

                // 设置推送别名和标签
                Set<String> set = new HashSet<>();
                // Tags are the non-empty village, committee and station names. The HashSet keeps
                // one copy of a repeated name, so a village and a committee both named A give the
                // single tag A. The set is empty when all three are blank.
                if (!TextUtils.isEmpty(userData.village)) {
                    set.add(userData.village);
                    // 设置行政村的名称
                    APP.setVillageName(userData.village);
                }
                if (!TextUtils.isEmpty(userData.committee)) {
                    set.add(userData.committee);
                }
                if (!TextUtils.isEmpty(userData.station)) {
                    set.add(userData.station);
                }
                // 调用JPush API设置Alias
                JPushInterface.setAliasAndTags(SplashActivity.this, userData.mobile, set, null);

                // 引导页跳转
                start();
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                // 登陆没成功
                MLAppDiskCache.cleanUser();
                //清除标签
                MLAppDiskCache.cleanInstallFirstTime();
                // Even after a failed login the app goes on to the start pages, now with no cached
                // user, no start-page marker and cleared global state.
                APP.clean();

                start();
            }
        });
    }

    /**
     * Single entry to the start-page step. It is reached from initData when no user is cached and
     * from both login callbacks.
     */
    private void start() {
        // 获取启动页说明
        findGuideImage();
    }

    /**
     * 查找起始页图片，有则下载后进入引导页，否则进入首页
     */
    private void findGuideImage() {

        Map<String, String> map = new HashMap<>();
        // Sends the stored marker as "updated". After a clear above, this is the cleared value;
        // otherwise it is the one saved from the last response.
        map.put("updated", MLAppDiskCache.getInstallFirstTime());
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_START_PAGE,
                map, GuideData.class, CmService.getInstance());
        loadData(this, null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                GuideData guideData = (GuideData) data;
                // A missing body, an empty image list and a request error all open the home screen
                // after 2000 ms. The splash therefore stays up for that long after the response.
                if (guideData == null) {
                    handler.sendEmptyMessageDelayed(HOME_MAIN_ACTIVITY, 2000);
                    return;
                }
                // 标签，用于判断是否有无新的
                if (!TextUtils.isEmpty(guideData.updated)) {
                    // A new marker is saved only when the server sends one, so an empty value
                    // keeps the previous marker for the next launch.
                    MLAppDiskCache.setInstallFirstTime(guideData.updated);
                }
                if (guideData.imgpaths == null || guideData.imgpaths.isEmpty()) {
                    handler.sendEmptyMessageDelayed(HOME_MAIN_ACTIVITY, 2000);
                } else {
                    // The downloads run on a new thread off the main thread, and SplashRunnable
                    // reports back only through the handler.
                    new Thread(new SplashRunnable(guideData.imgpaths)).start();
                }
            }
        }, new IHttpResultError() {
            @Override
            public void error(MLHttpType.RequestType requestType, Object data) {
                handler.sendEmptyMessageDelayed(HOME_MAIN_ACTIVITY, 2000);
            }
        });
    }

    /**
     * Downloads each image path in order and collects the files' absolute paths into the
     * activity's imageList. When imageList starts empty and the list is not, it posts exactly one
     * navigation message, with a 1000 ms delay.
     */
    public class SplashRunnable implements Runnable {
        private List<GuideData.ImagePath> list = new ArrayList<>();

        public SplashRunnable(List<GuideData.ImagePath> list) {
            // Copies the caller's list, so later changes to that list do not affect the downloads.
            this.list.addAll(list);
        }

        @Override
        public void run() {
            // An empty list posts no message at all; findGuideImage starts this runnable only with
            // a non-empty list.
            if (!list.isEmpty()) {
                int count = list.size();
                for (GuideData.ImagePath imgPath : list) {
                    File file = ImageLoader.downloadImage2File(getApplicationContext(), imgPath.picpath);
                    // A failed download yields null and is skipped, so imageList can end up
                    // shorter than the path list.
                    if (file != null) {
                        imageList.add(file.getAbsolutePath());
                    }
                    // Fires only when every download has produced a file. For example, with 3
                    // paths and one failed download the size stops at 2, and the message is
                    // sent after the loop instead.
                    if (imageList.size() == count) {
                        handler.sendEmptyMessageDelayed(GUIDE_ACTIVITY, 1000);
                    }
                }
                // The fallback runs only when some download failed. With 3 paths and no files the
                // home screen opens, while 1 or 2 files still open the guide with just those
                // images.
                if (imageList.size() != count) {
                    handler.sendEmptyMessageDelayed(imageList.isEmpty() ? HOME_MAIN_ACTIVITY : GUIDE_ACTIVITY, 1000);
                }
            }
        }
    }
}
