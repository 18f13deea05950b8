/*
 * Holds one suggestion with its reply fields as exposed strings, plus a local type flag.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeSettingSuggestData implements Serializable{
	@Expose
	public String created;
	@Expose
	public String answerpersion;
	@Expose
	public String answerdate;
	@Expose
	public String answer;
	@Expose
	public String content;
	@Expose
	public String picpath;
	
	public int type;
}
