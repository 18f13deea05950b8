package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One group promotion listed by title and date range; the dates come as strings.
 */
public class GroupPromotionData implements Serializable {

    //[
    //    {
    //        "kid": "主键",
    //        "name": "标题",
    //        "picpath": "图片路径",
    //        "startdate": "开始日期",
    //        "enddate": "结束日期"
    //    },
    //    {
    //        "kid": "主键标题",
    //        "name": "标题",
    //        "picpath": "图片路径",
    //        "startdate": "开始日期",
    //        "enddate": "结束日期"
    //    },
    //]

    @Expose
    public String kid;

    @Expose
    public String name;

    @Expose
    public String picpath;

    @Expose
    public String startdate;

    @Expose
    public String enddate;

}
