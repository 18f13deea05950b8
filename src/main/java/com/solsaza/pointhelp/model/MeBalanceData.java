package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Account balance with payout details; balance is a string.
 */
public class MeBalanceData implements Serializable {
    
    /*"balance": "账户余额",
            "username": "用户名",
            "account": "支付宝账号",
            "bankcode": "介质代码",
            "mobile": "手机号",
            "banktype": "开户行",
            "paymsg": "支付描述"*/
    
    @Expose
    public String balance;
    
    @Expose
    public String username;
    
    @Expose
    public String account;
    
    @Expose
    public String bankcode;
    
    @Expose
    public String mobile;
    
    @Expose
    public String banktype;
    
    @Expose
    public String paymsg;
}
