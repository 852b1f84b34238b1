/*
 * Measures and deletes this app's cache and file directories. The clean methods hand a directory
 * to deleteFilesByDirectory, which empties it depth-first. getFolderSize sums file lengths
 * recursively, and getFormatSize turns the total into KB, MB or GB text. External directories are
 * touched only while external storage is mounted.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 本应用缓存的统计和清理。
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * 清除内部缓存 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除外部缓存 /Android/data/包名/cache
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除外部文件 /Android/data/包名/files
     */
    public static void cleanExternalFiles(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalFilesDir(null));
        }
    }

    // 删除目录下的所有内容，保留目录本身
    private static void deleteFilesByDirectory(File directory) {
        // A null directory, which getExternalCacheDir can return, or a plain file is ignored.
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // Children are deleted first because File.delete fails on a non-empty directory.
                // Delete results are ignored, so anything left behind stays without notice.
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }

    /**
     * 文件或目录的总字节数，不存在时为 0。
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] fileList = file.listFiles();
        // listFiles gives null when the directory cannot be read, and such a directory then adds
        // nothing.
        if (fileList != null) {
            for (File item : fileList) {
                size += getFolderSize(item);
            }
        }
        return size;
    }

    /**
     * 字节数转成带单位的文字，保留两位小数，例如 1536 为 "1.50KB"，0 为 "0.00KB"。
     */
    public static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        // Sizes under 1024 bytes still show in KB, so 512 gives "0.50KB". 1048576 bytes is 1024 KB
        // and so becomes "1.00MB".
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
