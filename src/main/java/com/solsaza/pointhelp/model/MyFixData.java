/*
 * Holds one record's typekid, created and kid strings, each exposed.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MyFixData implements Serializable {

	@Expose 
	public String typekid;
	@Expose
	public String created;
	@Expose
	public String kid;
}
