package com.albetix.migrate.model;

/**
 * Response envelope whose data field holds one HouseEntity object.
 */
public class HomeHouseWrapper extends BaseWrapper {
	private HouseEntity data;

	public HouseEntity getData() {
		return data;
	}

	public void setData(HouseEntity data) {
		this.data = data;
	}
}
