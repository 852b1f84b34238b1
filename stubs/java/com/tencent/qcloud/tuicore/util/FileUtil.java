// Stand-in for TUIKit's FileUtil (IM UI kit, not served here): turns a file or content Uri into a file path.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {
    /** file:// gives its path; content:// is looked up in the _data column; anything else gives null. */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        Context ctx = AppContext.get();
        if (ctx == null) {
            return null;
        }
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int col = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (col >= 0) {
                    return c.getString(col);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
