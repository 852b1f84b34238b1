// Stand-in for the update library's HttpManager (its downloader contract, not served here): the file-download call and its callback.
package com.zzpxx.update_app;

import java.io.File;

public interface HttpManager {
    /** Downloads url into path/fileName; callback methods run on the main thread. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onBefore();

        /** progress is 0..1; total is the byte length, or -1 when the server does not say. */
        void onProgress(float progress, long total);

        void onError(String message);

        void onResponse(File file);
    }
}
