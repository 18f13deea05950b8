/*
 * Serializable Gson model of the reply to joining a group buy, carrying two exposed strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GroupPromotionGoodJoinData implements Serializable {
    
    /*["orderkid": "订单流水号",
            "paycode": "交保证金支付码",]*/
    
    @Expose
    public String orderkid;
    
    @Expose
    public String paycode;
}
