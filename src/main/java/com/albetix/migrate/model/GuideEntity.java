/*
 * Plain bean holding five string fields (name, url, sign, ad channel and description) with getters
 * and setters and no logic; every field stays null until set, and GuideWrapper carries a list of
 * these.
 */
package com.albetix.migrate.model;

public class GuideEntity {
	private String f_name;
	private String f_url;
	private String f_sign;
	private String f_ad_channel;
	private String f_desc;

	public String getF_desc() {
		return f_desc;
	}

	public void setF_desc(String f_desc) {
		this.f_desc = f_desc;
	}

	public String getF_ad_channel() {
		return f_ad_channel;
	}

	public void setF_ad_channel(String f_ad_channel) {
		this.f_ad_channel = f_ad_channel;
	}

	public String getF_name() {
		return f_name;
	}

	public String getF_url() {
		return f_url;
	}

	public String getF_sign() {
		return f_sign;
	}

	public void setF_name(String f_name) {
		this.f_name = f_name;
	}

	public void setF_url(String f_url) {
		this.f_url = f_url;
	}

	public void setF_sign(String f_sign) {
		this.f_sign = f_sign;
	}

}
