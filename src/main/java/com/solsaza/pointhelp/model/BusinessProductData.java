package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One product in a shop menu; prices, sold count and stock are strings.
 */
public class BusinessProductData implements Serializable {
    
//    "kid": "1",
//            "name": "汉堡",
//            "picpath": "图片路径",
//            "oldprice": "原价",
//            "salednum": "售卖份数",
//            "currentprice": "价格",
//            "usestock": "可用库存"
    
    @Expose
    public String kid;
    
    @Expose
    public String name;
    
    @Expose
    public String picpath;
    
    @Expose
    public String oldprice;
    
    @Expose
    public String salednum;
    
    @Expose
    public String currentprice;
    
    @Expose
    public String usestock;
}
