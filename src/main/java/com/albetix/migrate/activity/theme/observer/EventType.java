/*
 * Holds event-name constants and a lazily created singleton. Its constructor fills a static set,
 * which contains checks to decide whether a name is a recognised event.
 */
package com.albetix.migrate.activity.theme.observer;

import java.util.HashSet;
import java.util.Set;

public class EventType {
    /**
     * The set is static but filled only by the constructor, so it is empty until getInstance first
     * runs.
     */
    private static final Set<String> eventsTypes = new HashSet<String>();

    private static volatile EventType mEventType;

    public static final String SELECT_PHOTO = "selectPhoto";
    public static final String GET_COMMENT_CONTENT = "getCommentContent";
    public static final String MODIFY_USER_INFO = "modifyUserInfo";
    public static final String REFRESH_THEME_COMMENT="refreshThemeComment";

    private EventType() {
        eventsTypes.add(GET_COMMENT_CONTENT);
        eventsTypes.add(MODIFY_USER_INFO);
        eventsTypes.add(REFRESH_THEME_COMMENT);
    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static EventType getInstance() {
        if (mEventType == null) {
            mEventType = new EventType();
        }
        return mEventType;
    }

    /**
     * Returns true only for the three names added in the constructor.
     */
    public boolean contains(String type) {
        return eventsTypes.contains(type);
    }
}
