/*
 * Holds one order line's fields, including dish, price, quantity, paycode and station, as exposed
 * strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeOrderingDetailData implements Serializable{

	@Expose
	public String kid;
	@Expose
	public String disheskid;
	@Expose
	public String orderstate;
	@Expose
	public String realmoney;
	@Expose
	public String dishesname;
	@Expose
	public String picpath;
	/**
	 * Price and num are text rather than numbers, so working out a line total needs parsing, for
	 * example "12.5" and "2" give 25.
	 */
	@Expose
	public String price;
	@Expose
	public String num;
	@Expose
	public String weekname;
	@Expose
	public String peicandate;
	@Expose
	public String paycode;
	@Expose
	public String stationname;
	@Expose
	public String stationkid;
}
