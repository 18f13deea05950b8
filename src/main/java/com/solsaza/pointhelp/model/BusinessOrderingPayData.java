/*
 * Serializable Gson model of a shop order payment reply; every exposed field is a string, so
 * callers parse any numbers themselves.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BusinessOrderingPayData implements Serializable {
    
//    "orderkids": "订单流水号、订单流水号、订单流水号",
//
//            "paycode": "支付码，用于支付",
//
//            "batchno": "支付编号"
    
    @Expose
    public String orderkids;
    
    @Expose
    public String paycode;
    
    @Expose
    public String batchno;
}
