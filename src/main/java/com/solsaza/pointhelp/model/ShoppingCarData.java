/*
 * Groups one seller's products for a cart, pairing exposed fields from JSON with local check flags
 * on the seller and on each product.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarData implements Serializable{
	
	
	@Expose
	public String kid;
	/**
	 * Starts as an empty list so toString works on a new instance, but JSON that sends null
	 * replaces it with null.
	 */
	@Expose
	public List<Product> productlist = new ArrayList<ShoppingCarData.Product>();
	@Expose
	public String name;
	public boolean isChecked;
    /**
     * Non-static inner class tied to an enclosing ShoppingCarData.
     */
    public class Product implements Serializable{
		@Expose
		public String id;
		@Expose
		public String name;
		@Expose
		public String picpath;
		@Expose
		public int num;
		@Expose
		public String productkid;
		@Expose
		public String currentprice;
		@Expose
		public String sellerkid;
		@Expose
		public String isup;
		/**
		 * Per-product selection flag, not exposed to Gson and false by default.
		 */
		public boolean isCheck;
	}
	/**
	 * Builds a debug string from name, isChecked and the list's own toString, so it throws if
	 * productlist is null.
	 */
	@Override
	public String toString() {
		return "\n商家数据:【name】:" +name + "【isChecked】:"+isChecked +"\n商品数据:"+ productlist.toString();
	}
    
	
}
