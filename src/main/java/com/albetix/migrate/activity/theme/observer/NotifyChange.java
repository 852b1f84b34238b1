/*
 * Singleton gate in front of EventSubject. An event reaches the subject's observers only if
 * EventType recognises its name; any other name is dropped without notice.
 */
package com.albetix.migrate.activity.theme.observer;

public class NotifyChange {

	private static volatile NotifyChange mNotify;

	private NotifyChange() {

	}

	public static NotifyChange getInstance() {
		if (mNotify == null) {
			mNotify = new NotifyChange();
		}
		return mNotify;
	}

	public void NotifyActivity(String eventType,Object objec) {
		EventSubject subject = EventSubject.getInstance();
		if (EventType.getInstance().contains(eventType)) {
			subject.notifyObserver(eventType,objec);
		}
	}
}
