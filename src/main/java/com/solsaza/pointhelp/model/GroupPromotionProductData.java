package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One product in a group buy; kid and productkid are separate fields and both come from the
 * server.
 */
public class GroupPromotionProductData implements Serializable {

    //    "sportkid": "拼团主键",
//            "name": "商品名称",
//            "picpath": "商品图片路径",
//            "sportprice": "拼团价",
//            "saledprice": "开团价",
//            "productkid": "商品主键",
//            "kid": "商品主键kid"

    @Expose
    public String kid;

    @Expose
    public String name;

    @Expose
    public String sportkid;

    @Expose
    public String picpath;

    @Expose
    public String sportprice;

    @Expose
    public String saledprice;

    @Expose
    public String productkid;

}
