/*
 * Holds one named group and its list of Community entries, each with its own kid, commkid and
 * name, all exposed to Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**选择小区的数据
 * 
 *
 */
public class SelectCommunityData implements Serializable{

	@Expose
    public String name;
	@Expose
	public String kid;
	/**
	 * Null until set or parsed, so it needs a check before use.
	 */
	@Expose
	public List<Community> villagelist;
	
	/**
	 * Non-static inner class, so each instance is bound to an enclosing SelectCommunityData.
	 */
	public class Community implements Serializable{

		@Expose
		public String kid;
		@Expose
		public String commkid;
		@Expose
		public String name;
	}

}
