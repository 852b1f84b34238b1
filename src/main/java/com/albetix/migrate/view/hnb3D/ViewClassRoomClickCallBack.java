package com.albetix.migrate.view.hnb3D;

import android.widget.ImageView;

import com.albetix.migrate.model.SeriesEntity;

/**
 * Callback that hands over a SeriesEntity together with an ImageView.
 */
public interface ViewClassRoomClickCallBack {
    void click(SeriesEntity data, ImageView mHousePriceChange);
}
