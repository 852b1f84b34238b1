/*
 * Robolectric test that opens the video player with a URL and a percent-encoded name, taps play,
 * and checks that the video view received that URL and the title is shown. It then checks that
 * preparing the player starts playback and that back finishes the screen. A fresh AppRun is built
 * before the test and stopped after it, and the MeRun click counter is reset so earlier tests'
 * clicks do not carry over.
 */
package com.albetix.migrate.activity.theme.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import androidx.test.core.app.ApplicationProvider;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** The video screen plays the given URL and can be closed. */
@RunWith(RobolectricTestRunner.class)
public class AtVideoPlayTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        com.albetix.migrate.activity.profile.MeRun.resetClicks();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void playsTheUrlAndCloses() {
        String url = "https://video.migrate-app.example/lesson/101.mp4";
        // JumpHelper "video": [videoUrl, videoName]
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AtVideoPlay.class)
                .putExtra("com.albetix.albetix.intent_extra_key", new String[]{url, "%E7%A7%BB%E6%B0%91%E8%AF%BE%E5%A0%82"});
        AtVideoPlay play = run.launch(AtVideoPlay.class, intent);
        AppRun.click(play.findViewById(R.id.play_btn));
        run.settle(100);
        ShadowVideoView video = shadowOf(play.video_player.mVideoView);
        assertEquals(url, video.getVideoURIString());
        assertTrue(AppRun.texts(play).contains("移民课堂"));
        // Robolectric's video view never prepares on its own, so the test fires the prepared
        // listener by hand; the state check then shows that the listener starts playback.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        play.onBackPressed();
        assertTrue(play.isFinishing());
    }
}
