/*
 * Holds one member's profile fields as strings, each marked @Expose so Gson includes them even
 * when it is set to require the annotation.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeMemberData implements Serializable{
	
	@Expose
	public String isaudit;
	@Expose
	public String kid;
	@Expose
	public String picpath;
	@Expose
	public String username;
	@Expose
	public String mobile;
	@Expose
	public String huzhulink;
}
