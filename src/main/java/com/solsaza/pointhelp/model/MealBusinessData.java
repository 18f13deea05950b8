/*
 * Holds a business's name, kid, profstar rating text and logo path for Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealBusinessData implements Serializable{

	@Expose
	public String bussname;
	@Expose
	public String kid;
	@Expose
	public String profstar;
	@Expose
	public String logopath;
}
