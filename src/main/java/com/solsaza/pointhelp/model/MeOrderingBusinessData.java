/*
 * Holds one order as a seller sees it: header strings plus a list of Prolist product rows, all
 * exposed to Gson except weekname.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class MeOrderingBusinessData implements Serializable{

	@Expose
	public String kid;
	@Expose
	public String address;
	@Expose
	public String orderstate;
	@Expose
	public String paymethod;
	@Expose
	public String provider;
	/**
	 * Stays null until set or filled from JSON, so callers must check it before iterating.
	 */
	@Expose
	public List<Prolist> prolist;
	@Expose
	public String realmoney;
	@Expose
	public String sellername;
	
	/**
	 * Non-static inner class, so each Prolist instance carries a reference to an enclosing
	 * MeOrderingBusinessData.
	 */
	public class Prolist implements Serializable{
		@Expose 
		public String num;
		@Expose
		public String productname;
		@Expose
		public String price;
		@Expose
		public String picpath;
		@Expose
		public String productkid;
		public String weekname;
	}
}
