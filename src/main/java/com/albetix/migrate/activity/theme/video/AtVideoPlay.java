/*
 * Plays one online video whose URL and name arrive in a string array extra. The player stays
 * hidden behind a play button until it is tapped while online. HnbVideoPlayer calls back here to
 * close, to toggle between portrait SHRINK and landscape EXPAND, or to finish.
 * onConfigurationChanged resizes the player for each orientation. A network receiver, held from
 * onCreate to onDestroy, pauses or resumes playback as connectivity changes. onResume and onPause
 * resume and pause playback, and report to analytics when privacy consent is given.
 */
package com.albetix.migrate.activity.theme.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.video.bean.Video;
import com.albetix.migrate.activity.theme.video.ui.HnbVideoPlayer;
import com.albetix.migrate.activity.theme.video.ui.MediaController;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;

/**
 *视频播放详情
 */
public class AtVideoPlay extends AppCompatActivity implements HnbVideoPlayer.VideoPlayCallbackImpl {

    private final String TAG = "AtVideoPlay";
    private Unbinder bind;
    private ConnectivityManager mConnectivityManager;

    @BindView(R.id.video_player)
    HnbVideoPlayer video_player;

    @BindView(R.id.play_btn)
    ImageView play_btn;

    /**
     * Stays null unless the extra has at least two elements. In that case PreparePlayVideo shows
     * the player but loads nothing.
     */
    private Video video;
    private NetworkChangedReceiver mWifiStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_at_video_player);

        // The Unbinder is kept so onDestroy can release the bindings.
        bind = ButterKnife.bind(this);

        dealWithIntent(getIntent());

        video_player.setVideoPlayCallback(this);
        registerWifiStateReceiver();
    }

    private void dealWithIntent(Intent data) {
        if (data != null) {
            String[] datas = data.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
            // Element 0 is the URL and element 1 is the URL-encoded name. With fewer than two
            // elements, nothing is set up.
            if (datas != null && datas.length > 1) {
                String videoUrl = datas[0];
                String videoName = datas[1];
                video = new Video();
                video.setOnlineVideo(true);
                // An empty name leaves the video name unset. The one-argument URLDecoder.decode
                // uses the platform default charset.
                if (!videoName.isEmpty()) {
                    video.setVideoName(URLDecoder.decode(datas[1]));
                }

                // A protocol-relative value beginning with // gets https: in front. A value
                // starting with http, or one without //, is kept unchanged.
                if (!videoUrl.startsWith("http") && videoUrl.contains("//")) {
                    videoUrl = "https:" + videoUrl;
                }

                video.setVideoUrl(videoUrl);
            }
        }
    }

    /**
     * Swaps the play button for the player, turns on controller auto-hide, and starts playback
     * from position 0.
     */
    private void PreparePlayVideo() {
        play_btn.setVisibility(View.GONE);
        video_player.setVisibility(View.VISIBLE);
        video_player.setAutoHideController(true);
        if (video != null) {
            video_player.loadAndPlay(video, 0);
        }
    }

    @Override
    public void onCloseVideo() {
        // Returns the screen to the play-button state. If landscape was requested, it also goes
        // back to portrait.
        video_player.close();
        play_btn.setVisibility(View.VISIBLE);
        video_player.setVisibility(View.GONE);

        resetPageToPortrait();
    }

    @Override
    public void onSwitchPageType() {
        // The branch depends on the requested orientation, not the current configuration. Only an
        // explicit landscape request goes back to portrait; any other value, including
        // unspecified, hides the navigation bar and switches to landscape EXPAND.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            video_player.setPageType(MediaController.PageType.SHRINK);
        } else {
            hideNavigationBar();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            video_player.setPageType(MediaController.PageType.EXPAND);

        }
    }

    @Override
    public void onPlayFinish() {

    }

    @Override
    public void finishActivity() {
        // In landscape, back only returns to portrait. In portrait, it leaves through
        // onBackPressed.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resetPageToPortrait();
        } else {
            onBackPressed();
        }
    }

    private void registerWifiStateReceiver() {
        // The null check keeps repeated calls from registering a second receiver.
        if (mWifiStateReceiver == null) {
            mWifiStateReceiver = new NetworkChangedReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(mWifiStateReceiver, filter);
        }
    }

    private void unregisterWifiStateReceiver() {
        if (mWifiStateReceiver != null) {
            unregisterReceiver(mWifiStateReceiver);
            // Clearing the field makes a second unregister a no-op and lets registration happen
            // again.
            mWifiStateReceiver = null;
        }
    }

    private class NetworkChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action is checked on its own. For a Wi-Fi state change, only the disabled state
            // shows a toast.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                LogUtil.e(TAG, "wifiState:" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        ToastUtil.showMessage("wifi已断开");
                        break;
                }
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    // If connected on mobile data, only a tip is shown and playback is not
                    // resumed. If connected on any other type, playback resumes. If not connected,
                    // playback is paused.
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    LogUtil.e(TAG, "isConnected:" + isConnected);
                    if (isConnected) {
                        // The receiver checks video_player because the field becomes null once the
                        // bindings are released.
                        if (video_player != null) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                ToastUtil.showMessage(getString(R.string.net_type_tips));
                            } else {
                                video_player.goOnPlay();
                            }
                        }
                    } else {
                        if (video_player != null) {
                            video_player.pausePlay(false);
                        }
                    }
                }
            }
            // This branch only logs and does not touch playback.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            LogUtil.d(TAG, "已连接到" + getConnectionType(info.getType()));
                        }
                    } else {
                        LogUtil.d(TAG, getConnectionType(info.getType()) + "已断开");
                    }
                }
            }
        }

        /**
         * Returns an empty string for any type other than mobile or Wi-Fi.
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
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (video_player == null) {
            return;
        }

        // Landscape sets the fullscreen flag and swaps the stored screen sizes. For example,
        // screenWidth 1080 and screenHeight 1920 give a player 1920 wide and 1080 high.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float height = AppConfig.screenHeight;
            float width = AppConfig.screenWidth;
            video_player.getLayoutParams().height = (int) width;
            video_player.getLayoutParams().width = (int) height;

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait clears the fullscreen and no-limits flags. The player then fills
            // screenWidth and is 240dp high, converted by DensityUtil.
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            float width = AppConfig.screenWidth;
            float height = DensityUtil.dip2px(this, 240);
            video_player.getLayoutParams().height = (int) height;
            video_player.getLayoutParams().width = (int) width;
        }
    }

    private void resetPageToPortrait() {
        // Only acts when landscape was explicitly requested, so calling it in portrait does
        // nothing.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            video_player.setPageType(MediaController.PageType.SHRINK);
        }
    }

    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        // The navigation bar is hidden only when no system UI flags are set. Otherwise visibility
        // is left as it is.
        if (decorView.getSystemUiVisibility() == View.SYSTEM_UI_FLAG_VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                //make navbar go away
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    @OnClick(R.id.play_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.play_btn) {
            // When offline, a toast is shown and the player stays hidden behind the button.
            if (UtilWeb.isOnline(this)) {
                PreparePlayVideo();
            } else {
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // UtilUI.closeActivity runs after the default back handling.
        UtilUI.closeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics are reported only after privacy consent; the same gate is used in onPause.
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onResume(this);
        }
        if (video_player != null) {
            video_player.goOnPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onPause(this);
        }
        if (video_player != null) {
            // Pauses only when the underlying video view reports that it can pause.
            if (video_player.mVideoView.canPause()) {
                video_player.pausePlay(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // The bindings are released first, then the receiver registered in onCreate.
            bind.unbind();
        }
        unregisterWifiStateReceiver();
    }
}
