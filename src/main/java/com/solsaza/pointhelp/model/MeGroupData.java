package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One group purchase of the user; kid is the purchase serial.
 */
public class MeGroupData implements Serializable {
    
    /*"name": "标题",
            "picpath": "图片路径",
            "startdate": "开始日期",
            "enddate": "结束日期",
            "created": "购买日期",
            "kid": "购买流水号"*/
    
    @Expose
    public String name;
    
    @Expose
    public String picpath;
    
    @Expose
    public String startdate;
    
    @Expose
    public String enddate;
    
    @Expose
    public String created;
    
    @Expose
    public String kid;
}
