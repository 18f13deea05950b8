package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One balance movement; the money amount is a string.
 */
public class MeBalanceDetailData implements Serializable {
    
    /*"money": "金额",
            "remark": "备注",
            "flag": "flag:0:余额扣款   1:余额添加",
            "created": "时间"*/
    
    @Expose
    public String money;
    
    @Expose
    public String remark;
    
    /**
     * "0" means a deduction from the balance and "1" an addition.
     */
    @Expose
    public String flag;
    
    @Expose
    public String created;
}
