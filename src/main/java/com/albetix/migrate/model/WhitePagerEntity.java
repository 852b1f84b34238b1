/*
 * Holds one white-paper record as sixteen string fields, each with a getter and setter that store
 * and return the value unchanged. Several values come in pairs of a raw field and a _desc text,
 * such as f_cat and f_cat_desc, and nothing links the two.
 */
package com.albetix.migrate.model;

/**
 * Declares no constructor and does not implement Serializable. Only the implicit no-argument
 * constructor exists, and every field is null until it is set.
 */
public class WhitePagerEntity {
	private String f_id;
	private String f_title;
	private String f_desc;
	private String f_icon;
	private String f_url;
	private String f_cat;//白皮书分类id
	private String f_download;
	private String f_country;
	/**
	 * Validity is held as text, so any check must compare strings; no boolean form is offered.
	 */
	private String f_is_valid;
	/**
	 * Sorting records on this string is lexicographic, so "10" comes before "9". Parse it to a
	 * number first for numeric order.
	 */
	private String f_order;
	/**
	 * The create and update times are set apart from their _desc pairs. Changing one leaves the
	 * other as it was.
	 */
	private String f_create_time;
	private String f_update_time;
	private String f_country_desc;
	private String f_cat_desc;
	private String f_create_time_desc;
	private String f_update_time_desc;
	
	
	public String getF_id() {
		return f_id;
	}
	public void setF_id(String f_id) {
		this.f_id = f_id;
	}
	public String getF_title() {
		return f_title;
	}
	public void setF_title(String f_title) {
		this.f_title = f_title;
	}
	public String getF_desc() {
		return f_desc;
	}
	public void setF_desc(String f_desc) {
		this.f_desc = f_desc;
	}
	public String getF_icon() {
		return f_icon;
	}
	public void setF_icon(String f_icon) {
		this.f_icon = f_icon;
	}
	public String getF_url() {
		return f_url;
	}
	public void setF_url(String f_url) {
		this.f_url = f_url;
	}
	public String getF_cat() {
		return f_cat;
	}
	public void setF_cat(String f_cat) {
		this.f_cat = f_cat;
	}
	public String getF_download() {
		return f_download;
	}
	public void setF_download(String f_download) {
		this.f_download = f_download;
	}
	public String getF_country() {
		return f_country;
	}
	public void setF_country(String f_country) {
		this.f_country = f_country;
	}
	public String getF_is_valid() {
		return f_is_valid;
	}
	public void setF_is_valid(String f_is_valid) {
		this.f_is_valid = f_is_valid;
	}
	public String getF_order() {
		return f_order;
	}
	public void setF_order(String f_order) {
		this.f_order = f_order;
	}
	public String getF_create_time() {
		return f_create_time;
	}
	public void setF_create_time(String f_create_time) {
		this.f_create_time = f_create_time;
	}
	public String getF_update_time() {
		return f_update_time;
	}
	public void setF_update_time(String f_update_time) {
		this.f_update_time = f_update_time;
	}
	public String getF_country_desc() {
		return f_country_desc;
	}
	public void setF_country_desc(String f_country_desc) {
		this.f_country_desc = f_country_desc;
	}
	public String getF_cat_desc() {
		return f_cat_desc;
	}
	public void setF_cat_desc(String f_cat_desc) {
		this.f_cat_desc = f_cat_desc;
	}
	public String getF_create_time_desc() {
		return f_create_time_desc;
	}
	public void setF_create_time_desc(String f_create_time_desc) {
		this.f_create_time_desc = f_create_time_desc;
	}
	public String getF_update_time_desc() {
		return f_update_time_desc;
	}
	public void setF_update_time_desc(String f_update_time_desc) {
		this.f_update_time_desc = f_update_time_desc;
	}
	

}
