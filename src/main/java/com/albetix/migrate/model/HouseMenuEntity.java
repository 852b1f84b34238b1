package com.albetix.migrate.model;

/**
 * Menu item bean with image, name and link URL strings, stored as given with no logic; HouseEntity
 * keeps a list of these.
 */
public class HouseMenuEntity {

	private String f_img;
	private String f_name;
	private String f_url;

	public String getF_url() {
		return f_url;
	}

	public String getF_img() {
		return f_img;
	}

	public String getF_name() {
		return f_name;
	}

	public void setF_url(String f_url) {
		this.f_url = f_url;
	}

	public void setF_img(String f_img) {
		this.f_img = f_img;
	}

	public void setF_name(String f_name) {
		this.f_name = f_name;
	}

}
