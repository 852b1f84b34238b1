package com.albetix.migrate.view.hnb3D;

import android.widget.ImageView;

import com.albetix.migrate.model.ExpertEntity;

/**
 * Callback that hands over an ExpertEntity together with an ImageView.
 */
public interface ViewItemClickCallBack {
    void click(ExpertEntity data, ImageView mHousePriceChange);
}
