/*
 * Flat Serializable snapshot of one member as the server sends it: identity, home and
 * service-station links, three audit flags, and point and wallet figures. Every value, numeric
 * ones included, is a String, so callers parse the points and the balance and compare the flags as
 * text.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Member detail (FIND_MEMBER_BY_KID). Kept in the disk cache, hence Serializable. Audit flags are
 * "1" when approved.
 */
public class UserInfoDetailData implements Serializable {

//    account:账号
//    mobile:手机号
//    userName:姓名
//    sex:性别
//    idcard:身份证
//    picpath:头像
//    villageKid:小区kid
//    villagename:小区名称
//    address:门牌地址
//    huzhulink:与户主关系
//    isShifou:是否户主（是/否）
//    familyCode:家庭码
//    station_kid:服务站kid
//    auditIdcard/auditAddr/auditMobile:认证状态
//    currentIntegral:当前积分
//    walletBalance:钱包余额
//    fuyinpoint/dayinpoint/tijianpoint:复印、打印、体检每次扣除积分

    @Expose
    public String account;

    @Expose
    public String mobile;

    @Expose
    public String userName;

    @Expose
    public String sex;

    @Expose
    public String idcard;

    @Expose
    public String picpath;

    @Expose
    public String villageKid;

    @Expose
    public String villagename;

    @Expose
    public String address;

    @Expose
    public String huzhulink;

    @Expose
    public String isShifou;

    @Expose
    public String familyCode;

    @Expose
    public String station_kid;

    /**
     * Compared as text; any value other than "1", null included, means not approved.
     */
    @Expose
    public String auditIdcard;

    @Expose
    public String auditAddr;

    @Expose
    public String auditMobile;

    /**
     * Arrives as text, so an empty or non-numeric value only fails when a caller parses it.
     */
    @Expose
    public String currentIntegral;

    @Expose
    public String walletBalance;

    @Expose
    public String fuyinpoint;

    @Expose
    public String dayinpoint;

    @Expose
    public String tijianpoint;
}
