/*
 * Maps image URLs in HTML to local files in the app's external Pictures directory, and downloads
 * images into those files. Each local file name is the MD5 of the image URL, from
 * UtilFile.getStringByMd5, followed by the matched extension. DownLoadImageRunnable,
 * parseImageFromHtml and replaceAllImgTag each build that path on their own, so they must stay in
 * step. Downloads run on a fixed thread pool owned by a lazily created singleton, and results
 * return through ImageDownLoadCallBack on the pool thread. getImageSuffix decides which URLs are
 * downloaded, rewritten or listed; dealImageToLocal, doReplace and getImgBase64String do not use
 * it.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.listener.ImageDownLoadCallBack;
import com.albetix.migrate.listener.LoadFinishCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.net.util.Base64;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 解析html中img标签的工具
 */


public class HtmlImageParser {

    /**
     * Downloads one image into the Pictures directory on a pool thread. It keeps the URI as given
     * for naming the file and reporting back, and a rewritten https URL for the request itself.
     */
    class DownLoadImageRunnable implements Runnable {
        private ImageDownLoadCallBack callBack;
        private Context context;
        private String finalUrl;
        /**
         * URI as given. The file name and the success callback use this rather than finalUrl, so
         * the name matches what the HTML rewriters compute from the same attribute value.
         */
        private String url;

