/*
 * Holds an expert's profile strings and overrides IMInfoBase's getChatName and getPhoneNum. The
 * chat name is built from the cn and en name fields, and the phone number is read straight from
 * mobile; every other member is a plain getter or setter.
 */
package com.albetix.migrate.model;

import android.text.TextUtils;

public class ExpertEntity extends IMInfoBase {

	private String f_name_cn;
	private String f_name_en;
	/**
	 * This image field and head_img are separate and set independently; neither is derived from
	 * the other.
	 */
	private String f_head_img;

	private String good_at_national;
	private String location;
	private String mobile;
	private String job_year;
	private String id;
	private String head_img;

	public String getF_name_cn() {
		return f_name_cn;
	}

	public void setF_name_cn(String f_name_cn) {
		this.f_name_cn = f_name_cn;
	}

	public String getF_name_en() {
		return f_name_en;
	}

	public void setF_name_en(String f_name_en) {
		this.f_name_en = f_name_en;
	}

	public String getF_head_img() {
		return f_head_img;
	}

	public void setF_head_img(String f_head_img) {
		this.f_head_img = f_head_img;
	}

	public String getId() {
		return id;
	}

	public String getGood_at_national() {
		return good_at_national;
	}

	public String getHead_img() {
		return head_img;
	}

	public String getJob_year() {
		return job_year;
	}

	public String getLocation() {
		return location;
	}

	public String getMobile() {
		return mobile;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setGood_at_national(String good_at_national) {
		this.good_at_national = good_at_national;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public void setJob_year(String job_year) {
		this.job_year = job_year;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String getChatName() {
		StringBuilder sb = new StringBuilder();
		// Each part is added only when non-empty, and TextUtils.isEmpty treats null as empty.
		// Example: cn "A" and en "B" give "A B"; an empty cn with en "B" gives " B" with a leading
		// space; both empty give "", never null.
		if (!TextUtils.isEmpty(getF_name_cn()))
			sb.append(getF_name_cn());
		if (!TextUtils.isEmpty(getF_name_en()))
			sb.append(" ").append(getF_name_en());
		return sb.toString();
	}

	@Override
	public String getPhoneNum() {
		// Returns mobile unchanged, so the result is null when mobile was never set.
		return getMobile();
	}

}
