/*
 * Package-manager helpers for app stores. They list the installed store apps, filter a given list
 * down to installed packages, and open a store's detail page. They also test whether any listed
 * office app is installed. Missing inputs return an empty or false result rather than throwing.
 */
package com.albetix.migrate.utils;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.albetix.migrate.base.BasicApplication;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

	/**
	 * 查询 已经安装的市场 包名
	 */
	public static ArrayList<String> queryInstalledMarketPkgs(
			Application application) {
		// A null application gives an empty list, not null.
		ArrayList<String> pkgs = new ArrayList<String>();

		if (application == null) {
			return pkgs;
		}

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		// CATEGORY_APP_MARKET limits the query to activities that declare themselves app stores.
		intent.addCategory(Intent.CATEGORY_APP_MARKET);

		List<ResolveInfo> resolveInfoList = application.getPackageManager()
				.queryIntentActivities(intent, 0);
		if (resolveInfoList != null && resolveInfoList.size() != 0) {
			for (int i = 0, size = resolveInfoList.size(); i < size; i++) {
				// Stays empty if reading the entry throws, so the isEmpty check below skips that
				// entry.
				String packageName = "";
				try {
					packageName = resolveInfoList.get(i).activityInfo.packageName;
					Log.d("packageName", "packageName:" + packageName);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!TextUtils.isEmpty(packageName)) {
					pkgs.add(packageName);
				}
			}
		}
		return pkgs;
	}

	/**
	 * 过滤一个 列表，留下那些已经安装了的包名
	 */
	public static ArrayList<String> filterInstalledPkgs(
			Application application, ArrayList<String> pkgs) {
		// Order and duplicates from the input are kept; empty or null names are skipped.
		ArrayList<String> filteredPkgs = new ArrayList<String>();
		if (application == null || pkgs == null || pkgs.size() == 0) {
			return filteredPkgs;
		}

		PackageManager packageManager = application.getPackageManager();
		for (String pkg : pkgs) {
			if (TextUtils.isEmpty(pkg))
				continue;

			try {
				// Throws NameNotFoundException when the package is absent, so only names that
				// resolve reach filteredPkgs.
				packageManager.getPackageInfo(pkg, 0);
				filteredPkgs.add(pkg);
			} catch (PackageManager.NameNotFoundException e) {
				continue;
			}
		}

		return filteredPkgs;
	}

	/**
	 * 启动应用商店到指定app的详情页
	 * 
	 * @param appId
	 * @param marketPkg
	 */
	public static void launchAppDetail(String appId, String marketPkg) {
		try {
			if (TextUtils.isEmpty(appId)) {
				return;
			}
			// The market scheme lets any installed store handle the link; with marketPkg set, only
			// that store is targeted.
			Uri uri = Uri.parse("market://details?id=" + appId);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (!TextUtils.isEmpty(marketPkg)) {
				intent.setPackage(marketPkg);
			}
			// Needed because the activity is started from the application context, not from an
			// Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BasicApplication.getContext().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断手机是否安装办公软件
	 */
	public static boolean getAllInstallPakageName(Application context) {
		if (context == null) {
			return false;
		}
		boolean b = false;
		String[] name = { "cn.wps.moffice_eng", "cn.wps.moffice_pro",
				"com.microsoft.office.officehub",
				"com.microsoft.office.officehubrow",
				"com.mobisystems.office",
				"com.microsoft.office.officelens" };
		PackageManager pm = context.getPackageManager();

		// Stops at the first installed name, so the result is true if at least one is present.
		for (String str : name) {
			try {
				pm.getPackageInfo(str, 0);
				b = true;
				break;
			} catch (PackageManager.NameNotFoundException e) {
				continue;
			}
		}
		return b;
	}
}
