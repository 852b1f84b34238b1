/*
 * Manages the app's files on local storage. initAllFolders fixes the shared static
 * AppConfig.DEFAULT_FOLDER on first use, and the methods that build paths under it call
 * initAllFolders first so the base and subfolder exist. Picked images flow from getRealPathFromURI
 * into doCompressImage, which decodes, rotates and writes a copy through saveImageToLocal;
 * saveImageToFolder copies images out of tmp before deleteAllFile empties it. Page caches live in
 * the internal html folder, written by saveHtmlToLocal and read back through getFileByFilename and
 * readFileToString. Every stream opened here is released through closeQuietly in a finally block.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.base.BasicApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 本地文件读写。应用自己的文件放在 AppConfig.DEFAULT_FOLDER 下的子目录里：
 * tmp（拍照和压缩后的临时图片）、draft（草稿图片）、house（启动页广告图）、thread（头像）；
 * 网页缓存按 md5(url) 命名放在内部存储的 html 目录。
 */
public class UtilFile {

    private static final String TAG = "UtilFile";
    private static final String TMP_FOLDER = "tmp";
    private static final String HTML_FOLDER = "html";
    // 压缩图片的目标边长（px）
    private static final int COMPRESS_SIZE = 320;

    private UtilFile() {
    }

    /**
     * 建好 DEFAULT_FOLDER 下的 folderName 目录。DEFAULT_FOLDER 为空时先定为外部文件目录，
     * 没有外部存储时用内部文件目录。
     */
    public static void initAllFolders(Context context, String folderName) {
        // Once set, DEFAULT_FOLDER is reused by every later call regardless of the context passed,
        // so the first caller decides the base location.
        if (TextUtils.isEmpty(AppConfig.DEFAULT_FOLDER)) {
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            AppConfig.DEFAULT_FOLDER = base.getAbsolutePath();
        }
        File folder = new File(AppConfig.DEFAULT_FOLDER, folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * 拍照用的临时文件：DEFAULT_FOLDER/tmp/时间戳.jpg
     */
    public static File initFile() {
        initAllFolders(BasicApplication.getContext(), TMP_FOLDER);
        // Only a path is returned; the file itself is not created here.
        return new File(AppConfig.DEFAULT_FOLDER + File.separator + TMP_FOLDER,
                System.currentTimeMillis() + ".jpg");
    }

    /**
     * 字符串的 md5，用作缓存文件名
     */
    public static String getStringByMd5(String str) {
        return UtilStr.md5(str);
    }

    // 网页缓存目录
    private static File getHtmlFolder(Context context) {
        // Built from the internal files directory rather than DEFAULT_FOLDER, so the cache works
        // even before initAllFolders has run.
        File folder = new File(context.getFilesDir(), HTML_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * 把网页内容存为缓存文件，已有同名文件时覆盖
     */
    public static void saveHtmlToLocal(Context context, String html, String fileName) {
        File file = new File(getHtmlFolder(context), fileName);
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, which is how an older cache of the same
            // name gets overwritten. The text is written as UTF-8 to match readFileToString.
            out = new FileOutputStream(file);
            out.write(html.getBytes("UTF-8"));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 取网页缓存文件，不存在时为 null
     */
    public static File getFileByFilename(Context context, String fileName) {
        File file = new File(getHtmlFolder(context), fileName);
        return file.exists() ? file : null;
    }

    /**
     * 按 UTF-8 读出整个文件，读不了时为空字符串
     */
    public static String readFileToString(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Bytes are collected whole and decoded once at the end, so a multi-byte UTF-8
            // character split across two 4096-byte reads still decodes correctly.
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 保存图片，路径以 .png 结尾时存 PNG，否则存 JPEG。成功返回 true。
     */
    public static boolean saveImageToLocal(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            // The extension check ignores case, so "a.PNG" is saved as PNG. The quality value 90
            // only affects JPEG, because PNG is lossless.
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            boolean saved = bitmap.compress(format, 90, out);
            out.flush();
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 把本地图片复制到 DEFAULT_FOLDER/folderName 下，返回新路径；复制失败时返回原路径。
     * 草稿里的图片要从 tmp 挪出来，发帖后清 tmp 时才不会被删掉。
     */
    public static String saveImageToFolder(String srcPath, String folderName) {
        initAllFolders(BasicApplication.getContext(), folderName);
        File src = new File(srcPath);
        // The copy keeps the source file name, so an existing file of that name in the target
        // folder is overwritten.
        File dest = new File(AppConfig.DEFAULT_FOLDER + File.separator + folderName, src.getName());
        // When source and destination are the same file, opening dest for writing would truncate
        // it before it is read, so that case returns at once.
        if (dest.getAbsolutePath().equals(src.getAbsolutePath())) {
            return srcPath;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 下载启动页广告图到 DEFAULT_FOLDER/house/imageName。启动页只取该目录下第一个文件，
     * 所以下载前先清掉旧图；同名图已存在时不再下载。要在子线程调用。
     */
    public static void saveShanPing(String imgUrl, String imageName) {
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(imageName)) {
            return;
        }
        String folderName = "house";
        initAllFolders(BasicApplication.getContext(), folderName);
        File folder = new File(AppConfig.DEFAULT_FOLDER, folderName);
        File target = new File(folder, imageName);
        // Returning before the cleanup below keeps the current image when the same name is
        // requested again.
        if (target.exists()) {
            return;
        }
        // Only plain files are removed. The .download temp file sits in DEFAULT_FOLDER, outside
        // house, so it is never listed here.
        File[] oldFiles = folder.listFiles();
        if (oldFiles != null) {
            for (File old : oldFiles) {
                if (old.isFile()) {
                    old.delete();
                }
            }
        }
        // 先写到 house 目录外的临时文件，下载完整后再改名移入，避免启动页读到半张图
        File tmp = new File(AppConfig.DEFAULT_FOLDER, imageName + ".download");
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        boolean finished = false;
        try {
            connection = (HttpURLConnection) new URL(imgUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Returning here skips the rename/delete block after finally, but the temp file has
            // not been opened yet, so there is nothing to remove. The old images are already
            // deleted at this point, so house stays empty until a later download succeeds.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.d(TAG, "saveShanPing http " + connection.getResponseCode());
                return;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // Set only after the whole body was read and flushed. An IOException mid-copy leaves
            // it false, and the partial file is deleted below.
            finished = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (finished) {
            tmp.renameTo(target);
        } else {
            tmp.delete();
        }
    }

    /**
     * 删除临时图片目录 DEFAULT_FOLDER/tmp 下的文件（发帖、反馈提交成功后调用）
     */
    public static void deleteAllFile() {
        deleteFolderFile(TMP_FOLDER);
    }

    /**
     * 删除 DEFAULT_FOLDER/folderName 下的所有内容，目录本身保留
     */
    public static void deleteFolderFile(String folderName) {
        // An empty DEFAULT_FOLDER means initAllFolders never ran. A File with an empty parent
        // would resolve folderName against a system default directory rather than app storage.
        if (TextUtils.isEmpty(AppConfig.DEFAULT_FOLDER)) {
            return;
        }
        deleteChildren(new File(AppConfig.DEFAULT_FOLDER, folderName));
    }

    /**
     * Works depth-first: a directory's contents are removed before the directory itself, because
     * File.delete fails on a non-empty directory. listFiles returns null when the folder is
     * missing or not a directory, which ends that branch.
     */
    private static void deleteChildren(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }

    /**
     * 压缩图片：按目标边长取样、按 EXIF 角度转正后存成新文件，返回新文件路径；
     * 原图读不出来时返回原路径。头像固定存为 DEFAULT_FOLDER/thread/user_local_head.png，
     * 其它存为 DEFAULT_FOLDER/tmp/时间戳.jpg。
     */
    public static String doCompressImage(String filePath, boolean isHeadPortrait) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 取较小的比例，短边不低于目标边长，小图不放大
        int heightRatio = options.outHeight / COMPRESS_SIZE > 0 ? options.outHeight / COMPRESS_SIZE : 1;
        int widthRatio = options.outWidth / COMPRESS_SIZE > 0 ? options.outWidth / COMPRESS_SIZE : 1;
        // Example: a 3000x4000 photo gives widthRatio 9 and heightRatio 12, so inSampleSize is 9;
        // the decoder rounds it down to a power of two, 8, giving 375x500. An unreadable file
        // reports -1 for both sizes, which divides to 0 and falls back to 1.
        options.inSampleSize = Math.min(heightRatio, widthRatio);
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        int degree = readPictureDegree(filePath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Rotating by 90 or 270 swaps width and height. Passing filter true smooths the
            // resampled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        String newPath;
        if (isHeadPortrait) {
            String folderName = "thread";
            initAllFolders(BasicApplication.getContext(), folderName);
            // Because the name is fixed, each new avatar overwrites the previous one.
            newPath = AppConfig.DEFAULT_FOLDER + File.separator + folderName + File.separator + "user_local_head.png";
        } else {
            initAllFolders(BasicApplication.getContext(), TMP_FOLDER);
            newPath = AppConfig.DEFAULT_FOLDER + File.separator + TMP_FOLDER + File.separator
                    + System.currentTimeMillis() + ".jpg";
        }
        return saveImageToLocal(bitmap, newPath) ? newPath : filePath;
    }

    // 图片 EXIF 里的旋转角度
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored or transposed orientations fall to default and are not rotated. An
            // unreadable file makes ExifInterface throw IOException, which also gives 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 由 Uri 查出图片的文件路径。intent 里带了 Uri 时优先用它；查不到时返回空字符串。
     */
    public static String getRealPathFromURI(Activity activity, Intent intent, Uri uri) {
        Uri contentUri = uri;
        if (intent != null && intent.getData() != null) {
            contentUri = intent.getData();
        }
        if (contentUri == null) {
            return "";
        }
        if ("file".equals(contentUri.getScheme())) {
            return contentUri.getPath() == null ? "" : contentUri.getPath();
        }
        String path = "";
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            // Providers without a DATA column, or rows where it is null, leave path empty. Runtime
            // failures such as a SecurityException from the resolver are caught by the broad
            // catch.
            cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 当前版本名，如 "5.9.5"；取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be absent from the manifest; it is then null and mapped to an empty
            // string.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 用系统里能处理该类型的应用打开文件。7.0 起通过 FileProvider（authority 为 包名.fileprovider）给出 Uri。
     */
    public static void openFile(Activity activity, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            // The read grant lets the receiving app open the content Uri without holding storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file.getName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("没有可以打开此文件的应用");
        }
    }

    // 按扩展名取 MIME 类型，未知时为 */*
    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            // Lowercasing is needed because MimeTypeMap lookups use lowercase extensions. A name
            // ending in a dot gives an empty extension, which finds no type.
            String extension = fileName.substring(dot + 1).toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!TextUtils.isEmpty(mimeType)) {
                return mimeType;
            }
        }
        return "*/*";
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        // Null is accepted so finally blocks can pass streams whose opening failed. A close
        // IOException is only printed, not rethrown.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
