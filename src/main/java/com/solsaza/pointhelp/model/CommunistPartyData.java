package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One party activity entry; every field except className comes from the server.
 */
public class CommunistPartyData implements Serializable {

//    "committeename": "委员会名称",
//            "title": "标题",
//            "summary": "简介",
//            "address": "活动地点",
//            "sportdate": "活动日期",
//            "picpath": "图片路径（只取第一个）",
//            "kid": "主键",
//            "publishdate": "投稿时间",
//            "isread": "是否已读(1:已读，0:未读)"

    @Expose
    public String committeename;

    @Expose
    public String title;

    @Expose
    public String summary;

    @Expose
    public String address;

    @Expose
    public String sportdate;

    @Expose
    public String picpath;

    @Expose
    public String kid;

    @Expose
    public String publishdate;

    /**
     * Compare as text: "1" means read and "0" unread.
     */
    @Expose
    public String isread;//是否已读(1:已读，0:未读)

    /**
     * Not exposed, so Gson neither fills nor writes it; set by the app after parsing.
     */
    public String className;//党委名称
    
}
