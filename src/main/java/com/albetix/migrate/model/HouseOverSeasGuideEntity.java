/*
 * Groups a list of WhitePagerEntity items under a region name and a region category name. The
 * class is Serializable, and a list of these groups forms HouseOverSeasGuideWrapper's data.
 */
package com.albetix.migrate.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseOverSeasGuideEntity implements Serializable {
	private String region_state_name;

	public String getRegion_state_name() {
		return region_state_name;
	}

	public void setRegion_state_name(String region_state_name) {
		this.region_state_name = region_state_name;
	}

	private String region_state_category_name;


	public String getRegion_state_category_name() {
		return region_state_category_name;
	}

	public void setRegion_state_category_name(String region_state_category_name) {
		this.region_state_category_name = region_state_category_name;
	}

	/**
	 * Serializing this object also requires each WhitePagerEntity in data to be Serializable.
	 */
	private ArrayList<WhitePagerEntity> data;

	public ArrayList<WhitePagerEntity> getData() {
		return data;
	}

	public void setData(ArrayList<WhitePagerEntity> data) {
		this.data = data;
	}
}
