/*
 * Reuses MusicService's player handling but hands bound clients its own binder type.
 */
package com.albetix.migrate.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 另一节课正在播放时使用：只准备 Intent "URL" 对应的音频，让页面显示它的时长，不接管播放。
 * 准备和释放与 MusicService 相同，只是绑定时交出自己的 Binder。
 */
public class MusicService2 extends MusicService {

    private final MyBinder mBinder = new MyBinder();

    public class MyBinder extends Binder {
        public MusicService2 getService() {
            return MusicService2.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The parent's binder is discarded; only its player preparation is needed here.
        super.onBind(intent);
        return mBinder;
    }
}
