package com.albetix.migrate.view.hnb3D;

import com.albetix.migrate.model.newhome.AreaClassRoomEntity;

/**
 * Receives the tapped card's AreaClassRoomEntity from both course pager adapters.
 */
public interface ViewClickCallBack {
    void click(AreaClassRoomEntity data);
}
