/*
 * Static helpers over two image libraries: Universal Image Loader (ImageLoader) for most display
 * calls and the option presets, and Glide for rounded, blurred and plain loads. initImageLoader
 * must run before any ImageLoader-based method, because those methods read the static imageLoader
 * field, which only getImageLoader sets. The UIL configuration uses a LIFO task queue, an LRU
 * memory cache, an MD5-named disk cache in the directory chosen by getCacheDirectory, and
 * connections from HttpManager.open. Every Glide call uses the application context, so those
 * requests follow the application's lifecycle rather than an activity's.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.listener.LoadFinishCallBack;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 统一适配图片加载框架
 */

public class ImageLoadProxy {

    /**
     * Set only by getImageLoader. The display and load methods read it directly, so calling them
     * before initImageLoader throws NullPointerException.
     */
    private static ImageLoader imageLoader;
    /**
     * 10 * 1024 * 1024 * 10 = 104,857,600 bytes (100 MiB), still within int range.
     */
    private static final int MAX_DISK_CACHE = 10 * 1024 * 1024 * 10;
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes (10 MiB); used both as the configured size and as the
     * LruMemoryCache limit.
     */
    private static final int MAX_MEMORY_CACHE = 1024 * 1024 * 10;


    public static ImageLoader getImageLoader() {
        // Stores the library's process-wide instance on first use; later calls return the stored
        // reference.
        if (imageLoader == null) {
            synchronized (ImageLoadProxy.class) {
                imageLoader = ImageLoader.getInstance();
            }
        }
        return imageLoader;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void initImageLoader(Context context) {
        // true asks for external storage first; getCacheDirectory falls back to internal storage
        // when that is not possible.
        File cacheDir = getCacheDirectory(context, true);
        //通用的图片显示配置
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // LIFO makes the most recently queued request run first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheSize(MAX_DISK_CACHE)              //内存缓存App缓存文件夹磁盘缓存大小
                .diskCache(createDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCacheSize(MAX_MEMORY_CACHE)          //内存缓存App运行内存缓存大小
                .memoryCache(new LruMemoryCache(MAX_MEMORY_CACHE))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                        // Every network fetch made by UIL opens its connection through
                        // HttpManager.open; the extra argument is not used.
                        return HttpManager.open(url);
                    }
                });
        // The configuration is built and handed to the library here; the display methods depend on
        // this call having run.
        getImageLoader().init(config.build());
    }

    private static DiskCache createDiskCache(File cacheDir) {
        // Prefers a 100 MiB LRU disk cache. If its constructor throws IOException, it falls back
        // to an unbounded cache in the same directory.
        try {
            return new LruDiskCache(cacheDir, new Md5FileNameGenerator(), MAX_DISK_CACHE);
        } catch (IOException e) {
            return new UnlimitedDiskCache(cacheDir);
        }
    }

    /**
     * 显示图片
     *
     * @param uri
     * @param imageView
     * @param options
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        imageLoader.displayImage(uri, imageView, options);
    }


    /**
     * 显示全屏图
     *
     * @param uri
     * @param imageView
     */
    public static void displayFullScreenImage(String uri, ImageView imageView) {
        // A null view returns early; the fullscreen preset keeps images out of the memory cache.
        if (imageView == null) return;
        imageLoader.displayImage(uri, imageView, getOptions4Fullscreen());
    }

    /**
     * 显示头像
     *
     * @param uri
     * @param imageView
     */
    public static void displayHeadIcon(String uri, ImageView imageView) {
        if (imageView == null) return;
        // Uses bg_image_default_74 for the empty, failed and loading states.
        imageLoader.displayImage(uri, imageView, getOptions4Header());
    }

    /**
     * 显示详情页面的大图
     *
     * @param imageUrl
     * @param imageView
     * @param imageLoadingListener
     */
    public static void displayImage4Detail(String imageUrl, ImageView imageView, SimpleImageLoadingListener imageLoadingListener) {
        // EXACTLY scaling with a view reset before loading. Unlike displayFullScreenImage, this
        // has no null check on the view.
        imageLoader.displayImage(imageUrl, imageView, getOption4ExactlyType(), imageLoadingListener);
    }

    /**
     * 显示图片带加载框
     *
     * @param uri
     * @param imageView
     */
    public static void displayImageWithLoading(String uri, ImageView imageView) {
        // Rounded corners of 4 with bg_image_default_110 for the loading, empty and failed states.
        imageLoader.displayImage(uri, imageView, getOptions4HomeTheme(R.drawable.bg_image_default_110));
    }

    /**
     * 显示图片带加载框，并监听加载过程
     *
     * @param uri
     * @param imageView
     * @param imageLoadingListener
     */
    public static void displayImageWithLoading(String uri, ImageView imageView, ImageLoadingListener imageLoadingListener) {
        imageLoader.displayImage(uri, imageView, getOptions4HomeTheme(R.drawable.bg_image_default_110), imageLoadingListener);
    }

    /**
     * 从本地读取图片
     *
     * @param uri
     * @param imageLoadingListener
     */
    public static void loadImageFromLocalCache(String uri, SimpleImageLoadingListener imageLoadingListener) {
        // Loads with no view, so the bitmap reaches the caller only through the listener.
        imageLoader.loadImage(uri, getOption4ExactlyType(), imageLoadingListener);
    }

    /**
     * 通过sdcard路径加载
     *
     * @param filePath
     * @param imageView
     */
    public static void displayFromSDCard(String filePath, ImageView imageView) {
        String url = "file://" + filePath;
        imageLoader.displayImage(url, imageView);
    }


    /**
     * 从assets中加载图片
     *
     * @param fileName
     * @param imageView
     */
    public static void dispalyFromAssets(String fileName, ImageView imageView) {
        String url = "assets://" + fileName;
        imageLoader.displayImage(url, imageView);
    }

    /**
     * 显示drawable上的图片
     *
     * @param drawableId
     * @param imgView
     */
    public static void displayFromDrawable(int drawableId, ImageView imgView) {
        imageLoader.displayImage("drawable://" + drawableId, imgView);
    }

    /**
     * 从文件系统获取文件
     *
     * @param url
     * @param imgView
     */
    public static void displayFromContent(String url, ImageView imgView) {
        imageLoader.displayImage("content://" + url, imgView);

    }

    public static DisplayImageOptions getOption4ExactlyType() {
        // RGB_565 uses two bytes per pixel instead of four but drops alpha. EXACTLY scales down to
        // the target size, and EXIF orientation is applied.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * 可以在本地存储logo，读取大图剪裁显示
     *
     * @return
     */
    public static DisplayImageOptions getOptions4Header() {
        // The same placeholder covers all three states, and the view is not reset before loading.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_image_default_74)
                .showImageOnFail(R.drawable.bg_image_default_74)
                .showImageOnLoading(R.drawable.bg_image_default_74)
                .build();
    }

    /**
     * 图片列表显示的imageOptions
     *
     * @param resId
     * @return
     */
    public static DisplayImageOptions getOptions4PictureList(int resId) {
        // -1 means no placeholder: the library's default options are returned instead of the
        // cached preset below.
        if (resId == -1) {
            return DisplayImageOptions.createSimple();
        }

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .build();
    }


    public static DisplayImageOptions getOptions4HomeTheme(int resId) {
        // The loading, empty and failed drawables all come from resId; RoundedBitmapDisplayer(4)
        // rounds the corners of the shown bitmap.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .displayer(new RoundedBitmapDisplayer(4))
                .build();
    }

    /**
     * 全屏图加载不需要指定居中
     *
     * @return
     */
    public static DisplayImageOptions getOptions4Fullscreen() {
        // Memory caching is off, which keeps fullscreen bitmaps out of the 10 MiB memory cache;
        // disk caching stays on.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }


    /**
     * 显示默认的蓝色填充图片
     *
     * @param context
     * @return
     */
    public static DisplayImageOptions getOptions4bg(Context context) {
        // Needs a context to resolve bkg_default_blue, and the same color fills the empty, failed
        // and loading states.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(new ColorDrawable(context.getResources().getColor(R.color.bkg_default_blue)))
                .showImageOnFail(new ColorDrawable(context.getResources().getColor(R.color.bkg_default_blue)))
                .showImageOnLoading(new ColorDrawable(context.getResources().getColor(R.color.bkg_default_blue)))
                .build();
    }

    /**
     * 对ImageView设置圆角
     *
     * @param imgView
     * @param resource
     * @param radius   圆角的半径（dp）
     */
    public static void loadCornerImage(ImageView imgView, String resource, int radius) {
        // DensityUtil.dip2px converts radius from dp to pixels, and the second argument 0 is the
        // corner margin. RESOURCE caches the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(R.drawable.bg_image_default_110)
                .error(R.drawable.bg_image_default_110)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCornersTransformation(DensityUtil.dip2px(radius), 0));
        Glide.with(BasicApplication.getContext())
                .load(resource)
                .apply(options)
                .into(imgView);
    }

    /**
     * 设置图片的圆角和图片的默认占位
     *
     * @param imgView
     * @param resource
     * @param resid
     * @param w
     * @param h
     * @param radius
     */
    public static void loadGalleryImage(ImageView imgView, String resource, int resid, int w, int h, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(resid)
                .error(resid)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCornersTransformation(DensityUtil.dip2px(radius), 0));
        // override(w, h) sets the decode size in pixels, and resid serves as both placeholder and
        // error image.
        RequestBuilder requestBuilder1 = Glide.with(BasicApplication.getContext())
                .load(resource)
                .override(w, h)
                .apply(requestOptions);

        requestBuilder1.into(imgView);

    }

    /**
     * 加载带圆角的图片
     *
     * @param imgView
     * @param resource
     * @param radius
     */
    public static void loadCornerCenterCropImage(ImageView imgView, String resource, int radius) {
        // Builds the same request as loadCornerImage.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(R.drawable.bg_image_default_110)
                .error(R.drawable.bg_image_default_110)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCornersTransformation(DensityUtil.dip2px(radius), 0));
        Glide.with(BasicApplication.getContext())
                .load(resource)
                .apply(options)
                .into(imgView);
    }

    public static void loadImage(ImageView imgView, String resource) {
        // Glide defaults only: no placeholder, error image or transformation.
        Glide.with(BasicApplication.getContext())
                .load(resource)
                .into(imgView);
    }

    /**
     * 模糊地显示图片，加载完成后回调
     *
     * @param resource
     * @param imgView
     * @param finishCallBack
     */
    public static void loadImageOnBlur(String resource, ImageView imgView, final LoadFinishCallBack finishCallBack) {
        // BlurTransformation(20, 3) blurs with radius 20 after downsampling by 3. HIGH priority
        // puts this load ahead of NORMAL requests.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter()
                .transform(new BlurTransformation(20, 3));
        Glide.with(BasicApplication.getContext())
                .load(resource)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean b) {
                        // Returning false leaves error handling to Glide; finishCallBack is not
                        // called on failure, so it fires only on success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (finishCallBack != null) {
                            finishCallBack.loadFinish("");
                        }
                        // Returning false lets Glide still set the drawable into imgView after the
                        // callback.
                        return false;
                    }
                })
                .into(imgView);
    }

    public static void loadImageWithProgress(String resource) {
        // Every listener method is empty, so the only effect of this load is filling the caches
        // with the header options.
        imageLoader.loadImage(resource, getOptions4Header(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Returns application cache directory. Cache directory will be created on SD card
     * <i>("/Android/data/[app_package_name]/images")</i> if card is mounted and app has appropriate permission or on
     * device's file system depending incoming parameters.
     *
     * @param context        Application context
     * @param preferExternal Whether prefer external location for cache
     * @return Cache {@link File directory}.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;
        // Any NullPointerException or IncompatibleClassChangeError from this call is treated as an
        // empty state. An empty state fails the MEDIA_MOUNTED check below, so external storage is
        // skipped.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        // External storage requires all three: preferExternal, a mounted state and the
        // WRITE_EXTERNAL_STORAGE permission.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // Last resort when getCacheDir returns null; this directory is not created here.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/images/";
            LogUtil.d("Cache", "Can't define system cache directory! path will be used, path=" + cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    private static File getExternalCacheDir(Context context) {
        // Builds <external root>/Android/data/<package>/images. A directory that already exists is
        // returned as is, without a .nomedia check.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "images");
        if (!appCacheDir.exists()) {
            // A failed mkdirs returns null so getCacheDirectory falls back to internal storage.
            if (!appCacheDir.mkdirs()) {
                LogUtil.d("Cache", "Unable to create external cache directory");
                return null;
            }
            try {
                // .nomedia stops the media scanner from indexing cached images; failing to create
                // it is only logged.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                LogUtil.d("Cache", "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    private static boolean hasExternalStoragePermission(Context context) {
        // Checks the calling process or the app itself, and returns true only when the permission
        // is granted.
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
