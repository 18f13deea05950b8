package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Full group promotion; picpathlist holds semicolon separated image paths.
 */
public class GroupPromotionDetailData implements Serializable {

//"kid": "主键",
//        "name": "标题",
//        "startdate": "开始日期",
//        "enddate": "结束日期"
//        "content": "内容",
//        "picpathlist": "详情内容图片路径（采用分号分隔）"

    @Expose
    public String kid;

    @Expose
    public String name;

    @Expose
    public String startdate;

    @Expose
    public String enddate;

    @Expose
    public String content;
    
    @Expose
    public String picpathlist;
}
