package com.albetix.migrate.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * 另一节课正在播放时使用：只准备 Intent "URL" 对应的音频，让页面显示它的时长，不接管播放
 */
public class MusicService2 extends Service {

    private static final String TAG = "MusicService2";

    public MediaPlayer mediaPlayer;

    private String mUrl;
    private final MyBinder mBinder = new MyBinder();

    public class MyBinder extends Binder {
        public MusicService2 getService() {
            return MusicService2.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        initPlayer(intent);
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initPlayer(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void initPlayer(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("URL");
        if (TextUtils.isEmpty(url) || (mediaPlayer != null && url.equals(mUrl))) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mUrl = url;
        mediaPlayer = new MediaPlayer();
        MusicService.prepare(mediaPlayer, url, TAG);
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
