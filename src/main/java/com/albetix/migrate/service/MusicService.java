/*
 * Plays one audio URL through a single MediaPlayer, which is created and prepared synchronously as
 * soon as an intent arrives through onBind or onStartCommand. A bound page gets the service
 * through MyBinder and then drives playback with pause and stop, or through the public mediaPlayer
 * directly. mUrl and mPrepared track the current player, and release runs before a new player
 * replaces the old one.
 */
package com.albetix.migrate.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.albetix.migrate.utils.LogUtil;

import java.io.IOException;

/**
 * 课程音频播放服务。启动和绑定时由 Intent 的 "URL" 带入音频地址，
 * 播放器准备好后交给页面控制(开始、暂停、拖动进度)。
 */
public class MusicService extends Service {

    private static final String TAG = "MusicService";

    /**
     * This is null before the first intent with a URL and after release, so pages must check it
     * before use.
     */
    public MediaPlayer mediaPlayer;
    // 是否处于播放状态，由页面维护
    public boolean playing = false;

    private String mUrl;
    // 准备失败(如网络不通)时不能 stop
    private boolean mPrepared = false;
    private final MyBinder mBinder = new MyBinder();

    public class MyBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 先绑定后启动时，这里先把播放器准备好
        initPlayer(intent);
        return mBinder;
    }

    /**
     * 同步准备 url 的音频(页面连上服务后马上要取时长)；准备失败(如网络不通)返回 false
     */
    private static boolean prepare(MediaPlayer player, String url) {
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        try {
            player.setDataSource(url);
            // prepare blocks the calling thread, which for service callbacks is the main thread,
            // until the source is ready. Only IOException is caught, so other exceptions reach the
            // caller.
            player.prepare();
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "prepare failed: " + e.getMessage());
            return false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initPlayer(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 地址变了或播放器已释放时重新创建
     */
    private void initPlayer(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("URL");
        // This returns early when the URL matches the current player, so rebinding with the same
        // URL keeps its playback position. A different URL releases the old player and replaces
        // it.
        if (TextUtils.isEmpty(url) || (mediaPlayer != null && url.equals(mUrl))) {
            return;
        }
        release();
        mUrl = url;
        mediaPlayer = new MediaPlayer();
        mPrepared = prepare(mediaPlayer, url);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playing = false;
    }

    /**
     * 停止后重新准备并回到开头，下次可直接 start()
     */
    public void stop() {
        if (mediaPlayer != null && mPrepared) {
            mediaPlayer.stop();
            try {
                // A stopped MediaPlayer cannot start again until it is prepared, so it is prepared
                // anew and rewound here.
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
            } catch (IOException e) {
                mPrepared = false;
                LogUtil.e(TAG, "prepare failed: " + e.getMessage());
            }
        }
        playing = false;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mPrepared = false;
    }

    /**
     * 页面也会直接调用，用来释放播放器
     */
    @Override
    public void onDestroy() {
        release();
        playing = false;
        super.onDestroy();
    }
}
