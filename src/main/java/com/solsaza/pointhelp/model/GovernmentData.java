package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One government notice; the counters are strings and need parsing.
 */
public class GovernmentData implements Serializable {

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
    public String title;//标题

    @Expose
    public String summary;//简介

    /**
     * Only the first image of the entry.
     */
    @Expose
    public String picpath;//图片路径

    @Expose
    public String created;//日期

    @Expose
    public String favnum;//收藏数

    @Expose
    public String goodnum;//点赞数

    @Expose
    public String commentnum;//评论数

    @Expose
    public String typename;//分类名称
}
