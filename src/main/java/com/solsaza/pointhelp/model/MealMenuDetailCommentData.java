/*
 * Holds one comment's created, account, picpath and content strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealMenuDetailCommentData implements Serializable{

	@Expose
	public String created;
	@Expose
	public String account;
	@Expose
	public String picpath;
	@Expose
	public String content;
}
