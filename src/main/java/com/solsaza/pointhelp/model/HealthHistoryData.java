/*
 * Serializable Gson model of one checkup history entry; both exposed fields stay strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HealthHistoryData implements Serializable {

    //    kid：体检记录流水号
//    tijiandate：体检日期

    @Expose
    public String kid;

    @Expose
    public String tijiandate;
}
