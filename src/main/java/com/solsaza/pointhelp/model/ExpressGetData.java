package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Parcels waiting for pickup, with the count of uncollected ones and the server date.
 */
public class ExpressGetData implements Serializable {

//    实体对象：
//    字段名：含义
//    nohandnum: 未领取快递数量
//    currdate: 服务器当前日期
//    expresslist: 快递列表：
//        字段名：含义
//        content: 描述
//        created: 日期
//        num: 快递单号
//        expresstype:快递类型
//        expressname:快递公司
//        picpath: 快递图片

    public class ExpressList implements Serializable {
        @Expose
        public String content;//描述

        @Expose
        public String created;//日期

        @Expose
        public String num;//快递单号

        @Expose
        public String expresstype;//快递类型

        @Expose
        public String expressname;//快递公司

        @Expose
        public String picpath;//快递图片
    }

    @Expose
    public String nohandnum;//未领取快递数量

    @Expose
    public String currdate;//服务器当前日期

    /**
     * May be null when the server omits the list, so check before looping.
     */
    @Expose
    public List<ExpressList> expresslist;

}
