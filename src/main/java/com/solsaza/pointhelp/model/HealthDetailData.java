/*
 * Serializable Gson model of one checkup with its measured items in itemlist, which stays null if
 * the JSON lacks it. ItemList is a non-static inner class and carries its own typekid, while the
 * outer class has none.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class HealthDetailData implements Serializable {

//    typekid：体检类别
//    tijiandate：体检日期
//    servicepersion：服务人员
//    itemlist：体检项目
//    ==》name：体检项目
//    isdisplay：else项是否突出显示
//    unit：值单位
//    val：值

    public class ItemList implements Serializable {
        @Expose
        public String name;

        @Expose
        public String isdisplay;

        @Expose
        public String unit;

        @Expose
        public String val;

        @Expose
        public String typekid;
    }

    @Expose
    public String tijiandate;

    @Expose
    public String servicepersion;

    @Expose
    public String kid;

    @Expose
    public List<ItemList> itemlist;
}
