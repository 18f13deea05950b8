/*
 * Holds a signed-in user's ids, token and location fields, plus a password that is not exposed to
 * Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserData implements Serializable{
	
	@Expose
    public String committee;
	@Expose
	public String mobile;
	@Expose
	public String village;
	@Expose
	public String kid;
	@Expose
	public String token;
	@Expose
	public String station;
	@Expose
	public String committeekid;
	@Expose
	public String villagekid;
	
	public String password;

}
