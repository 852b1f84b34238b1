/*
 * Common response envelope holding a numeric state and a message, extended by wrappers that add a
 * typed data field.
 */
package com.albetix.migrate.model;

public class BaseWrapper {
	private long state;

	private String msg;

	public long getState() {
		return state;
	}

	public String getMsg() {
		return msg;
	}

	public void setState(long state) {
		this.state = state;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
