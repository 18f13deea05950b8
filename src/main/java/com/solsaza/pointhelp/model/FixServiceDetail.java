/*
 * Serializable Gson model for one service entry; all four fields are exposed strings, so no type
 * conversion happens on parse.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FixServiceDetail implements Serializable {
    
    /*"picpath": "服务图片路径",
            "kid": "服务流水号",
            "bussname": "商户名称",
            "summary": "服务简介"*/
    
    @Expose
    public String picpath;
    
    @Expose
    public String kid;
    
    @Expose
    public String bussname;
    
    @Expose
    public String summary;
    
}
