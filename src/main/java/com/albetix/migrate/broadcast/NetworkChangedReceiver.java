/*
 * Listens for Wi-Fi and connectivity broadcasts and turns connectivity changes into connected or
 * disconnected callbacks on the listener given to the constructor. Wi-Fi on/off and Wi-Fi
 * connection broadcasts are only logged, and only CONNECTIVITY_ACTION reaches the listener. The
 * three action checks are separate ifs, so each intent is tested against all of them.
 */
package com.albetix.migrate.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.albetix.migrate.utils.LogUtil;

/**
 * 监听网络状态切换的广播接收器
 */
public class NetworkChangedReceiver extends BroadcastReceiver {

    private final String TAG = getClass().getSimpleName();
    /**
     * May be null; every callback site checks it before calling.
     */
    private NetworkChangeListener networkListener;//监听接口回调

    public NetworkChangedReceiver(NetworkChangeListener onlineStateListener) {
        networkListener = onlineStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // WIFI开关状态
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Defaults to 0 when the extra is missing; the raw integer state is logged as is.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            LogUtil.e(TAG, "wifiState:" + wifiState);
        }
        // WIFI连接状态
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (parcelableExtra != null) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                LogUtil.e(TAG, "isConnected:" + isConnected);
                if (isConnected) {
                    networkInfo.getType();
                }
            }
        }
        // 监听网络连接状态
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            //判断扩展信息
            if (info != null) {
                // A network counts as up only when it is both CONNECTED and available; any other
                // state, such as CONNECTING, takes the disconnected branch.
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // A connected network of a type other than Wi-Fi or mobile, such as ethernet,
                    // produces no callback at all.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {// WIFI网络
                        if (networkListener != null) networkListener.networkConnected();
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {  // 移动手机网络
                        if (networkListener != null) networkListener.networkConnected();
                    }
                } else {
                    LogUtil.d(TAG, getConnectionType(info.getType()) + "已断开");
                    if (networkListener != null) networkListener.networkDisconnected();
                }
            }
        }
    }
    /**
     * Returns an empty string for types other than mobile and Wi-Fi, so the log line then holds
     * only the disconnected suffix.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "移动网络";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    public interface NetworkChangeListener {
        void networkConnected();
        void networkDisconnected();
    }
}
