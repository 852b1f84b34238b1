/*
 * Keeps strings and Serializable objects in a disk LRU cache of up to 50 MiB with one value per
 * entry, reached through a single lazily created instance. Keys are hashed into file names. Writes
 * go through an editor that is committed and then flushed, and reads open a snapshot of value 0.
 * Each read and write catches its own exceptions, so a failure shows up only as a printed stack
 * trace, a skipped write or a null read. Object reads accept only a limited set of class names.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.DiskLruCache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * @description 缓存工具类，支持object和string
 */
public class CacheUtils {

    /**
     * Stays null if opening the cache fails. Each later call then throws NullPointerException
     * inside its own try, so puts do nothing and gets return null.
     */
    private DiskLruCache mDiskLruCache;
    /**
     * 52,428,800 bytes, the size limit handed to DiskLruCache.open.
     */
    private int DEFAULT_SIZE = 50 * 1024 * 1024;

    /**
     * Holder idiom: the JVM builds the instance once, on the first getInstance call, without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static CacheUtils instance = new CacheUtils();
    }

    public static CacheUtils getInstance() {
        return InstanceHolder.instance;
    }

    private CacheUtils() {
        File diskCacheDir;
        try {
            // The directory is named "file", under whichever cache root getDiskCacheDir picks.
            diskCacheDir = getDiskCacheDir(BasicApplication.getContext(), "file");
            if (!diskCacheDir.exists()) {
                diskCacheDir.mkdirs();
            }
            // The installed versionCode is passed as the cache version, with one value slot per
            // entry, which is why every access below uses index 0.
            mDiskLruCache = DiskLruCache.open(diskCacheDir, getAppVersion(BasicApplication.getContext()), 1,
                    DEFAULT_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void removeCache(String key) {
        try {
            mDiskLruCache.remove(getFilenameForKey(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putObject(String key, Object value) {
        if (value == null) {
            return;
        }
        // A null value is silently ignored. A non-Serializable value throws
        // IllegalArgumentException to the caller, because this check sits outside the try.
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException("data 需要继承 Serializable！");
        }

        DiskLruCache.Editor mEditor = null;
        ObjectOutputStream oos = null;
        try {
            mEditor = mDiskLruCache.edit(getFilenameForKey(key));
            // edit can return null; then nothing is written, but the cache is still flushed.
            if (mEditor != null) {
                OutputStream os = mEditor.newOutputStream(0);
                oos = new ObjectOutputStream(os);
                oos.writeObject(value);
                mEditor.commit();
            }
            mDiskLruCache.flush();
        } catch (Exception e) {
            e.printStackTrace();
            if (mEditor != null) {
                try {
                    // Aborting discards the half-written entry, so a later getObject does not read
                    // a partial stream.
                    mEditor.abort();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            // Closing the object stream also closes the editor's output stream beneath it.
            closeIO(oos);
        }
    }

    public Object getObject(String key) {
        ObjectInputStream ois = null;
        InputStream is = null;
        try {
            // A missing key gives a null snapshot and so a null result.
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(getFilenameForKey(key));
            if (snapShot == null) {
                return null;
            }
            is = snapShot.getInputStream(0);
            ois = new ObjectInputStream(is) {
                // The cache may lie in shared storage. Only the app's own classes and the JDK's
                // value and collection classes are read back, so a replaced file makes no other
                // class run its code; such an entry reads as unreadable.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    // Strips leading array markers so that element types are checked.
                    // "[Ljava.lang.String;" becomes "java.lang.String;" and passes, while "[I"
                    // becomes "I", whose length of 1 lets primitive arrays through.
                    String name = desc.getName().replaceFirst("^\\[+L?", "");
                    if (name.length() > 1 && !name.startsWith("com.albetix.migrate.")
                            && !name.startsWith("java.lang.") && !name.startsWith("java.util.")) {
                        throw new InvalidClassException(desc.getName(), "not a cached type");
                    }
                    return super.resolveClass(desc);
                }
            };
            // A rejected class, a corrupt stream or a class whose shape has changed all end in the
            // catch and return null.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The object stream is closed first, then the snapshot's stream.
            closeIO(ois);
            closeIO(is);
        }
    }

    public void putString(String key, String str) {
        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskLruCache.edit(getFilenameForKey(key));
            if (null != editor) {
                // The whole string becomes value 0 of the entry.
                editor.set(0, str);
                editor.commit();
            }
            mDiskLruCache.flush();
        } catch (Exception e) {
            e.printStackTrace();
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public String getString(String key) {
        try {
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(getFilenameForKey(key));
            if (null != snapshot) {
                // Only value 0 is read; an absent entry falls through to null.
                return snapshot.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the external app cache when storage is mounted or not removable and that directory
     * exists; otherwise it uses the internal cache directory.
     */
    private File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Falls back to 1 if the package cannot be found.
     */
    private int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Hashes each half of the key separately and joins the two decimal numbers. For "abcd",
     * "ab".hashCode() is 3105 and "cd".hashCode() is 3169, giving 31053169. An empty key gives
     * "00", the one-letter key "a" gives "097", and a negative hash puts a minus sign in the name.
     * Different keys can map to the same name and then share one entry. A null key throws
     * NullPointerException, which each caller catches.
     */
    private String getFilenameForKey(String key) {
        int firstHalfLength = key.length() / 2;
        String localFilename = String.valueOf(key.substring(0, firstHalfLength).hashCode());
        localFilename += String.valueOf(key.substring(firstHalfLength).hashCode());
        return localFilename;
    }

    /**
     * Closes a possibly null stream, printing any IOException instead of throwing it.
     */
    private void closeIO(Closeable io) {
        if (io != null) {
            try {
                io.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
