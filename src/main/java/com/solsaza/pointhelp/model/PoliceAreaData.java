/*
 * Holds one person's committee, name, type, cardno and picture path as exposed strings for Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PoliceAreaData implements Serializable{

	@Expose
	public String committeekid;
	@Expose
	public String name;
	@Expose
	public String type;
	@Expose
	public String cardno;
	@Expose
	public String committeename;
	@Expose
	public String picpath;
	
}
