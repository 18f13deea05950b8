/*
 * Serializable Gson wrapper for a single exposed string field, url.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ElectronData implements Serializable {

//    "url": "二维码跳转地址"

    @Expose
    public String url;

}
