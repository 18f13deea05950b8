/*
 * Holds one list entry's id, kid, title, picpath, content and jndate strings for Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeOurMarkData implements Serializable{

	@Expose
	public String id;
	@Expose
	public String kid;
	@Expose
    public String title;
	@Expose
	public String picpath;
	@Expose
	public String content;
	@Expose
	public String jndate;
}
