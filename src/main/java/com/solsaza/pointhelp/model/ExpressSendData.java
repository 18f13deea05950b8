package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Parcels sent in the last seven days, with their count and the server date.
 */
public class ExpressSendData implements Serializable {

    //    实体对象：
//    字段名：含义
//    num:快递单号
//    content:描述
//    hairdate: 寄件日期
//    hairnum: 7天内快递寄件数量
//    currdate:服务器当前日期
//    expresstype:快递类型
//    expressname:快递公司
//    picpath: 快递图片
//    state:快递状态（0未全部揽收,1全部揽收,2全部在途，3全部签收）

    public class ExpressList implements Serializable {
        @Expose
        public String content;//描述

        @Expose
        public String num;//快递单号

        @Expose
        public String expresstype;//快递类型

        @Expose
        public String hairdate;//寄件日期

        @Expose
        public String expressname;//快递公司

        @Expose
        public String picpath;//快递图片

        /**
         * Status code as text: 0 not all picked up, 1 all picked up, 2 all in transit, 3 all
         * signed for.
         */
        @Expose
        public String state;//快递状态
    }

    @Expose
    public String hairnum;//7天内快递寄件数量

    @Expose
    public String currdate;//服务器当前日期

    @Expose
    public List<ExpressList> expresslist;
}
