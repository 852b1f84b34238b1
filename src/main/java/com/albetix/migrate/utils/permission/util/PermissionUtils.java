/*
 * Asks for runtime permissions in two steps: an explanatory dialog first, then the system request,
 * with the combined outcome reported through PermissionCallback. A set that is already fully
 * granted skips both dialogs and reports true at once. The system request uses a launcher
 * registered on the fly in the activity's result registry, under a unique key from a shared
 * counter, and the launcher unregisters itself inside its own result callback. If any permission
 * is denied and the system will no longer prompt for it, a second dialog points the user to the
 * app's settings page, while the callback still receives false.
 */
package com.albetix.migrate.utils.permission.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 运行时权限申请：先弹框说明用途，用户同意后再向系统申请；
 * 被拒绝且系统不再弹框时，提示去应用设置页手动开启。
 */
public class PermissionUtils {

    /**
     * A counter for the whole process that gives each registration a distinct key, for example
     * "permission_utils_0" and then "permission_utils_1", so overlapping requests do not collide
     * in the registry.
     */
    private static final AtomicInteger sRequestKey = new AtomicInteger();

    private PermissionUtils() {
    }

    /**
     * @param activity    发起申请的页面
     * @param description 权限用途说明，显示在说明弹框里
     * @param callback    全部授予为 true，否则为 false
     * @param permissions 要申请的权限
     */
    public static void showPermissionDialog(ComponentActivity activity, String description,
                                            PermissionCallback callback, String... permissions) {
        // 已经都有了就不再打扰用户
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        // The dialog cannot be cancelled, so the user can leave it only through one of the two
        // buttons, and each button leads to the callback.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton("去授权", (dialog, which) -> requestPermissions(activity, callback, permissions))
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(false))
                .show();
    }

    /**
     * Returns true for an empty list, because the loop then has nothing to fail on.
     */
    private static boolean hasPermissions(ComponentActivity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 向系统申请，结果回来后注销这次注册的 launcher
    private static void requestPermissions(ComponentActivity activity, PermissionCallback callback, String... permissions) {
        // The AtomicReference lets the result lambda reach the launcher that register is still
        // creating; the lambda runs only after launch, and by then set has stored it.
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        // Registering directly with the registry works after the activity has started, but the
        // launcher is not tied to the activity's lifecycle, so it has to be unregistered by hand.
        launcher.set(activity.getActivityResultRegistry().register(
                "permission_utils_" + sRequestKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    boolean allGranted = true;
                    boolean neverAskAgain = false;
                    for (String permission : permissions) {
                        Boolean granted = result.get(permission);
                        // A permission missing from the result map counts as denied.
                        if (granted == null || !granted) {
                            allGranted = false;
                            // After a denial, false here means the system will not show its prompt
                            // again for that permission.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                neverAskAgain = true;
                            }
                        }
                    }
                    if (!allGranted && neverAskAgain) {
                        showSettingDialog(activity);
                    }
                    // The callback runs right after the settings dialog is shown and does not wait
                    // for the user's choice there.
                    callback.onResult(allGranted);
                }));
        launcher.get().launch(permissions);
    }

    // 系统不再弹框时引导到应用详情页
    private static void showSettingDialog(ComponentActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("权限已被拒绝，请在“设置-应用-权限”中手动开启")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package" URI with this app's package name opens this app's own details
                    // page.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 申请结果回调
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }
}
