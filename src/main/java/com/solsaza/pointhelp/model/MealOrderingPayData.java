/*
 * Holds the orderkids, paycode and batchno strings used for one payment.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealOrderingPayData implements Serializable{

	@Expose
	public String orderkids;
	@Expose
	public String paycode;
	@Expose
	public String batchno;
}
