package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * All values, stock and price included, are strings and need parsing before any arithmetic.
 */
public class BusinessCommodityData implements Serializable {
    
//    "name": "商品名称",
//            "summary": "商品描述",
//            "picpathlist": "图片路径，采用分号分隔",
//            "stock": "库存",
//            "usestock": "可用库存",
//            "currentprice": "价格"
    
    @Expose
    public String name;
    
    @Expose
    public String summary;
    
    /**
     * Several paths in one string separated by semicolons; split before use.
     */
    @Expose
    public String picpathlist;
    
    @Expose
    public String stock;
    
    @Expose
    public String usestock;
    
    @Expose
    public String currentprice;
}
