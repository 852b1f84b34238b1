/*
 * Shows one lesson's detail page and plays its audio through a service shared across screens.
 * onCreate lays the page out under a transparent status bar, then getData fetches the lesson by
 * the id in the starting intent and fills the text, price and intro views. setVedio then either
 * binds MusicService, whose instance is published in UtilList.musicService with the current URL,
 * id and picture, or binds MusicService2 only to show the audio length. The play button toggles
 * that shared player, and a handler runnable polls its position every 200 ms into the time label
 * and seek bar. When the activity is destroyed while the player is paused, the player is shut down
 * and the shared globals are reset.
 */
package com.albetix.migrate.activity.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.LessonDetailWrapper;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.service.MusicService;
import com.albetix.migrate.service.MusicService2;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.ViewsAdd;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class AboutLessonDetailActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Formats player positions given in milliseconds. For example, 125000 gives "02:05". Minutes
     * past 59 wrap, because only minute-in-hour is shown. The zone is UTC, so that a zone offset
     * of a part of an hour doesn't shift the minutes.
     */
    private static SimpleDateFormat time = new SimpleDateFormat("mm:ss");
    static {
        time.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    @BindView(R.id.free_money)
    TextView viewFree;
    @BindView(R.id.noFree_money)
    View viewNoFree;
    @BindView(R.id.detail_img)
    ImageView detailImg;
    @BindView(R.id.back)
    View backBlack;
    @BindView(R.id.lesson_time)
    TextView lessonTime;
    @BindView(R.id.lesson_study)
    TextView lessonStudy;
    @BindView(R.id.all_lesson_title)
    TextView allLessonTitle;
    @BindView(R.id.lesson_title)
    TextView lessonTitle;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    LessonDetailWrapper wrapper;
    @BindView(R.id.unit)
    TextView priceUnit;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.infoLayout)
    View watchMore;
    @BindView(R.id.Play)
    ImageView play;
    private String lessonId = null;
    private Intent serviceIntent;
    private Intent serviceIntent2;
    public static MusicService pauseService;
    @BindView(R.id.time)
    TextView timeVideo; // videoTime
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * Rotation animation shown on the play button while the stream is buffering.
     */
    private Animation operatingAnim = null;

    LinearInterpolator linearInterpolator = null;
    // whether the progress runnable has been started
    private boolean progressRunnablePosted = false;
    /**
     * Last state chosen through the play button, used to put back the pause or play icon once
     * buffering ends.
     */
    private boolean oldStatusIsPlay = false;
    /**
     * True while the buffering spinner runs, so low buffering percentages don't restart it on
     * every update.
     */
    private boolean isStarAnimation = false;
    /**
     * Tells serviceConnection whether to start playback as soon as the service connects. It is
     * true only after the play button switched to a different lesson.
     */
    private boolean playNow = false;

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sofia.with(this)
                .statusBarBackground(Color.TRANSPARENT)
                .invasionStatusBar();
        // The layout reaches under the transparent status bar, so on API 21 and up the back button
        // is pushed down by the status bar height plus 15 dp to stay below it.
        if (Build.VERSION.SDK_INT >= 21) {
            FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) backBlack
                    .getLayoutParams();
            lps.topMargin = DensityUtil.getStatusHeight(this) + DensityUtil.dip2px(15);
            backBlack.setLayoutParams(lps);
        }
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        initViews();
    }

    public void initViews() {

        // image height keeps a 374:234 ratio to the screen width
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) detailImg
                .getLayoutParams();
        int imgWidth = DensityUtil.getScreenWidth(this);
        // For example, a 1080 px wide screen gives 1080 / 374 * 234 = 675.7, truncated to 675 px.
        lp.height = (int) ((imgWidth / 374f) * 234);
        detailImg.setLayoutParams(lp);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_video);
        linearInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the spinner's speed constant through each turn, with no
        // easing at its ends.
        operatingAnim.setInterpolator(linearInterpolator);
        getData();
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AboutLessonDetailActivity.this.finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        // The starting intent must carry the lesson id as a string extra under "CLASS_DETAIL".
        lessonId = getIntent().getExtras().getString("CLASS_DETAIL");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", lessonId);
        NovateInstance.getInstance(this, false).rxGet(AppConfig.CLASS_DETAIL,
                params, new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        // Any exception while parsing the response or filling the views is caught
                        // and ignored, so the page keeps whatever it already showed.
                        try {
                            wrapper = new Gson().fromJson(response,
                                    LessonDetailWrapper.class);
                            // State 0 fills the page; any other state only shows the server's
                            // message as a toast.
                            if (wrapper.getState() == 0) {
                                ImageLoader.getInstance().displayImage(
                                        wrapper.getData().getImg(), detailImg,
                                        Loader.MyDisplayImageOptions(0));
                                lessonTitle.setText(wrapper.getData().getTitle());
                                lessonTime.setText(wrapper.getData().getMins());
                                lessonStudy.setText(wrapper.getData()
                                        .getLearn_num());
                                // A series title that is null or empty hides the row that links to
                                // the whole series. Otherwise the row shows the series title and
                                // its lesson count.
                                if (wrapper.getData().getSeries().getTitle() == null
                                        || wrapper.getData().getSeries().getTitle()
                                        .equals("")) {
                                    watchMore.setVisibility(View.GONE);
                                } else {
                                    watchMore.setVisibility(View.VISIBLE);
                                    allLessonTitle.setText("查看《"
                                            + wrapper.getData().getSeries()
                                            .getTitle() + "》整套"
                                            + wrapper.getData().getSeries().getNum()
                                            + "节课程");
                                }

                                // A price that doesn't start with "¥" (including null) is shown as
                                // plain text in the free view. A price such as "¥19.9" is split
                                // into the unit "¥" and the amount "19.9".
                                if (wrapper.getData().getTotal_prices() == null
                                        || !wrapper.getData().getTotal_prices()
                                        .startsWith("¥")) {
                                    viewFree.setVisibility(View.VISIBLE);
                                    viewFree.setText(wrapper.getData()
                                            .getTotal_prices());
                                    viewNoFree.setVisibility(View.GONE);
                                } else {
                                    viewFree.setVisibility(View.GONE);
                                    viewNoFree.setVisibility(View.VISIBLE);
                                    if (wrapper.getData().getTotal_prices() != null) {
                                        priceUnit.setText(wrapper.getData()
                                                .getTotal_prices().substring(0, 1));
                                        price.setText(wrapper
                                                .getData()
                                                .getTotal_prices()
                                                .substring(
                                                        1,
                                                        wrapper.getData()
                                                                .getTotal_prices().length()));
                                    }
                                }
                                // The intro views are cleared first, so loading the page again
                                // doesn't add them twice.
                                addLayout.removeAllViews();
                                new ViewsAdd().addClassRoomDetailView(
                                        AboutLessonDetailActivity.this, addLayout,
                                        wrapper.getData().getIntro_list());

                                // Opens the series detail screen with the series id from the
                                // loaded lesson.
                                watchMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (wrapper == null) {
                                            return;
                                        }
                                        UtilUI.startActivityClassDetail(AboutLessonDetailActivity.this, XLClassRoomDetailActivity.class, wrapper.getData().getSeries().getId());
                                    }
                                });
                                setVedio(wrapper.getData().getAudio_url(),
                                        wrapper.getData().getId(), wrapper.getData()
                                                .getImg());

                            } else {
                                Toast.makeText(AboutLessonDetailActivity.this,
                                        wrapper.getMsg(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        Log.e("LOG", e.getMessage());
                    }

                    @Override
                    public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                        Log.e("LOG", e.getMessage());
                    }
                });
    }

    public void setVedio(final String url, final String id, final String pic) {
        // A fresh MusicService is bound, without playing, only when no shared service exists and
        // this URL isn't already the current one. In every other case MusicService2 is bound just
        // to show the audio length, leaving the shared player alone.
        if (UtilList.musicService == null && !url.equals(UtilList.videoUrl)) {
            UtilList.videoUrl = url;
            UtilList.videoId = id;
            UtilList.videoPic = pic;
            playNow = false;
            bindServiceConnection(UtilList.videoUrl);
        } else {
            bindServiceConnection2(url);
        }


        // Installs the play button handler, and shows the pause icon if the shared player is
        // already playing this lesson.
        myListener(url, id, pic);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Only user drags seek the player, and only while it holds this lesson's audio.
                // Progress is in milliseconds, because the max is set to the player duration.
                if (fromUser) {
                    HnbDCAgent.onNewClickEvent("405",
                            "260001", "0", getLocalClassName());
                    if (url.equals(UtilList.videoUrl)) {
                        UtilList.musicService.mediaPlayer.seekTo(progress);
                    }
                }
                // Reports an event with fixed codes whenever the bar's progress equals exactly
                // 100, whether it was set by the user or by code.
                if (progress == 100) {
                    HnbDCAgent.onNewClickEvent("405",
                            "260002", "0", getLocalClassName());
                }
            }
        });
    }

    // only shows the duration of the audio without taking over playback
    private ServiceConnection serviceConnection2 = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            UtilList.musicService = null;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MusicService2 ms = ((MusicService2.MyBinder) iBinder).getService();

            // Shows zero elapsed time followed by the duration. For example, a 125000 ms track
            // reads "00:00/02:05".
            timeVideo.setText("00:00/"
                    + time.format(ms.mediaPlayer.getDuration()));

        }

    };

    private void bindServiceConnection2(String url) {
        serviceIntent2 = new Intent(AboutLessonDetailActivity.this,
                MusicService2.class);
        serviceIntent2.putExtra("URL", url);
        // Starting the service as well as binding it lets it keep running after this activity
        // unbinds. BIND_AUTO_CREATE creates it if the start hasn't yet.
        startService(serviceIntent2);

        bindService(serviceIntent2, serviceConnection2, BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            UtilList.musicService = null;
        }

        @Override
        public void onServiceConnected(final ComponentName componentName, IBinder iBinder) {
            // Publishing the service in UtilList lets later instances of this screen find the
            // player that is already running.
            UtilList.musicService = ((MusicService.MyBinder) iBinder).getService();

            // Set when the play button switched lessons, so the new audio starts as soon as its
            // service is connected.
            if (playNow) {
                startPlay();
            }

            timeVideo.setText("00:00/"
                    + time.format(UtilList.musicService.mediaPlayer.getDuration()));
            // show a spinning buffering icon while the stream is loading
            UtilList.musicService.mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                    if (play == null) return;
                    // The spinner starts only when the buffered percentage is 0 or 1 and no
                    // spinner is running, and it stops once the percentage passes 10. For example,
                    // updates of 0, 5 and 11 start the spinner, do nothing, then put back the play
                    // or pause icon.
                    if (i > 1 || isStarAnimation) {
                        if (i > 10) {
                            play.setEnabled(true);
                            isStarAnimation = false;
                            play.clearAnimation();
                            if (oldStatusIsPlay) {
                                play.setImageResource(R.drawable.pause);
                            } else {
                                play.setImageResource(R.drawable.play);
                            }
                        }
                        return;
                    }
                    play.setImageResource(R.drawable.buffering);
                    play.setEnabled(false);
                    play.startAnimation(operatingAnim);
                    isStarAnimation = true;
                }
            });

        }

    };

    private void bindServiceConnection(String url) {
        serviceIntent = new Intent(AboutLessonDetailActivity.this,
                MusicService.class);
        serviceIntent.putExtra("URL", url);
        startService(serviceIntent);

        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void myListener(final String url, final String id, final String pic) {
        // On returning to a lesson whose audio is already playing, the icon shows pause and the
        // progress runnable starts at once.
        if (UtilList.musicService != null && UtilList.musicService.mediaPlayer.isPlaying() && url.equals(UtilList.videoUrl)) {
            play.setImageResource(R.drawable.pause);
            handler.post(runnable);
        }
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportDCEntity entity = new ReportDCEntity();
                entity.setUrl(url);
                // Reports a play-button click with fixed codes, attaching the lesson's audio URL.
                HnbDCAgent.onNewClickEvent("405",
                        "220011", "0", getLocalClassName(), entity);

                // If the shared service holds another lesson's audio, it is stopped and destroyed,
                // polling stops, the globals switch to this lesson, and a new MusicService is
                // bound with playNow set so that it starts when connected.
                if (UtilList.musicService != null && !UtilList.videoUrl.equals(url)) {
                    UtilList.musicService.pause();
                    UtilList.musicService.stop();
                    UtilList.musicService.onDestroy();
                    handler.removeCallbacks(runnable);
                    UtilList.videoUrl = url;
                    UtilList.videoId = id;
                    UtilList.videoPic = pic;
                    playNow = true;
                    bindServiceConnection(UtilList.videoUrl);

                }
                // Toggles between pause and play. progressRunnablePosted makes sure the progress
                // runnable is posted only once, so its updates don't multiply.
                if (UtilList.musicService != null && UtilList.musicService.mediaPlayer != null && UtilList.musicService.mediaPlayer.isPlaying()) {
                    UtilList.musicService.mediaPlayer.pause();

                    UtilList.musicService.playing = false;
                    play.setImageResource(R.drawable.play);
                    oldStatusIsPlay = false;
                    if (!progressRunnablePosted) {
                        handler.post(runnable);
                        progressRunnablePosted = true;
                    }
                } else if (UtilList.musicService != null && UtilList.musicService.mediaPlayer != null && !UtilList.musicService.mediaPlayer.isPlaying()) {
                    UtilList.musicService.mediaPlayer.start();

                    UtilList.musicService.playing = true;

                    play.setImageResource(R.drawable.pause);
                    oldStatusIsPlay = true;
                    if (!progressRunnablePosted) {
                        handler.post(runnable);
                        progressRunnablePosted = true;
                    }
                } else if (!playNow) {
                    startPlay();
                }
            }
        });
    }

    private void startPlay() {
        if (UtilList.musicService != null && UtilList.musicService.mediaPlayer != null) {
            // Playback always restarts from 0. The seek bar's max is set to the duration in
            // milliseconds, so its progress values are player positions.
            UtilList.musicService.mediaPlayer.seekTo(0);
            seekBar.setProgress(UtilList.musicService.mediaPlayer.getCurrentPosition());
            seekBar.setMax(UtilList.musicService.mediaPlayer.getDuration());
            UtilList.musicService.mediaPlayer.start();
            // The pause icon and the playing flag are set only if the player actually reports that
            // it is playing after start.
            if (UtilList.musicService.mediaPlayer.isPlaying()) {
                UtilList.musicService.playing = true;
                play.setImageResource(R.drawable.pause);
                oldStatusIsPlay = true;
            }
        }
    }

    public Handler handler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling stops once the views are null. While it runs, a position of 65000 ms in
            // a 125000 ms track shows "01:05/02:05".
            if (timeVideo != null && seekBar != null) {
                timeVideo.setText((time.format(UtilList.musicService.mediaPlayer.getCurrentPosition()))
                        + "/"
                        + time.format(UtilList.musicService.mediaPlayer.getDuration()));
                seekBar.setProgress(UtilList.musicService.mediaPlayer.getCurrentPosition());
                seekBar.setMax(UtilList.musicService.mediaPlayer.getDuration());
                // Reposting itself every 200 ms keeps the label and bar current. Posting the
                // runnable again while it is already scheduled would add a second update loop.
                handler.postDelayed(runnable, 200);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The task is moved to the back and the shared player is stopped before the default back
        // handling finishes the activity.
        moveTaskToBack(false);
        if (UtilList.musicService != null) {
            UtilList.musicService.stop();
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // Audio that is still playing is left running past this screen. Only a paused or stopped
        // player is shut down, and the URL, id and picture globals are cleared so that the next
        // screen binds a fresh service.
        if (UtilList.musicService != null && !UtilList.musicService.mediaPlayer.isPlaying()) {
            UtilList.musicService.stop();
            UtilList.musicService.onDestroy();
            UtilList.videoUrl = "";
            UtilList.videoId = "";
            UtilList.videoPic = "";
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only defers to the base class; no playback state changes on pause or resume.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
