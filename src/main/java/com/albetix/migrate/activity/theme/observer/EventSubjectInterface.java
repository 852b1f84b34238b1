/*
 * Contract for a subject that registers and removes EventObserver instances and notifies them with
 * an event type and payload.
 */
package com.albetix.migrate.activity.theme.observer;

public interface EventSubjectInterface {
	public void registerObserver(EventObserver observer);

	public void removeObserver(EventObserver observer);

	public void notifyObserver(String eventType,Object object);


}
