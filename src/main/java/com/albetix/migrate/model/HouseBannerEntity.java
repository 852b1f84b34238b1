/*
 * Banner item bean with three strings: background colour, link URL and image, each with a plain
 * getter and setter.
 */
package com.albetix.migrate.model;

public class HouseBannerEntity {
	/**
	 * Kept as a raw string; no colour parsing happens in this class.
	 */
	private String f_background_color;
	private String f_url;
	private String f_img;

	public String getF_background_color() {
		return f_background_color;
	}

	public void setF_background_color(String f_background_color) {
		this.f_background_color = f_background_color;
	}

	public String getF_img() {
		return f_img;
	}

	public String getF_url() {
		return f_url;
	}

	public void setF_img(String f_img) {
		this.f_img = f_img;
	}

	public void setF_url(String f_url) {
		this.f_url = f_url;
	}

}
