/*
 * Holds one approval's state and name strings for Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PoliceApprovalData implements Serializable{

	@Expose
	public String state;
	@Expose
	public String name;
}
