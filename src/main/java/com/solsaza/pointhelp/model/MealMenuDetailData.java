/*
 * Holds one menu item's name, level and nutrition values as exposed strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealMenuDetailData implements Serializable{

	/**
	 * Nutrition values are text, so a caller comparing or summing them must parse each one first.
	 */
	@Expose
	public String calcium;
	@Expose
	public String name;
	@Expose
	public String levelkid;
	@Expose
	public String fat;
	@Expose
	public String highfiber;
	@Expose
	public String hotquantity;
	@Expose
	public String levelname;
	@Expose
	public String lowoil;
	@Expose
	public String lowsalt;
	@Expose
	public String lowsugar;
	@Expose
	public String protein;
	/**
	 * One string, not a collection.
	 */
	@Expose
	public String picpathlist;
}
