package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One group buy item; counts and prices are strings and must be parsed before comparing.
 */
public class GroupPromotionGoodDetailData implements Serializable {
    
    /*"bmnum": "报名人数 ",
            "saledprice": "开团价",
            "sportkid": "拼团主键",
            "maxnum": "成团人数（最多）",
            "name": "商品名称",
            "sportprice": "拼团价",
            "paystate": "pay为按当前保证金支付，sport为独立支付（需要上传信息）",
            "method": "拼团方式(SINGLETEAM:单团;LOOPTEAM:循环团)",
            "picpathlist": "图片路径，采用分号分隔",
            "orderstate": "订单状态(paynot:未支付,pay:已交保证金,success:拼团成功,fail:拼团失败)",
            "paycode": "交保证金支付码",
            "summary": "商品简介",
            "productkid": "商品主键",
            "minnum": "成团人数（最少）"*/
    
    @Expose
    public String bmnum;
    
    @Expose
    public String saledprice;
    
    @Expose
    public String sportkid;
    
    @Expose
    public String maxnum;
    
    @Expose
    public String name;
    
    @Expose
    public String sportprice;
    
    /**
     * "pay" means pay with the current deposit, "sport" means pay separately with uploaded
     * details.
     */
    @Expose
    public String paystate;
    
    /**
     * SINGLETEAM for a single group, LOOPTEAM for a repeating group.
     */
    @Expose
    public String method;
    
    @Expose
    public String picpathlist;
    
    /**
     * paynot, pay, success or fail; compare as exact strings.
     */
    @Expose
    public String orderstate;
    
    @Expose
    public String paycode;

    @Expose
    public String summary;
    
    @Expose
    public String productkid;
    
    @Expose
    public String minnum;
    
}
