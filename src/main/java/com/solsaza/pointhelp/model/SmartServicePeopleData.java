package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Gson model for a service person; goodnum, starnum and isclick are Strings.
 */
public class SmartServicePeopleData implements Serializable{

	@Expose
	public String goodnum;
	@Expose
	public String isclick;
	@Expose
	public String name;
	@Expose
	public String picpath;
	@Expose
	public String kid;
	@Expose
	public String phone;
	@Expose
	public String job;
	@Expose
	public String motto;
	@Expose
	public String starnum;
}
