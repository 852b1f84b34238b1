/*
 * Holds one expert entry from a list response and overrides IMInfoBase's getChatName and
 * getPhoneNum the same way ExpertEntity does, but reads the phone number from f_mobile. Apart from
 * those two methods every member is a plain getter or setter with no checks, so any field may be
 * null until set.
 */
package com.albetix.migrate.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class ExpertListEntity extends IMInfoBase {

	private String f_special_id;
	private String f_national_id;
	/**
	 * Unlike the other fields this is a list of NationalEntity objects rather than a string, and
	 * the getter returns the same list instance, so changes made through it show up here.
	 */
	private ArrayList<NationalEntity> f_national_name;
	private String f_name_cn;
	private String f_name_en;
	private String f_attribution;
	private String f_job_year;
	private String f_mobile;
	private String f_head_img;
	private String f_title;

	public ArrayList<NationalEntity> getF_national_name() {
		return f_national_name;
	}

	public void setF_national_name(ArrayList<NationalEntity> f_national_name) {
		this.f_national_name = f_national_name;
	}

	public String getF_attribution() {
		return f_attribution;
	}

	public String getF_head_img() {
		return f_head_img;
	}

	public String getF_job_year() {
		return f_job_year;
	}

	public String getF_mobile() {
		return f_mobile;
	}

	public String getF_name_cn() {
		return f_name_cn;
	}

	public String getF_name_en() {
		return f_name_en;
	}

	public String getF_national_id() {
		return f_national_id;
	}

	public String getF_special_id() {
		return f_special_id;
	}

	public String getF_title() {
		return f_title;
	}

	public void setF_attribution(String f_attribution) {
		this.f_attribution = f_attribution;
	}

	public void setF_head_img(String f_head_img) {
		this.f_head_img = f_head_img;
	}

	public void setF_job_year(String f_job_year) {
		this.f_job_year = f_job_year;
	}

	public void setF_mobile(String f_mobile) {
		this.f_mobile = f_mobile;
	}

	public void setF_name_cn(String f_name_cn) {
		this.f_name_cn = f_name_cn;
	}

	public void setF_name_en(String f_name_en) {
		this.f_name_en = f_name_en;
	}

	public void setF_national_id(String f_national_id) {
		this.f_national_id = f_national_id;
	}

	public void setF_special_id(String f_special_id) {
		this.f_special_id = f_special_id;
	}

	public void setF_title(String f_title) {
		this.f_title = f_title;
	}

	@Override
	public String getChatName() {
		StringBuilder sb = new StringBuilder();
		// The name is joined only from non-empty parts: cn "A" and en "B" give "A B", cn alone
		// gives "A", en alone gives " B" with a leading space, and neither gives "".
		if (!TextUtils.isEmpty(getF_name_cn()))
			sb.append(getF_name_cn());
		if (!TextUtils.isEmpty(getF_name_en()))
			sb.append(" ").append(getF_name_en());
		return sb.toString();
	}

	@Override
	public String getPhoneNum() {
		// Returns f_mobile unchanged; null when it was never set.
		return getF_mobile();
	}

}
