/*
 * Signals, with no data, that URL parsing has finished.
 */
package com.albetix.migrate.listener;

public interface OnUrlParseFinishListener {

    void parseUrlFinished();
}
