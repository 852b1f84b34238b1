/*
 * Keeps one process-wide list of observers and forwards each notification, an event type plus an
 * object, to every observer registered when the call starts. Registration, removal and taking the
 * snapshot lock the list, but dispatch runs outside the lock on the caller's thread.
 */
package com.albetix.migrate.activity.theme.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件主题（单例）：保存已注册的观察者，通知时逐个分发。
 */
public class EventSubject implements EventSubjectInterface {

	private static volatile EventSubject mEventSubject;

	private final List<EventObserver> mEventObservers = new ArrayList<EventObserver>();

	private EventSubject() {

	}

	public static EventSubject getInstance() {
		// Double-checked locking: the volatile field makes an instance built inside the lock
		// visible to threads that skip the lock on the first check.
		if (mEventSubject == null) {
			synchronized (EventSubject.class) {
				if (mEventSubject == null) {
					mEventSubject = new EventSubject();
				}
			}
		}
		return mEventSubject;
	}

	@Override
	public void registerObserver(EventObserver observer) {
		synchronized (mEventObservers) {
			// 同一个观察者只注册一次
			if (observer != null && !mEventObservers.contains(observer)) {
				mEventObservers.add(observer);
			}
		}
	}

	@Override
	public void removeObserver(EventObserver observer) {
		synchronized (mEventObservers) {
			mEventObservers.remove(observer);
		}
	}

	@Override
	public void notifyObserver(String eventType, Object object) {
		List<EventObserver> observers;
		// 复制一份再分发，观察者在回调里注销自己也不影响遍历
		synchronized (mEventObservers) {
			observers = new ArrayList<EventObserver>(mEventObservers);
		}
		for (EventObserver observer : observers) {
			observer.dispatchChange(eventType, object);
		}
	}
}
