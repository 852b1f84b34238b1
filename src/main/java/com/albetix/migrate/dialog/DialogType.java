/*
 * Enumerates five named dialog kinds as plain constants with no state.
 */
package com.albetix.migrate.dialog;

public enum DialogType {
    Single, Double, Setting, Default, Title
}
