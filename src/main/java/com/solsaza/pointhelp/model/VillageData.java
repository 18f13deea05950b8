/*
 * Holds one village's kid and name strings for Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 小区
 *
 */
public class VillageData implements Serializable{

	@Expose
	public String kid;
	@Expose
    public String name;
}
