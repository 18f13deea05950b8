package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Gson model for a contact's name, phone and picture.
 */
public class StateManInfoData implements Serializable{

	@Expose
	public String picpath;
	@Expose
	public String name;
	@Expose
	public String phone;
}
