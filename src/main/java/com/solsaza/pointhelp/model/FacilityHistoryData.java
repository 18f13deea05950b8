/*
 * Serializable Gson model of one payment history row, with every exposed field, the date included,
 * kept as an unparsed string.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FacilityHistoryData implements Serializable {

    //    type：缴费类型
//    typename：缴费类型名称
//    paydate：缴费日期
//    kid：缴费记录流水号

    @Expose
    public String type;

    @Expose
    public String typename;

    @Expose
    public String paydate;

    @Expose
    public String kid;
}
