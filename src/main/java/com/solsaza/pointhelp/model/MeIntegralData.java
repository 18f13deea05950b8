/*
 * Holds one record's created, flag, point and remark values as strings, each marked @Expose for
 * Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeIntegralData implements Serializable{

	@Expose
	public String created;
	@Expose
	public String flag;
	@Expose
	public String point;
	@Expose 
	public String remark;
}
