// Stand-in for the update library's UpdateAppHttpUtil (file downloader, not served here): really downloads over OkHttp into the given file.
package com.zzpxx.update_app.utils;

import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.Novate;
import com.zzpxx.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes to "fileName.part" first and renames it when complete, so a failed download never leaves
 * a file that looks finished. Requests honour the "albetix.server" test-server setting through
 * {@link Novate#routeToTestServer}.
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * A single shared OkHttpClient runs each download asynchronously. Every callback except
     * onBefore, which runs on the caller's thread, is posted to the main looper through this
     * handler. Progress is posted only when the whole percent changes and only when the server
     * gives a length. A response without a length therefore reports no progress before onResponse.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        callback.onBefore();
        final Request request;
        try {
            request = Novate.routeToTestServer(new Request.Builder().url(url).get().build());
        } catch (IllegalArgumentException e) {
            error(callback, "bad url: " + url);
            return;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            error(callback, "cannot create " + dir);
            return;
        }
        final File target = new File(dir, fileName);
        final File part = new File(dir, fileName + ".part");
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                part.delete();
                error(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        error(callback, "HTTP " + response.code());
                        return;
                    }
                    final long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    final float progress = done / (float) total;
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onProgress(progress, total);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part + " to " + target);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(target);
                        }
                    });
                } catch (IOException e) {
                    part.delete();
                    error(callback, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void error(final FileCallback callback, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(message);
            }
        });
    }
}
