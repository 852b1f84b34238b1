/*
 * Describes one picture by local path, remote address and source type. Equality and hash use only
 * localPath, so two objects with the same path but different remote addresses count as one in
 * lists and sets.
 */
package com.albetix.migrate.model.image;

/**
 * 待上传或已上传的一张图片：localPath 本地路径，remotePath 上传后的地址，
 * type 为 1 表示从相册选的，0 表示拍照的。两张图本地路径相同即视为同一张。
 */
public class ObjImage {

    private String localPath;
    private String remotePath;
    private int type;

    /**
     * The two-argument form leaves type at its default of 0.
     */
    public ObjImage(String localPath, String remotePath) {
        this.localPath = localPath;
        this.remotePath = remotePath;
    }

    public ObjImage(String localPath, String remotePath, int type) {
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObjImage)) {
            return false;
        }
        // remotePath and type are ignored here, and two null paths count as equal.
        String other = ((ObjImage) o).localPath;
        return localPath == null ? other == null : localPath.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals, with a null path hashing to 0, so the object works as a HashSet or
        // HashMap key.
        return localPath == null ? 0 : localPath.hashCode();
    }
}
