/*
 * Immutable pair of a local file path and an int position, both set in the constructor.
 */
package com.albetix.migrate.model.image;

/**
 * 上传队列里的一张图片，position 是它在选图网格里的位置，上传回调按它找回对应格子。
 */
public class ObjPicture {

    private String localPath;
    /**
     * position is not checked against any range here.
     */
    private int position;

    public ObjPicture(String localPath, int position) {
        this.localPath = localPath;
        this.position = position;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getPosition() {
        return position;
    }
}
