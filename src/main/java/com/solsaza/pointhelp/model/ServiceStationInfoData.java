/*
 * Holds one station's address, name, phone, kid, summary, service date and picture strings.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ServiceStationInfoData implements Serializable{

	@Expose
	public String address;
	@Expose
	public String name;
	@Expose
	public String agentphone;
	@Expose
	public String kid;
	@Expose
	public String summary;
	@Expose
	public String servicedate;
	@Expose
	public String picpath;
}
