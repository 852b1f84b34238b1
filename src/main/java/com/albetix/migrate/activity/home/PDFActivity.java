/*
 * Shows a PDF named by the "PDF_URL" intent extra. onCreate offsets the top bar by the notch or
 * status bar height and asks for storage permission through a dialog. On grant it shows a loading
 * dialog and calls downLoadPdf. downLoadPdf reuses a file with the same name in the app's external
 * cache folder or downloads it with the update library's downloader, and showPdf then renders the
 * file into the PDFView. The back button closes the screen and the rotate button toggles between
 * landscape and portrait.
 */
package com.albetix.migrate.activity.home;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.permission.util.PermissionUtils;
import com.yanzhenjie.sofia.Sofia;
import com.zzpxx.update_app.HttpManager;
import com.zzpxx.update_app.utils.UpdateAppHttpUtil;

import java.io.File;

public class PDFActivity extends BaseActivity implements View.OnClickListener {

    PDFView pdfView;
    ImageView iv_back;
    View lv_topBar;
    ImageView iv_rotate;

    /**
     * onCreate overwrites pdfUrl from the extra; pdfPath is filled in lazily on the first
     * download.
     */
    private String pdfUrl = "";
    private String pdfPath;

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pdf;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a half-transparent dark status bar color and draws content beneath the bar, so the
        // top bar is moved down below.
        Sofia.with(this)
                .statusBarBackground(Color.parseColor("#80333333"))
                .invasionStatusBar();

        lv_topBar = findViewById(R.id.rl_top_bar);
        // The cast requires the top bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv_topBar.getLayoutParams();
        // Uses the notch height when it is positive and falls back to the status bar height
        // otherwise.
        int statusHeight = NotchTool.getNotchHeight(this) <= 0 ? DensityUtil.getStatusHeight(this) : NotchTool.getNotchHeight(this);
        layoutParams.topMargin = statusHeight;
        lv_topBar.setLayoutParams(layoutParams);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        // The launching Intent must carry extras, since getExtras() is dereferenced directly. When
        // PDF_URL itself is missing, no permission dialog or download follows.
        pdfUrl = getIntent().getExtras().getString("PDF_URL");
        if (pdfUrl != null) {
            PermissionUtils.showPermissionDialog(
                    PDFActivity.this,
                    "存储权限\n1.在用户需要上传头像时，允许访问移动设备上的图片\n2.在App更新时下载最新安装包\n3.海外置业指南中打开文档\n4.发帖时选择图片等",
                    isSuccess -> {
                        if (isSuccess) {
                            showLoadingDialog("");
                            // The file name is the text after the last slash; for "a/b/guide.pdf"
                            // it is "guide.pdf". With no slash, lastIndexOf returns -1 and the
                            // whole string is used.
                            downLoadPdf(pdfUrl, pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1));
                        } else {
                            ToastUtil.showMessage("请授予文件存储权限！");
                            // Refusal closes the screen after the toast.
                            finish();
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        }
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_rotate = (ImageView) findViewById(R.id.iv_rotate);
        iv_rotate.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 0, if the first permission was not granted, the same permissions are
        // requested again with code 0.
        if (requestCode == 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PDFActivity.this, permissions, 0x00);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rotate:
                // Any orientation other than landscape, including the unspecified start, switches
                // to landscape.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // 切换为横向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 切换为竖向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }

    /**
     * 检查并下载pdf
     */
    private void downLoadPdf(String url, String pdfName) {
        // 如果pdfPath为空则设置pdfPath
        if (TextUtils.isEmpty(pdfPath)) {
            // Adding the cache dir File to a string uses its path, so files go into a subfolder of
            // the app's external cache.
            pdfPath = getExternalCacheDir() + "/hnb_pdf/";
        }
        // 如果缓存中不存在pdf文件夹则创建文件夹
        File pdfFolder = new File(pdfPath);
        if (!pdfFolder.exists()) {
            // Creates the folder together with any missing parent folders.
            pdfFolder.mkdirs();
        }
        File file = new File(pdfPath + pdfName);
        // 如果本地存在pdf文件则直接显示
        if (file.exists()) {
            // A cached file is matched by name only, so two URLs that end in the same segment
            // share one local file.
            showPdf(file);
            // 如果本地不存在pdf文件则下载
        } else {
            // 使用更新库下载文件
            UpdateAppHttpUtil updateAppHttpUtil = new UpdateAppHttpUtil();
            // Downloads into pdfPath under pdfName; only onError and onResponse act, and the start
            // and progress callbacks are left empty.
            updateAppHttpUtil.download(url, pdfPath, pdfName, new HttpManager.FileCallback() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onProgress(float progress, long total) {

                }

                @Override
                public void onError(String message) {
                    // On failure the dialog closes and the error message is shown.
                    dismissLoadingDialog();
                    ToastUtil.showMessage(message);
                }

                @Override
                public void onResponse(File file) {
                    // The loading dialog is closed here, and showPdf closes it again.
                    dismissLoadingDialog();
                    showPdf(file);
                }
            });
        }
    }

    /**
     * 显示PDF
     */
    private void showPdf(File pdfFile) {
        // 使用PDF库显示PDF
        pdfView.fromFile(pdfFile)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .enableAntialiasing(true)
                .defaultPage(0)
                .load();
        // Closing the dialog here also covers the cached-file path, which never goes through the
        // download callbacks but did show the loading dialog.
        dismissLoadingDialog();
    }
}
