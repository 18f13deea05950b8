package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Gson model for a vegetable price entry, with price and unit held apart.
 */
public class TodayVegetableData implements Serializable{

	@Expose
	public String price;
	@Expose
	public String name;
	@Expose
	public String id;
	@Expose
	public String unit;
	@Expose
	public String picpath;
}
