/*
 * Serializable Gson model of one list item; counts such as favnum, goodnum and commentnum arrive
 * as strings and must be parsed before any arithmetic. Its exposed fields match GovernmentData
 * field for field.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HandyData implements Serializable {

//    kid:地址
//    typekid:所属分类
//    title:标题
//    summary:简介
//    picpath:图路径（仅第一个图片）
//    created:日期
//    favnum:收藏数
//    goodnum:点赞数
//    commentnum:评论数
//    typename:分类名称

    @Expose
    public String kid;

    @Expose
    public String typekid;

    @Expose
    public String title;

    @Expose
    public String summary;

    @Expose
    public String picpath;

    @Expose
    public String created;

    @Expose
    public String favnum;

    @Expose
    public String goodnum;

    @Expose
    public String commentnum;

    @Expose
    public String typename;

}
