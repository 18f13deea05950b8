/*
 * Serializable Gson model of a shop summary whose exposed string fields carry its key, contact
 * details and image path.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BusinessData implements Serializable {
    
    @Expose
    public String picpath;
    
    @Expose
    public String address;
    
    @Expose
    public String kid;
    
    @Expose
    public String telephone;
    
    @Expose
    public String bussname;
}
