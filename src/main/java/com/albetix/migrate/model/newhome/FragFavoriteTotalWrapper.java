/*
 * Wraps one ArrayList of UserFavoriteHouse, which stays null rather than empty when nothing was
 * filled.
 */
package com.albetix.migrate.model.newhome;

import java.util.ArrayList;

/**
 * 收藏房源的一页，列表在 data。
 */
public class FragFavoriteTotalWrapper {

    private ArrayList<UserFavoriteHouse> data;

    public ArrayList<UserFavoriteHouse> getData() {
        return data;
    }
}
