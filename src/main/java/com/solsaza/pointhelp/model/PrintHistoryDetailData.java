/*
 * Holds one detail record's points, num, date, typekid and state strings, all exposed.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PrintHistoryDetailData implements Serializable{

	@Expose
	public String points;
	@Expose
	public String num;
	@Expose
	public String yuyuedate;
	@Expose
	public String typekid;
	@Expose
	public String state;
}
