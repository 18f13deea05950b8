/*
 * Holds one message's kid, title, created and summary strings, each exposed to Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeMessageData implements Serializable{
	
	@Expose
	public String kid;
	@Expose
	public String title;
	@Expose
	public String created;
	@Expose
	public String summary;
}
