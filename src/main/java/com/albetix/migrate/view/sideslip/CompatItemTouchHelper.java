package com.albetix.migrate.view.sideslip;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Keeps its own reference to the callback so other code can read it back.
 */
public class CompatItemTouchHelper extends ItemTouchHelper {

    private Callback mCallback;

    /**
     * Creates an ItemTouchHelper that will work with the given Callback.
     *
     * @param callback The Callback which controls the behavior of this touch helper.
     */
    public CompatItemTouchHelper(Callback callback) {
        super(callback);
        // The callback is kept only for getCallback(). super() already uses it.
        this.mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }
}
