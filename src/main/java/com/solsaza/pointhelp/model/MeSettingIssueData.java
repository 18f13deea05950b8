/*
 * Holds one question title and its answer text, both exposed to Gson.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeSettingIssueData implements Serializable{

	@Expose
	public String title;
	@Expose
	public String answer;
}
