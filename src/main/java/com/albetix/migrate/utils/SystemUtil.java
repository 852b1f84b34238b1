/*
 * Static helpers that gather device and app facts for diagnostics: locale, OS release, ABIs, brand
 * and model, the caller's stack position, a root check and a vendor ROM version read through shell
 * commands, and the current process name. getDeviceHardwareInfo merges most of these into one
 * string map, calling isRooted, which runs ls through exec, and getSystemProperty, which runs
 * getprop. No state is kept, so calls can come in any order; shell and stack failures are caught
 * and become empty or fallback strings.
 */
package com.albetix.migrate.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.albetix.migrate.base.BasicApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;

public class SystemUtil {


    /**
     * 获取系统的语言
     * @return
     */
    public static String getSystemLanguage(){
        Locale locale = Locale.getDefault();// 返回此地区的语言代码

        return locale.getLanguage();
    }

    /**
     * 获取系统支持的语言版本
     */
    public static Locale[] getSystemLanguageList(){
        return Locale.getAvailableLocales();
    }

    /**
     * 获取手机 Android 版本（4.4、5.0、5.1 ...）
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取 CPU 指令集
     */
    public static String[] getCpuAbi() {
        return android.os.Build.SUPPORTED_ABIS;
    }

    /**
     * 获取手机型号（如：MI2SC）
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机品牌（如：Xiaomi）
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * error info
     */

    public static String getTraceInfo(){

        StringBuffer sb = new StringBuffer();

        try {
            // Index 0 is getTraceInfo itself, so index 1 is its caller; a stack shorter than two
            // frames throws inside the try, leaving sb empty.
            StackTraceElement[] e1 = (new Throwable()).getStackTrace();

            int line = e1.length;
            sb.append("class: ").append(e1[1].getClassName());
            sb.append("; method: ").append(e1[1].getMethodName());
            sb.append("; line: ").append(e1[1].getLineNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logged on every call, even when sb stayed empty.
        LogUtil.d("HnbAgentException", sb.toString());
        return sb.toString();
    }


    /**
     * 获取调用处的文件名和行号
     * @return
     */
    public static String getLineInfo(){
        // Frame 1 is the caller, but nothing here catches a too-short stack.
        StackTraceElement ste = new Throwable().getStackTrace()[1];
        return ste.getFileName() + ": Line " + ste.getLineNumber();
    }

    /**
     * 判断设备是否 root（只检查找到的第一个 su 文件）
     * @return 设备是否 root
     */
    public static boolean isRooted() {
        // Searched in this order; the loop returns at the first directory holding su, so later
        // ones are never examined.
        String[] paths = {"/system/xbin/", "/system/bin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
        try {
            for (String path : paths) {
                if (new File(path + "su").exists()) {
                    String targetRootPath = path + "su";
                    String[] cmd = {"ls", "-l", targetRootPath};
                    String permission = exec(cmd);
                    // The two indexes differ only when "root" occurs twice or more, e.g.
                    // "-rwsr-xr-x root root ... su" with root owner and group gives true; one
                    // match, none (both -1) or empty output gives false.
                    return !TextUtils.isEmpty(permission) && permission.indexOf("root") != permission.lastIndexOf("root");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the command without a shell and joins stdout lines with no separator; any exception
     * returns what was read so far, starting from an empty string.
     */
    private static String exec(String[] commands) {
        String result = "";
        ProcessBuilder processBuilder = new ProcessBuilder(commands);
        Process process = null;
        InputStream inputStream = null;
        try {
            process = processBuilder.start();
            inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String tmp;
            while ((tmp = reader.readLine()) != null) {
                result += tmp;
            }
            inputStream.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取设备型号等信息
     * @param activity
     * @param method
     * @param extra
     * @return
     */
    public static HashMap<String,String> getDeviceHardwareInfo(String activity,String method,String extra){

        HashMap<String,String> map = new HashMap<>();

        try {

            String systemModel = SystemUtil.getDeviceBrand() + SystemUtil.getSystemModel();
            String systemVer = SystemUtil.getSystemVersion();
            // Fetched before any put, so if the package lookup throws, the map comes back empty
            // rather than partly filled.
            String appVersion = BasicApplication.getContext().getPackageManager()
                    .getPackageInfo(BasicApplication.getContext().getPackageName(), 0).versionName;

            map.put("model",systemModel);
            map.put("info",extra);
            map.put("system",systemVer);
            map.put("activity",activity);
            map.put("method",method);
            map.put("app_version",appVersion);
            map.put("platform", "android");

            map.put("root", String.valueOf(SystemUtil.isRooted()));
            // Lowercased because getSystemProperty matches lowercase substrings.
            map.put("rom_version", getSystemProperty(SystemUtil.getDeviceBrand().toLowerCase()));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取 rom版本
     *
     * @param brand
     * @return
     */
    public static String getSystemProperty(String brand) {
        BufferedReader input = null;
        String key = "";

        LogUtil.d("model"," model : "+brand +" ,grand : "+getDeviceBrand());

        // Tested in this order and the first match wins; an unmatched brand leaves key empty.
        if(brand.contains("mi"))
            key = "ro.miui.ui.version.name";
        else if(brand.contains("meizu"))
            key = "ro.build.display.id";
        else if(brand.contains("huawei") || brand.contains("honor"))
            key = "ro.build.version.emui";
        else if(brand.contains("vivo"))
            key = "ro.vivo.rom.version";
        else if(brand.contains("oppo"))
            key = "ro.build.version.opporom";
        else if(brand.contains("samsung"))
            key = "ro.build.version.release";
        else
            key = "";

        String str = key;
        Process process = null;
        try {
            // An empty key is returned at once; the finally block then finds nothing to close.
            if (TextUtils.isEmpty(key)) return key;
            process = Runtime.getRuntime().exec("getprop " + key);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is kept; if getprop prints nothing, readLine gives null
            // and null is returned.
            str = input.readLine();
            input.close();
        } catch (IOException ex) {
            // On an I/O failure the caller gets the property name itself, not its value.
            return key;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return str;

    }


    public static final String getProcessName(Context cxt) {

        ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);

        int pid = android.os.Process.myPid();
        // Matches this process's pid against running processes; no match returns an empty string.
        for (ActivityManager.RunningAppProcessInfo procInfo : activityManager.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {

                return procInfo.processName;
            }
        }

        return "";
    }

}
