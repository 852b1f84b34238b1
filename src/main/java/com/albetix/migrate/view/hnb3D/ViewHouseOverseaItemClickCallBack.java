package com.albetix.migrate.view.hnb3D;

import android.widget.ImageView;

import com.albetix.migrate.model.WhitePagerEntity;

/**
 * Callback that hands over a WhitePagerEntity together with an ImageView.
 */
public interface ViewHouseOverseaItemClickCallBack {
    void click(WhitePagerEntity data, ImageView mHousePriceChange);
}
