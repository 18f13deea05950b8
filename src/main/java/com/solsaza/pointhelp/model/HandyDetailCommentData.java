/*
 * Serializable Gson model of one comment; booker and account are separate exposed fields, and
 * reply, like every field here, is a string rather than a boolean.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HandyDetailCommentData implements Serializable {

//    id：主键
//    kid:图片地址
//    booker:评论人
//    content:评论内容
//    picpath:图片路径
//    created:评论日期
//    reply:图片内容

    @Expose
    public String id;

    @Expose
    public String kid;

    @Expose
    public String booker;//评论人

    @Expose
    public String account;//评论人

    @Expose
    public String content;

    @Expose
    public String picpath;

    @Expose
    public String created;//创建日期

    @Expose
    public String reply;//是否回复
}
