/*
 * Flat record for one dish, shared by the week menu and the cart. Server fields are all strings,
 * price included, while number is an int and isCheck is state kept only on the client.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One dish: a week-menu entry (FIND_WEEK_DISHS) or a cart row (FIND_DISHES). Lists of it go into
 * intents, hence Serializable.
 */
public class MealMenuData implements Serializable {

//    id:购物车记录id
//    kid:菜品kid
//    dishkid:购物车中的菜品kid
//    name:名称
//    picpath:图片
//    levelname:等级
//    price:单价
//    weekname:星期
//    peicandate:配餐日期
//    sellerkid:商家kid
//    number:份数

    @Expose
    public String id;

    /**
     * kid names the dish itself; in a cart row dishkid carries the dish and id names the cart
     * record.
     */
    @Expose
    public String kid;

    @Expose
    public String dishkid;

    @Expose
    public String name;

    @Expose
    public String picpath;

    @Expose
    public String levelname;

    /**
     * Kept as text, so any total has to parse it first.
     */
    @Expose
    public String price;

    @Expose
    public String weekname;

    @Expose
    public String peicandate;

    @Expose
    public String sellerkid;

    /**
     * One portion unless the server or the cart changes it.
     */
    @Expose
    public int number = 1;

    /**
     * Local selection state in the cart and the online menu.
     */
    public boolean isCheck;
}
