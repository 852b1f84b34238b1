/*
 * Immutable pair of a Bitmap and a result string, both set in the constructor.
 */
package com.albetix.migrate.model.image;

import android.graphics.Bitmap;

/**
 * 图片上传的中间结果：压缩后的图片和一段文字。压缩后 result 是临时文件路径，
 * 上传后是服务端返回的内容。
 */
public class ObjRemote {

    /**
     * The Bitmap is held by reference, so it is shared with whoever built this pair.
     */
    private Bitmap bitmap;
    private String result;

    public ObjRemote(Bitmap bitmap, String result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getResult() {
        return result;
    }
}
