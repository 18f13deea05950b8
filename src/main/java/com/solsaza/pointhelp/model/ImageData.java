/*
 * Serializable Gson image entry; isSelect lacks @Expose, so under expose-only Gson it is never
 * read from JSON and starts false.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ImageData implements Serializable {
    
    /*"kid": "主键",
            "remark": "表ml_imgtype备注",由于表ml_imgtype备注中commit可能会断开显示，请连自己备注追加到该字段后，显示时值显示该字段数据
    "picpath": "图片路径",
            "title": "表ml_imgtype备注"*/
    
    @Expose
    public String kid;
    
    @Expose
    public String remark;
    
    @Expose
    public String picpath;
    
    @Expose
    public String title;
    
    public boolean isSelect;
}
