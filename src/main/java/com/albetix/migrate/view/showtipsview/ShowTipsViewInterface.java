/*
 * Callback contract with a single notification method, gotItClicked.
 */
package com.albetix.migrate.view.showtipsview;

public interface ShowTipsViewInterface {
    void gotItClicked();
}
