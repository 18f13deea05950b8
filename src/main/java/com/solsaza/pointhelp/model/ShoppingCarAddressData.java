/*
 * Holds one delivery address's id, contact, address, phone and sex strings, all exposed to Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShoppingCarAddressData implements Serializable{

	@Expose
	public String id;
	@Expose
	public String linkman;
	@Expose
	public String address;
	@Expose
	public String telephone;
	@Expose
	public String sex;
}
