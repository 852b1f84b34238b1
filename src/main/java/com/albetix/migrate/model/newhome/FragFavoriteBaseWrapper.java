/*
 * Extends BaseWrapper with a single data field holding a FragFavoriteTotalWrapper, exposed through
 * a plain getter and setter.
 */
package com.albetix.migrate.model.newhome;

import com.albetix.migrate.model.BaseWrapper;

public class FragFavoriteBaseWrapper extends BaseWrapper {

    private FragFavoriteTotalWrapper data;

    public FragFavoriteTotalWrapper getData() {
        return data;
    }

    public void setData(FragFavoriteTotalWrapper data) {
        this.data = data;
    }

}
