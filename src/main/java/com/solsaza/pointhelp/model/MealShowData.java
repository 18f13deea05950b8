/*
 * Holds one meal's price, level, kid, name and picture path strings for Gson mapping.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealShowData implements Serializable {

	@Expose
	public String price;
	@Expose
	public String levelname;
	@Expose
	public String levelkid;
	@Expose
	public String kid;
	@Expose
	public String name;
	@Expose
	public String picpath;
}
