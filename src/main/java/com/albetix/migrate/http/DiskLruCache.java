/*
 * Wraps the Jake Wharton disk LRU cache in a local class of the same name: open builds the library
 * cache, and each call on the wrapper, its Snapshot or its Editor goes straight to the wrapped
 * object. Reads go get → Snapshot → getInputStream/getString. Writes go edit → Editor →
 * newOutputStream/set → commit or abort.
 */
package com.albetix.migrate.http;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * CacheUtils 用的磁盘LRU缓存，交给 com.jakewharton.disklrucache.DiskLruCache 去做。
 */
public final class DiskLruCache {

    /**
     * All entries, the size limit and the eviction order live in this library object; the wrapper
     * holds no state of its own.
     */
    private final com.jakewharton.disklrucache.DiskLruCache cache;

    private DiskLruCache(com.jakewharton.disklrucache.DiskLruCache cache) {
        this.cache = cache;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        return new DiskLruCache(com.jakewharton.disklrucache.DiskLruCache.open(directory, appVersion, valueCount, maxSize));
    }

    public Snapshot get(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = cache.get(key);
        // A null snapshot from the library, meaning no readable entry for the key, stays null
        // here, so callers must check before reading.
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    public Editor edit(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Editor editor = cache.edit(key);
        // Null means the library would not hand out an editor, for example while another edit of
        // the same key is still open; the caller must then skip the write.
        return editor == null ? null : new Editor(editor);
    }

    public boolean remove(String key) throws IOException {
        return cache.remove(key);
    }

    public void flush() throws IOException {
        cache.flush();
    }

    public static final class Snapshot {
        private final com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot;

        private Snapshot(com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        /**
         * index picks one of the valueCount slots given to open, from 0 to valueCount - 1.
         */
        public InputStream getInputStream(int index) {
            return snapshot.getInputStream(index);
        }

        public String getString(int index) throws IOException {
            return snapshot.getString(index);
        }
    }

    public static final class Editor {
        private final com.jakewharton.disklrucache.DiskLruCache.Editor editor;

        private Editor(com.jakewharton.disklrucache.DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return editor.newOutputStream(index);
        }

        public void set(int index, String value) throws IOException {
            editor.set(index, value);
        }

        public void commit() throws IOException {
            editor.commit();
        }

        public void abort() throws IOException {
            editor.abort();
        }
    }
}
