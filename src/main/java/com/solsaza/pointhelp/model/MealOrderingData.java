/*
 * Holds one orderable item's name, price and week, plus a count and a selection flag, all exposed
 * to Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealOrderingData implements Serializable{

	@Expose
	public String name;
	@Expose
	public String price;
	@Expose
	public String week;
	/**
	 * Starts at 1, and stays 1 when Gson builds the object from JSON that lacks this key.
	 */
	@Expose
	public int number = 1;
	@Expose
	public boolean isCheck;
}
