/*
 * Holds one business's details, location and star ratings as exposed strings for Gson mapping.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealBusinessIntroduceData implements Serializable{

	@Expose
	public String address;
	/**
	 * Coordinates are strings, so they must be parsed before use as numbers.
	 */
	@Expose
	public String lng;
	@Expose
	public String areakid;
	/**
	 * Both list-named fields are plain strings, so any splitting into items happens outside this
	 * class.
	 */
	@Expose
	public String busslist;
	@Expose
	public String bussname;
	@Expose
	public String carousellist;
	@Expose
	public String dishstar;
	@Expose
	public String lat;
	@Expose
	public String prostar;
	@Expose
	public String serstar;
	@Expose
	public String telephone;
	@Expose
	public String summary;
}
