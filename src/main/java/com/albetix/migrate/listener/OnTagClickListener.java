/*
 * Callbacks fired when a TagView carrying a tag value is checked or unchecked.
 */
package com.albetix.migrate.listener;

import com.albetix.migrate.view.hnbview.TagView;

public interface OnTagClickListener<T> {
    void onTagChecked(TagView view, T tag);

    void onTagUnChecked(TagView view, T tag);
}
