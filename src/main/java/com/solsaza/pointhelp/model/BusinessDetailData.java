package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Coordinates and scores come as strings and must be parsed before use on a map or in sums.
 */
public class BusinessDetailData implements Serializable {
    
//    "lat": "纬度",
//            "lng": "经度",
//            "address": "地址",
//            "telephone": "电话",
//            "bussname": "商家  名称",
//            "summary": "商家   简介",
//            "logopath": "图片路径",
//            "servicedate": "营业时间",
//            "prostar": "综合评分",
//            "serstar": "服务评分",
//            "dishstar": "口味评分",
//            "areakid": "所属商圈",
//            "carousellist": "轮滚图路径，采用分号分隔",
//            "busslist": "产品分类，采用分号分隔"
    
    @Expose
    public String lat;
    
    @Expose
    public String lng;
    
    @Expose
    public String address;
    
    @Expose
    public String telephone;
    
    @Expose
    public String bussname;
    
    @Expose
    public String summary;
    
    @Expose
    public String logopath;
    
    @Expose
    public String servicedate;
    
    @Expose
    public String prostar;
    
    @Expose
    public String serstar;
    
    @Expose
    public String dishstar;
    
    @Expose
    public String areakid;
    
    /**
     * Semicolon separated paths for the rotating images.
     */
    @Expose
    public String carousellist;
    
    /**
     * Semicolon separated product categories.
     */
    @Expose
    public String busslist;
}
