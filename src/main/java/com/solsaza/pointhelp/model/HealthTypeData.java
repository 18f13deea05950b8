/*
 * Serializable Gson model of one checkup category; its three exposed fields are all plain strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HealthTypeData implements Serializable {

//    name：体检类别
//    kid：类别标识，搜索时使用
//    picpath：图片

    @Expose
    public String name;

    @Expose
    public String kid;

    @Expose
    public String picpath;
}
