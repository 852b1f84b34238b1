package com.albetix.migrate.model;

/**
 * Event object with no fields; its type alone carries the signal.
 */
public class GuideDestoryEvent {
	public GuideDestoryEvent() {
	}
}
