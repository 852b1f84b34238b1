package com.albetix.migrate.model;

import java.util.ArrayList;

/**
 * Response envelope whose data field holds a list of ClassListEntity items.
 */
public class HouseLessonWrapper extends BaseWrapper {
	private ArrayList<ClassListEntity> data;

	public ArrayList<ClassListEntity> getData() {
		return data;
	}

	public void setData(ArrayList<ClassListEntity> data) {
		this.data = data;
	}

}
