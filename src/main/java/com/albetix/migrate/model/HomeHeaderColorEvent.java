/*
 * Event carrying one int colour value, fixed at construction and read-only.
 */
package com.albetix.migrate.model;

public class HomeHeaderColorEvent {
	public HomeHeaderColorEvent(int color) {
		this.color = color;
	}

	private int color;

	public int getColor() {
		return color;
	}
}
