/*
 * Holds one test's date, a list of Trend series made of TrendItem points, and a list of Items
 * values, all exposed to Gson except name.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class TrendChartData implements Serializable{
	
	@Expose
	public String testdate;
	/**
	 * Each Trend holds its own list of TrendItem entries, giving two levels of nesting.
	 */
	@Expose
	public List<Trend> zoushilist;
	@Expose
	public List<Items> itemlist;
	
	public String name;
	
	
	public class Trend implements Serializable{
		@Expose
		public String name;
		@Expose
		public List<TrendItem> zoushiItem;
	}
	public class TrendItem implements Serializable{
		@Expose
		public String unit;
		@Expose
		public String tijiandate;
		@Expose
		public String val;
	}
	/**
	 * Values and units are kept as strings in each entry.
	 */
	public class Items implements Serializable{
		@Expose
		public String itemname;
		@Expose
		public String itemval;
		@Expose
		public String itemunit;
	}
}
