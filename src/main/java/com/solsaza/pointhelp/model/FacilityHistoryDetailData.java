/*
 * Gson model of one payment's detail, sharing type, typename and paydate with the history row;
 * amount and payee also stay strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FacilityHistoryDetailData implements Serializable {

//    type：缴费类型
//    typename：缴费类型名称
//    paydate：缴费日期
//    money：缴费金额
//    payee：收款人

    @Expose
    public String type;

    @Expose
    public String typename;

    @Expose
    public String paydate;

    @Expose
    public String money;

    @Expose
    public String payee;
}
