/*
 * Holds the versions, detail, updateurl and enforce strings of one version record.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VersionData implements Serializable{
	
	@Expose
    public String versions;
	@Expose
	public String detail;
	@Expose
	public String updateurl;
	/**
	 * Kept as a string, so callers compare text to decide on it.
	 */
	@Expose
	public String enforce;
}
