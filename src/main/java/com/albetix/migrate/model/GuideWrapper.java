package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * Response envelope whose data field holds a list of GuideEntity items.
 */
public class GuideWrapper extends BaseWrapper {
	private ArrayList<GuideEntity> data;

	public ArrayList<GuideEntity> getData() {
		return data;
	}

	public void setData(ArrayList<GuideEntity> data) {
		this.data = data;
	}

}
