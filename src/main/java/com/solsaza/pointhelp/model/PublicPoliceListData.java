/*
 * Holds one list item's picture, title, summary, url, kid and created strings for Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PublicPoliceListData implements Serializable{

	@Expose
	public String picpath;
	@Expose
	public String title;
	@Expose
	public String summary;
	@Expose
	public String url;
	@Expose
	public String kid;
	@Expose
	public String created;
}
