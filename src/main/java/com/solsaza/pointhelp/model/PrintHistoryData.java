/*
 * Holds one history entry's yuyuedate, kid and typename strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PrintHistoryData implements Serializable{

	@Expose
	public String yuyuedate;
	@Expose
	public String kid;
	@Expose
	public String typename;
}
