/*
 * Holds the title, picpath, kid, created and content strings of one detail view.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeOurMarkDetailData implements Serializable{
	@Expose
	public String title;
	@Expose
	public String picpath;
	@Expose
	public String kid;
	@Expose
	public String created;
	@Expose
	public String content;
}