        public DownLoadImageRunnable(Context context, String mURI, ImageDownLoadCallBack downLoadCallBack) {
            String[] strArray = mURI.split("//", 2);
            if (strArray == null || strArray.length <= 0) {
                this.finalUrl = mURI;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("https://");
                stringBuilder.append(strArray.length == 1 ? strArray[0] : strArray[1]);
                this.finalUrl = stringBuilder.toString();
            }
            this.url = mURI;
            this.context = context;
            this.callBack = downLoadCallBack;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(this.finalUrl)) {
                HttpURLConnection httpURLConnection = null;
                try {
                    // Only URIs ending in a known image extension are fetched; any other URI
                    // returns here and neither callback is called.
                    if (TextUtils.isEmpty(HtmlImageParser.getImageSuffix(this.url))) {
                        return;
                    }
                    StringBuilder stringBuilder2 = new StringBuilder();
                    // File name is the MD5 of the given URI plus its extension, for example
                    // "<md5>.png". parseImageFromHtml and replaceAllImgTag build the same name, so
                    // a rewritten src points at this file.
                    stringBuilder2.append(UtilFile.getStringByMd5(this.url));
                    stringBuilder2.append(HtmlImageParser.getImageSuffix(this.url));
                    String jointFilePath = stringBuilder2.toString();
                    // Proceeds only when external storage is built in or mounted; otherwise the
                    // task ends without a callback.
                    if (!Environment.isExternalStorageRemovable() || "mounted".equals(Environment.getExternalStorageState())) {
                        File pictureDir = this.context.getExternalFilesDir("Pictures");
                        if (!pictureDir.exists()) {
                            pictureDir.mkdirs();
                        }
                        File file = new File(pictureDir, jointFilePath);
                        // An existing file counts as already downloaded. The task returns without
                        // onDownLoadSuccess, so a caller waiting for that callback gets nothing
                        // for images already on disk.
                        if (file.exists()) {
                            LogUtil.d(HtmlImageParser.this.TAG, "file exists");
                            return;
                        }
                        httpURLConnection = HttpManager.open(this.finalUrl);
                        httpURLConnection.setConnectTimeout(15000);
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.setUseCaches(false);
                        httpURLConnection.addRequestProperty("Cache-Control", "no-cache");
                        httpURLConnection.addRequestProperty("User-Agent", AppConfig.AGENT_Android);
                        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        // The session cookies go only to the app's own hosts, as in AtWebView.
                        if (AtWebView.isMigrateHost(this.finalUrl)) {
                            httpURLConnection.setRequestProperty("Cookie", HttpManager.getInstance().getCookies());
                        }
                        // setRequestProperty replaces both User-Agent values added above, leaving
                        // HttpManager's agent followed by AppConfig.AGENT_Android.
                        StringBuilder stringBuilder = new StringBuilder();
                        String userAgent = HttpManager.getInstance().getUserAgent();
                        stringBuilder.append(userAgent);
                        stringBuilder.append(AppConfig.AGENT_Android);
                        httpURLConnection.setRequestProperty("User-Agent", stringBuilder.toString());
                        httpURLConnection.connect();
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;
                        // Set only after both streams have closed normally. On any failure the
                        // finally block closes them and deletes the partial file, so a truncated
                        // image is never treated as present by the exists check above.
                        boolean completed = false;
                        try {
                            inputStream = httpURLConnection.getInputStream();
                            fileOutputStream = new FileOutputStream(file);
                            byte[] b = new byte[1024];

                            while (true) {
                                int len = inputStream.read(b);
                                if (len == -1) {
                                    break;
                                } else {
                                    fileOutputStream.write(b, 0, len);
                                }
                            }
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            inputStream.close();
                            completed = true;
                        } finally {
                            if (!completed) {
                                UtilFile.closeQuietly(fileOutputStream);
                                UtilFile.closeQuietly(inputStream);
                                file.delete();
                            }
                        }
                        // Reached only after a full write. It reports the URI as given and the
                        // absolute path of the saved file.
                        this.callBack.onDownLoadSuccess(this.url, file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    // IOExceptions from open, connect, read or write end in onDownLoadFailed,
                    // which carries no URI.
                    e.printStackTrace();
                    this.callBack.onDownLoadFailed();
                } finally {
                    // Runs on every exit; the connection is non-null only if HttpManager.open was
                    // reached.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }
    }

    /**
     * Created by the first getInstance call; later calls return the same object.
     */
    private static HtmlImageParser instance;
    public static volatile boolean stopThread = false;
    private final String TAG = getClass().getSimpleName();
    /**
     * Thread pool that runs every queued DownLoadImageRunnable. Its size is fixed by whichever
     * call created it.
     */
    private ExecutorService service;

    public HtmlImageParser(int i) {
        // A new object has no pool yet, so this always creates one with i threads.
        if (service == null) {
            service = Executors.newFixedThreadPool(i);
        }
    }

    public static HtmlImageParser getInstance(int i) {
        // The argument matters only on the first call. For example, getInstance(3) followed by
        // getInstance(5) leaves a 3-thread pool.
        if (instance == null) {
            instance = new HtmlImageParser(i);
        }
        return instance;
    }

    public void downImageAndSave(String uri, ImageDownLoadCallBack downLoadCallBack) {
        Runnable task;
        if (service == null) {
            service = Executors.newFixedThreadPool(1);
        }
        // The task always uses the application context, and its callbacks run on a pool thread
        // rather than the main thread.
        task = new DownLoadImageRunnable(BasicApplication.getContext(), uri, downLoadCallBack);
        service.submit(task);
    }

    public static String parseImageFromHtml(Context context, String body) {

        if (TextUtils.isEmpty(body)) return "";

        String hnbSrc;
        String src;
        File pictureDir;
        Document doc = Jsoup.parse(body);
        Elements elements = doc.select("img");
        for (Element e : elements) {
            if (e.tagName().equals("img")) {
                src = e.attr("src");
                hnbSrc = e.attr("hnb-src");
                // A non-empty hnb-src wins: it names the file and is then removed. src is ignored
                // even when hnb-src lacks an image extension; in that case the element is left
                // untouched.
                if (!TextUtils.isEmpty(hnbSrc)) {
                    if (!getImageSuffix(hnbSrc).isEmpty() && (!Environment.isExternalStorageRemovable() || "mounted".equals(Environment.getExternalStorageState()))) {
                        //可以读写, 获取外部存储空间Files目录下的子目录
                        pictureDir = BasicApplication.getContext().getExternalFilesDir("Pictures");
                        if (!pictureDir.exists()) {
                            pictureDir.mkdirs();
                        }
                        String jointFilePath = UtilFile.getStringByMd5(hnbSrc) + getImageSuffix(hnbSrc);
                        // Directory and name are built the same way DownLoadImageRunnable builds
                        // them, so a later download lands where this src points.
                        e.attr("src", String.format("file:///%s", BasicApplication.getContext().getExternalFilesDir("Pictures")) + File.separator + jointFilePath);
                        e.removeAttr("hnb-src");
                    }
                } else {
                    // Only reached when hnb-src is empty. src then needs an image extension and
                    // usable storage before it is rewritten.
                    if (!TextUtils.isEmpty(src) && TextUtils.isEmpty(hnbSrc) && !getImageSuffix(src).isEmpty() && (!Environment.isExternalStorageRemovable() || "mounted".equals(Environment.getExternalStorageState()))) {
                        //可以读写, 获取外部存储空间Files目录下的子目录
                        pictureDir = BasicApplication.getContext().getExternalFilesDir("Pictures");
                        if (!pictureDir.exists()) {
                            pictureDir.mkdirs();
                        }
                        String jointFilePath = UtilFile.getStringByMd5(src) + getImageSuffix(src);
                        e.attr("src", String.format("file:///%s", BasicApplication.getContext().getExternalFilesDir("Pictures")) + File.separator + jointFilePath);
                        e.removeAttr("hnb-src");
                    }
                }
            }
        }
        // Serializes the whole Jsoup document, including the html, head and body wrappers Jsoup
        // adds around a fragment.
        return doc.toString();
    }

    /**
     * 把html img标签中的src换成本地下载的图片
     *
     * @param htmlData
     * @param callBack
     */

    public static void dealImageToLocal(String htmlData, LoadFinishCallBack callBack) {
        // Empty input still calls loadFinish with "", so a caller waiting on the callback is
        // released.
        if (TextUtils.isEmpty(htmlData)) {
            if (callBack != null) {
                callBack.loadFinish("");
            }
            return;
        }
        Document doc_title = Jsoup.parse(htmlData);
        Elements imgs = doc_title.select("img");
        for (Element e : imgs) {
            if (e.tagName().equals("img")) {
                String src = e.attr("src");
                if (!TextUtils.isEmpty(src) && src.startsWith("/") && src.contains("/tmp/")) {
                    String localPath = UtilFile.saveImageToFolder(src, "draft");
                    e.attr("src", localPath);
                }
            }
        }
        if (callBack != null) {
            // Unlike parseImageFromHtml, this returns only the body's inner HTML, filtered by
            // UtilStr.filterBlanketAndEnter. It runs synchronously, so the callback fires before
            // this method returns.
            callBack.loadFinish(UtilStr.filterBlanketAndEnter(doc_title.body().html()));
        }
    }

    public static List<String> parseAllImageByJsoup(String body) {
        // Lists URLs by the same rule as parseImageFromHtml: a non-empty hnb-src, otherwise src,
        // each kept only with a known image extension. Order follows the document, and duplicates
        // are kept.
        List<String> list = new ArrayList<>();
        String hnbSrc;
        String src;
        if (TextUtils.isEmpty(body)) return list;

        Document doc = Jsoup.parse(body);
        Elements elements = doc.select("img");
        for (Element e : elements) {
            if (e.tagName().equals("img")) {
                src = e.attr("src");
                hnbSrc = e.attr("hnb-src");
                if (!TextUtils.isEmpty(hnbSrc)) {
                    if (!getImageSuffix(hnbSrc).isEmpty()) {
                        list.add(hnbSrc);
                    }
                } else {
                    if (!TextUtils.isEmpty(src) && TextUtils.isEmpty(hnbSrc) && !getImageSuffix(src).isEmpty()) {
                        list.add(src);
                    }
                }
            }
        }

        return list;
    }

    /**
     * 通过正则表达式分解html中所有的img标签
     *
     * @param html
     * @return
     */
    public static List<String> parseAllImgTagByReg(String html) {
        // Regex counterpart of parseAllImageByJsoup that reads only src, never hnb-src. The outer
        // pattern ignores case, but the inner src pattern does not, so only a lowercase "src"
        // yields a value.
        List<String> urlList = new ArrayList<>();
        String regex = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(html);
        //筛选出每一段包含<img>标签的文本
        while (matcher.find()) {
            String entityText = matcher.group();
            // The value runs lazily up to the first quote, ">" or whitespace. `<img src="a.png">`
            // and `<img src=a.png>` both give "a.png".
            String srcReg = "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)";
            Pattern srcPattern = Pattern.compile(srcReg);
            Matcher srcMatcher = srcPattern.matcher(entityText);
            //筛选出每一段包含img标签的文本中的图片链接src
            while (srcMatcher.find()) {
                String url = srcMatcher.group(1);

                if (!TextUtils.isEmpty(url)) {
                    if (!getImageSuffix(url).isEmpty()) {
                        urlList.add(url);
                    }
                }
            }
        }
        return urlList;
    }

    /**
     * 替换所有的img标签
     *
     * @param html
     * @return
     */

    public static String replaceAllImgTag(String html) {
        String src;
        String regex = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        // The matcher keeps walking the original string while html is reassigned, so replacements
        // never shift the positions of later matches.
        Matcher matcher = pattern.matcher(html);
        //筛选出每一段包含<img>标签的文本
        while (matcher.find()) {
            String entityText = matcher.group();
            String srcReg = "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)";
            Pattern srcPattern = Pattern.compile(srcReg);
            Matcher srcMatcher = srcPattern.matcher(entityText);
            //筛选出每一段包含img标签的文本中的图片链接src
            while (srcMatcher.find()) {
                String url = srcMatcher.group(1);
                src = srcMatcher.group(0);

                if (!TextUtils.isEmpty(url)) {
                    if (!getImageSuffix(url).isEmpty()) {
                        // Same MD5-plus-extension name as the downloader, so the replaced src
                        // points at the file it writes.
                        String jointFilePath = UtilFile.getStringByMd5(url) + getImageSuffix(url);
                        if (!Environment.isExternalStorageRemovable() || "mounted".equals(Environment.getExternalStorageState())) {
                            //可以读写, 获取外部存储空间Files目录下的子目录
                            File pictureDir = BasicApplication.getContext().getExternalFilesDir("Pictures");
                            if (!pictureDir.exists()) {
                                pictureDir.mkdirs();
                            }
                            if (!TextUtils.isEmpty(src)) {
                                html = html.replace(url, String.format("file:///%s", BasicApplication.getContext().getExternalFilesDir("Pictures")) + File.separator + jointFilePath);
                            }
                        }
                    }
                }
            }
        }
        return html;
    }

    public static void doReplace(Context context,String path, String oldStr, String newStr) {
        String str;
        // Edits a saved HTML file named by the MD5 of path. It reads the file, replaces every
        // oldStr with newStr, and saves the result under the same name; a missing file or empty
        // content leaves it untouched.
        File file = UtilFile.getFileByFilename(context, UtilFile.getStringByMd5(path));
        if (file != null) {
            str = UtilFile.readFileToString(file);
            if (!TextUtils.isEmpty(str)) {
                str = str.replace(oldStr, newStr);
                UtilFile.saveHtmlToLocal(context, str, UtilFile.getStringByMd5(path));
            }
        }
    }




    public static String getImgBase64String(String path) {
        // Returns the file's bytes as Base64 text, or null for an empty path or an IOException
        // while opening or reading.
        if (TextUtils.isEmpty(path)) return null;
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(path);
            data = new byte[in.available()];
            in.read(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            UtilFile.closeQuietly(in);
        }
        return new String(Base64.encodeBase64(data));
    }

    public static String getImageSuffix(String url) {
        // Returns the first listed extension the URL ends with, or "" if there is none. Matching
        // is case-sensitive and at the very end of the string, so "a.PNG" and "a.png?x=1" both
        // give "". A null url throws NullPointerException.
        String suffix = "";
        String[] imgSuffixArr = new String[]{".gif", ".jpg", ".jpeg", ".png", ".tiff", ".bmp", ".svg", ".webp"};
        for (String s : imgSuffixArr) {
            if (url.endsWith(s)) {
                suffix = s;
                break;
            }
        }
        return suffix;
    }


}
