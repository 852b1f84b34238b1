package com.albetix.migrate.view.hnb3D;

import android.widget.ImageView;

import com.albetix.migrate.model.HousePriceEntity;

/**
 * Callback that hands over a HousePriceEntity together with an ImageView.
 */
public interface ViewItemHouseClickCallBack {
    void click(HousePriceEntity data, ImageView mHousePriceChange);
}
