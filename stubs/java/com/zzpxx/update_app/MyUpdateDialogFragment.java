// Stand-in for the update library's MyUpdateDialogFragment (app-update dialog, not served here): shows the version text and downloads the package on request.
package com.zzpxx.update_app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.zzpxx.update_app.utils.UpdateAppHttpUtil;

import java.io.File;

/**
 * Title "发现新版本 V&lt;version&gt;", the update text, and an "立即更新" button that downloads the
 * package into the app cache (showing progress) and then offers it to the package installer.
 * A forced update cannot be dismissed and has no "以后再说" button.
 */
public class MyUpdateDialogFragment extends DialogFragment {
    /**
     * Keeps its settings in the fragment arguments, so setData must follow newInstance, and
     * onCreate reads the force flag to make the dialog non-cancelable. Tapping the update button
     * downloads through UpdateAppHttpUtil into an "update" folder. That folder is in the external
     * cache, or in the internal cache when there is none. Progress shows in a status line, and the
     * finished file is then offered to the installer. The downloading flag ignores further taps
     * until the download succeeds or fails.
     */
    private static final String KEY_FORCE = "update_force";
    private static final String KEY_VERSION = "update_version";
    private static final String KEY_MESSAGE = "update_message";
    private static final String KEY_URL = "update_url";

    private TextView status;
    private Button updateButton;
    private boolean downloading;

    public static MyUpdateDialogFragment newInstance() {
        MyUpdateDialogFragment f = new MyUpdateDialogFragment();
        f.setArguments(new Bundle());
        return f;
    }

    public MyUpdateDialogFragment setData(boolean isForce, String newVersion, String message, String apkUrl) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putBoolean(KEY_FORCE, isForce);
        args.putString(KEY_VERSION, newVersion);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_URL, apkUrl);
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(!args().getBoolean(KEY_FORCE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();
        Bundle args = args();
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(ctx);
        String version = args.getString(KEY_VERSION);
        title.setText(version == null || version.isEmpty() ? "发现新版本" : "发现新版本 V" + version);
        title.setTextSize(18);
        root.addView(title);

        TextView message = new TextView(ctx);
        String text = args.getString(KEY_MESSAGE);
        message.setText(text == null ? "" : text);
        message.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(message);

        status = new TextView(ctx);
        status.setVisibility(View.GONE);
        root.addView(status);

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setGravity(Gravity.END);
        if (!args.getBoolean(KEY_FORCE)) {
            Button later = new Button(ctx);
            later.setText("以后再说");
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
            buttons.addView(later);
        }
        updateButton = new Button(ctx);
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        buttons.addView(updateButton);
        root.addView(buttons);
        return root;
    }

    private Bundle args() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    private void startDownload() {
        if (downloading) {
            return;
        }
        final String url = args().getString(KEY_URL);
        if (url == null || url.isEmpty()) {
            showStatus("下载地址为空");
            return;
        }
        final Context app = requireContext().getApplicationContext();
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update.apk";
        }
        downloading = true;
        updateButton.setEnabled(false);
        new UpdateAppHttpUtil().download(url, new File(dir, "update").getPath(), name, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                showStatus("正在下载…");
            }

            @Override
            public void onProgress(float progress, long total) {
                showStatus("正在下载 " + Math.round(progress * 100) + "%");
            }

            @Override
            public void onError(String message) {
                downloading = false;
                if (updateButton != null) updateButton.setEnabled(true);
                showStatus("下载失败：" + message);
            }

            @Override
            public void onResponse(File file) {
                downloading = false;
                showStatus("下载完成：" + file.getPath());
                install(app, file);
            }
        });
    }

    private void showStatus(String text) {
        if (status != null) {
            status.setVisibility(View.VISIBLE);
            status.setText(text);
        }
    }

    private static void install(Context ctx, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // through the app's FileProvider (authority <package>.fileprovider), as the app opens its files
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            ctx.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer reachable: the file stays downloaded.
        }
    }
}
