/*
 * Holds the title, content, url, zhaiyao and picpath text for one share item, all marked @Expose
 * for Gson mapping.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeMemberShareData implements Serializable{

	@Expose
	public String title;
	@Expose
	public String content;
	@Expose
	public String url;
	@Expose
	public String zhaiyao;
	@Expose
	public String picpath;
}
