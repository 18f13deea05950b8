/*
 * Holds one order's summary strings and two display flags, each exposed to Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeOrderingData implements Serializable{
	
	@Expose
	public String kid;
	@Expose
	public String created;
	@Expose
	public String paymethod;
	@Expose
	public String orderstate;
	/**
	 * Money amounts are kept as strings, so callers must parse them before doing any arithmetic.
	 */
	@Expose
	public String realmoney;
	@Expose
	public String disheskid;
	@Expose
	public String paycode;
	@Expose
	public String totalprice;
	/**
	 * Both booleans default to false when the JSON leaves them out.
	 */
	@Expose
	public boolean canceldisplay;
	@Expose
	public boolean unsubscribe;
}
