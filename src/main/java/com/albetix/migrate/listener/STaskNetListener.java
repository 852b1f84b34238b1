package com.albetix.migrate.listener;

/**
 * Both the task result and the failure info arrive as plain strings.
 */
public interface STaskNetListener {
    void onTaskCompleted(String result);

    /**
     * Called when the task fails
     *
     * @param info
     */
    void onTaskFailed(String info);
}
