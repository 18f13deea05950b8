/*
 * Gson model of one shop comment; every field, the star count included, is an exposed string, and
 * the class is serializable.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BusinessCommodityCommentData implements Serializable {
    
    @Expose
    public String account;
    
    @Expose
    public String content;
    
    @Expose
    public String starnum;
    
    @Expose
    public String created;
    
    @Expose
    public String picpath;
}
