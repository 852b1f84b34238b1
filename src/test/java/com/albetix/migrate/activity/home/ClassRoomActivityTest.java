/*
 * Checks the classroom lesson list and the lesson detail's audio against AppRun's server.
 * MusicService and MusicService2 instances are built with Robolectric and registered as the
 * binding for their components on the shadow application, so the app's bindService calls reach
 * those instances. setUp clears UtilList's static musicService and videoUrl, which the app shares
 * across screens, so a player left by one test can't steer the next. Audio lengths come from
 * ShadowMediaPlayer media info registered per URL before any screen asks for it.
 */
package com.albetix.migrate.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppRun;
import com.albetix.migrate.R;
import com.albetix.migrate.Steps;
import com.albetix.migrate.service.MusicService;
import com.albetix.migrate.service.MusicService2;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.UtilList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** The classroom lists the lessons of its type; a lesson's detail plays its audio through MusicService. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ClassRoomActivityTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Static fields outlive a single test in the same JVM, so they are reset here before each
        // one.
        UtilList.musicService = null;
        UtilList.videoUrl = null;
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void lessonListByTypeOpensDetailThatPlaysItsAudio() {
        Steps.consented();
        // The boolean under this key is set to true before any screen loads.
        AgSP.putBooleanToSP("\u0192", true);
        Application app = ApplicationProvider.getApplicationContext();
        String audio = run.server.url() + "/ym/app/course/audio?id=101";
        // 设备的解码器：这段音频时长 2 秒
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent bind = new Intent(app, MusicService.class).putExtra("URL", audio);
        // The service is created ahead of time and its binder registered for MusicService's
        // component, so when the detail page binds it gets this instance.
        MusicService service = Robolectric.buildService(MusicService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), service.onBind(bind));

        Activity room = run.launch(ClassRoomActivity.class, new Intent(app, ClassRoomActivity.class));
        run.settle(1500);
        ViewPager pager = room.findViewById(R.id.viewPager);
        // The lesson list is read from the view of the adapter's first page.
        RecyclerView list = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler);
        List<String> texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.contains("加拿大快速通道详解"));
        // A lesson served for another type must be left out of this list.
        assertFalse("华人说的课不在移民课堂", texts.contains("在多伦多开餐馆的十年"));

        Steps.tapRow(list, 1); // 0 是系列课头部
        Activity detail = run.follow();
        // The row tap hands the lesson id to the detail as the CLASS_DETAIL extra.
        assertEquals("101", detail.getIntent().getStringExtra("CLASS_DETAIL"));
        run.settle(1500);
        assertEquals("加拿大快速通道详解", ((TextView) detail.findViewById(R.id.lesson_title)).getText().toString());
        // The detail starts MusicService with the audio URL as its URL extra, and the time label
        // reads 00:00/00:02 from the 2 s media info.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        assertEquals(audio, started.getStringExtra("URL"));
        assertEquals("00:00/00:02", ((TextView) detail.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void draggingTheBarOfALessonNotPlayingLeavesThePlayingAudio() {
        Steps.consented();
        AgSP.putBooleanToSP("\u0192", true);
        Application app = ApplicationProvider.getApplicationContext();
        // 播放器里是另一节课（102）的音频；课 101 的详情页只显示自己的时长
        String playing = run.server.url() + "/ym/app/course/audio?id=102";
        String audio = run.server.url() + "/ym/app/course/audio?id=101";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playing), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // startCommand delivers the start intent, so the shared static holds a started service
        // playing lesson 102's URL.
        UtilList.musicService = Robolectric.buildService(MusicService.class,
                new Intent(app, MusicService.class).putExtra("URL", playing)).create().startCommand(0, 1).get();
        // videoUrl is set to the same URL so both statics describe the one player.
        UtilList.videoUrl = playing;
        Intent bind = new Intent(app, MusicService2.class).putExtra("URL", audio);
        MusicService2 shown = Robolectric.buildService(MusicService2.class, bind).create().get();
        // MusicService2 is bound for the shown lesson, 101, separate from the player in
        // UtilList.musicService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class), shown.onBind(bind));

        Activity detail = run.launch(AboutLessonDetailActivity.class,
                new Intent(app, AboutLessonDetailActivity.class).putExtra("CLASS_DETAIL", "101"));
        run.settle(1500);
        AppRun.click(detail.findViewById(R.id.seekBar));
        // Position 0 on the shared player shows the seek bar tap on lesson 101 did not move lesson
        // 102's audio.
        assertEquals(0, UtilList.musicService.mediaPlayer.getCurrentPosition());
    }
}
