package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One message shown on the home page with its category.
 */
public class HomePageMessageData implements Serializable {

    //    "title": "消息标题",
//            "summary": "摘要",
//            "kid": "主键",
//            "typekid": "所属分类",
//            "typename": "分类名称",
//            "created": "日期"
    @Expose
    public String title;

    @Expose
    public String summary;

    @Expose
    public String kid;

    @Expose
    public String typekid;

    @Expose
    public String typename;

    @Expose
    public String created;
}
