package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One repair order; paycode is filled only while the order is unpaid.
 */
public class MeFixServiceDetailData implements Serializable{
    
    /*"kid": "主键",
            "content": "		备注",
            "servicename": "维修名称",
            "yuyuedate": "	预约时间",
            "name": "联系人",
            "paycode": "	支付码(未支付时存在值)",
            "servicephone": "联系人电话",
            "money": "服务价格",
            "typeKid": "服务类型kid",
            "typename": "服务类型名称",
            "sellername": "服务商名称",
            "created": "下单时间",
            "gohome": "0（仅出行服务用，0小区内，1小区外",
            "state": "商家  状态"*/
    
    @Expose
    public String kid;
    
    @Expose
    public String content;
    
    @Expose
    public String servicename;
    
    @Expose
    public String yuyuedate;
    
    @Expose
    public String name;
    
    @Expose
    public String paycode;
    
    @Expose
    public String servicephone;
    
    @Expose
    public String money;
    
    @Expose
    public String typeKid;
    
    @Expose
    public String typename;
    
    @Expose
    public String sellername;
    
    @Expose
    public String created;
    
    /**
     * Used only for travel service: "0" inside the community, "1" outside.
     */
    @Expose
    public String gohome;
    
    @Expose
    public String state;
}
