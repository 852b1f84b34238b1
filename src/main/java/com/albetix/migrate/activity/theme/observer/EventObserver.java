/*
 * Base observer that does not call onChange directly. dispatchChange posts a runnable to the
 * application Handler, so subclasses get onChange later, on that Handler's thread, in posting
 * order.
 */
package com.albetix.migrate.activity.theme.observer;

import android.os.Handler;

import com.albetix.migrate.base.BasicApplication;

public abstract class EventObserver implements EventObserverInterface {
	private Handler mHandler;

	public EventObserver() {
		mHandler = BasicApplication.getHandler();
	}

	@Override
	public void dispatchChange(String eventType,Object object) {
		// Delivery is asynchronous: this returns before onChange runs.
		mHandler.post(new NotificationRunnable(eventType,object));
	}

	private final class NotificationRunnable implements Runnable {

		private String mEventType;
		private Object object;

		public NotificationRunnable(String eventType,Object object) {
			this.mEventType = eventType;
			this.object = object;
		}

		public void run() {
			onChange(mEventType,object);
		}
	}

	public abstract void onChange(String eventType,Object object);
}
