/*
 * A single callback through which an observer receives an event type and a payload.
 */
package com.albetix.migrate.activity.theme.observer;

public interface EventObserverInterface {
	public void dispatchChange(String eventType,Object object);
}
