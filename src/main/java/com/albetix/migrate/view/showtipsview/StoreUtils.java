/*
 * Keeps per-id "shown" marks as boolean keys named "id" plus the number in the "showtips"
 * preferences file; ids never stored read as false.
 */
package com.albetix.migrate.view.showtipsview;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreUtils {
    private Context context;

    public StoreUtils(Context context) {
        this.context = context;
    }

    boolean hasShown(int id) {
        // Mode 0 is the value of MODE_PRIVATE, so this opens the same file that storeShownId
        // writes.
        SharedPreferences settings = context.getSharedPreferences("showtips", 0);
        return settings.getBoolean("id" + id, false);
    }

    void storeShownId(int id) {
        SharedPreferences.Editor editor = context.getSharedPreferences("showtips", Context.MODE_PRIVATE).edit();
        editor.putBoolean("id" + id, true);
        editor.apply();
    }
}
