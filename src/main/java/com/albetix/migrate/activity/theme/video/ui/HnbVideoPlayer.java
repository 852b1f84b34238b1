/*
 * Builds a player entirely in code: a centred VideoView, a top bar with back button and title, a
 * bottom MediaController and a buffering spinner, added in that order so later views draw over the
 * video. loadAndPlay sets the source and shows the bars, and playback actually starts in the
 * prepared listener, which also applies the saved seek time. Two main-thread runnables share one
 * handler. One refreshes progress every second while playing, and the other hides the bars four
 * seconds after the last interaction, but only while playing. Events that leave this view, namely
 * back, page switch, end of playback and error, go to the VideoPlayCallbackImpl if one is set.
 */
package com.albetix.migrate.activity.theme.video.ui;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.video.bean.Video;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;

/**
 * 视频播放器：VideoView + 顶部标题栏 + 底部控制条 + 加载圈。
 * 关闭、全屏切换、播放结束、返回交给 VideoPlayCallbackImpl（播放页）处理。
 */
public class HnbVideoPlayer extends RelativeLayout {

    private static final String TAG = "HnbVideoPlayer";
    /**
     * Delay in milliseconds before the hide runnable posted by resetHideTimer runs.
     */
    private static final int TIME_SHOW_CONTROLLER = 4000;// 控制条自动隐藏的时间
    private static final int TIME_UPDATE_PLAY_TIME = 1000;// 刷新进度的间隔

    public VideoView mVideoView;
    private MediaController mMediaController;
    private LinearLayout mTitleBar;
    private TextView mTitleView;
    private ProgressBar mProgressBar;

    /**
     * Non-null from a successful loadAndPlay until close; goOnPlay and the play button do nothing
     * while it is null.
     */
    private Video mVideo;
    private VideoPlayCallbackImpl mVideoPlayCallback;
    private boolean mAutoHideController = true;
    /**
     * Applied once in onPrepared, and only when greater than zero.
     */
    private int mSeekTime;// 准备好后跳到的位置（毫秒）
    /**
     * Last buffering percentage reported by the player; it is reset to 0 for each new video and
     * drawn as the secondary progress.
     */
    private int mBufferPercent;

    /**
     * Both runnables are posted here and removed on close and detach; pause stops only the update
     * loop, so no progress update runs after the view leaves the window.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 播放页实现的回调
     */
    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();

        void finishActivity();
    }

    public HnbVideoPlayer(Context context) {
        super(context);
        // initView runs after the field initializers, so the handler, the runnables and the
        // listener fields it uses are already set.
        initView(context);
    }

    public HnbVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HnbVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(Color.BLACK);
        // 视频居中
        mVideoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        addView(mVideoView, videoParams);

        // 顶部：返回 + 标题
        mTitleBar = new LinearLayout(context);
        mTitleBar.setOrientation(LinearLayout.HORIZONTAL);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setBackgroundResource(R.drawable.jz_title_bg);
        ImageView backView = new ImageView(context);
        backView.setImageResource(R.drawable.jz_click_back_selector);
        int iconSize = DensityUtil.dip2px(context, 40);
        mTitleBar.addView(backView, new LinearLayout.LayoutParams(iconSize, iconSize));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(16);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleBar.addView(mTitleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_TOP);
        addView(mTitleBar, titleParams);
        backView.setOnClickListener(view -> {
            if (mVideoPlayCallback != null) {
                mVideoPlayCallback.finishActivity();
            }
        });

        // 底部控制条
        mMediaController = new MediaController(context);
        LayoutParams controllerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controllerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mMediaController, controllerParams);
        // The controller reports button and seek-bar actions back through mMediaControl.
        mMediaController.setMediaControl(mMediaControl);

        // 加载圈
        mProgressBar = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_IN_PARENT);
        addView(mProgressBar, progressParams);
        // Added last so it draws above the video; it stays hidden until a video is loaded.
        mProgressBar.setVisibility(GONE);

        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl videoPlayCallback) {
        mVideoPlayCallback = videoPlayCallback;
    }

    /**
     * 是否在播放中自动隐藏标题栏和控制条
     */
    public void setAutoHideController(boolean autoHideController) {
        mAutoHideController = autoHideController;
    }

    /**
     * 全屏/竖屏切换后更新控制条上的按钮
     */
    public void setPageType(MediaController.PageType pageType) {
        mMediaController.setPageType(pageType);
    }

    /**
     * 加载并播放视频
     *
     * @param video    视频
     * @param seekTime 开始播放的位置（毫秒）
     */
    public void loadAndPlay(Video video, int seekTime) {
        // A missing video or empty URL leaves the current state untouched.
        if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            return;
        }
        mVideo = video;
        mSeekTime = seekTime;
        mBufferPercent = 0;
        mTitleView.setText(video.getVideoName());
        mMediaController.reset();
        mProgressBar.setVisibility(VISIBLE);
        // No hide timer is started here, so the bars stay visible until onPrepared starts playback
        // and calls resetHideTimer.
        showController();
        if (video.isOnlineVideo()) {
            mVideoView.setVideoURI(Uri.parse(video.getVideoUrl()));
        } else {
            mVideoView.setVideoPath(video.getVideoUrl());
        }
        mVideoView.requestFocus();
    }

    /**
     * 继续播放（暂停后恢复），没有加载过视频时不处理
     */
    public void goOnPlay() {
        // Returns early both when nothing is loaded and when the video is already playing, so
        // repeated calls do not restart the timers.
        if (mVideo == null || mVideoView.isPlaying()) {
            return;
        }
        mVideoView.start();
        mMediaController.setPlayState(MediaController.PlayState.PLAY);
        startUpdateTimer();
        resetHideTimer();
    }

    /**
     * 暂停播放
     *
     * @param isShowController 暂停后是否显示控制条
     */
    public void pausePlay(boolean isShowController) {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        // The controller shows paused and progress stops updating even when the video was not
        // playing.
        mMediaController.setPlayState(MediaController.PlayState.PAUSE);
        stopUpdateTimer();
        if (isShowController) {
            // Cancelling the hide timer keeps the controls on screen while paused.
            mHandler.removeCallbacks(mHideRunnable);
            showController();
        }
    }

    /**
     * 停止播放并释放
     */
    public void close() {
        stopUpdateTimer();
        mHandler.removeCallbacks(mHideRunnable);
        mVideoView.stopPlayback();
        mMediaController.reset();
        mProgressBar.setVisibility(GONE);
        // Clearing the video makes later goOnPlay calls and play taps do nothing until loadAndPlay
        // is called again.
        mVideo = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点一下切换控制条的显示
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mMediaController.getVisibility() == VISIBLE) {
                hideController();
            } else {
                showController();
                resetHideTimer();
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopUpdateTimer();
        mHandler.removeCallbacks(mHideRunnable);
    }

    private void showController() {
        mTitleBar.setVisibility(VISIBLE);
        mMediaController.setVisibility(VISIBLE);
    }

    private void hideController() {
        mTitleBar.setVisibility(GONE);
        mMediaController.setVisibility(GONE);
    }

    /**
     * 播放中才自动隐藏
     */
    private void resetHideTimer() {
        // Any pending hide is cancelled first, so each interaction restarts the full 4000 ms
        // countdown.
        mHandler.removeCallbacks(mHideRunnable);
        if (mAutoHideController && mVideoView.isPlaying()) {
            mHandler.postDelayed(mHideRunnable, TIME_SHOW_CONTROLLER);
        }
    }

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            // Playback is checked again at run time, so bars shown while paused are not hidden.
            if (mVideoView.isPlaying()) {
                hideController();
            }
        }
    };

    private void startUpdateTimer() {
        // Removing before posting keeps a single update loop running even if this is called
        // repeatedly.
        mHandler.removeCallbacks(mUpdateRunnable);
        mHandler.post(mUpdateRunnable);
    }

    private void stopUpdateTimer() {
        mHandler.removeCallbacks(mUpdateRunnable);
    }

    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayProgress();
            // The loop reschedules itself only while playing, so it stops on its own after a pause
            // or completion.
            if (mVideoView.isPlaying()) {
                mHandler.postDelayed(this, TIME_UPDATE_PLAY_TIME);
            }
        }
    };

    /**
     * 例如播放到 30 秒、总长 120 秒，进度条为 25
     */
    private void updatePlayProgress() {
        int allTime = mVideoView.getDuration();
        int playTime = mVideoView.getCurrentPosition();
        // The multiplication is done in long to avoid int overflow on long videos; an unknown or
        // zero duration gives 0.
        int progress = allTime > 0 ? (int) (playTime * 100L / allTime) : 0;
        mMediaController.setProgressBar(progress, mBufferPercent);
        mMediaController.setPlayProgressTxt(playTime, allTime);
    }

    private final MediaController.MediaControlImpl mMediaControl = new MediaController.MediaControlImpl() {
        @Override
        public void onPlayTurn() {
            // While playing, the button pauses and keeps the controls visible; while paused, it
            // resumes only if a video is loaded.
            if (mVideoView.isPlaying()) {
                pausePlay(true);
            } else if (mVideo != null) {
                goOnPlay();
            }
        }

        @Override
        public void onPageTurn() {
            if (mVideoPlayCallback != null) {
                mVideoPlayCallback.onSwitchPageType();
            }
        }

        @Override
        public void onProgressTurn(MediaController.ProgressState state, int progress) {
            if (state == MediaController.ProgressState.START) {
                // 拖动时不自动隐藏、不刷新进度
                mHandler.removeCallbacks(mHideRunnable);
                stopUpdateTimer();
            } else if (state == MediaController.ProgressState.STOP) {
                // On release the percentage becomes a time: for a 200000 ms video at progress 40
                // the player seeks to 80000 ms. A zero duration skips the seek.
                int duration = mVideoView.getDuration();
                if (duration > 0) {
                    mVideoView.seekTo((int) (duration * (long) progress / 100));
                }
                if (mVideoView.isPlaying()) {
                    startUpdateTimer();
                } else {
                    // When paused the progress is redrawn once, since no update loop is running.
                    updatePlayProgress();
                }
                resetHideTimer();
            } else {
                // While dragging, only the time text follows the thumb; the video position changes
                // on release.
                int duration = mVideoView.getDuration();
                mMediaController.setPlayProgressTxt((int) (duration * (long) progress / 100), duration);
            }
        }
    };

    private final MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mProgressBar.setVisibility(GONE);
            // Buffering updates come from the prepared MediaPlayer, so the listener is attached
            // here and simply records the latest percentage.
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
            if (mSeekTime > 0) {
                mVideoView.seekTo(mSeekTime);
            }
            // Playback starts automatically as soon as the source is prepared.
            mVideoView.start();
            mMediaController.setPlayState(MediaController.PlayState.PLAY);
            startUpdateTimer();
            resetHideTimer();
        }
    };

    private final MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // The update loop is stopped and the final position drawn before the controls are
            // shown in the paused state.
            stopUpdateTimer();
            updatePlayProgress();
            mMediaController.setPlayState(MediaController.PlayState.PAUSE);
            showController();
            if (mVideoPlayCallback != null) {
                mVideoPlayCallback.onPlayFinish();
            }
        }
    };

    private final MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            LogUtil.e(TAG, "onError what:" + what + ", extra:" + extra);
            mProgressBar.setVisibility(GONE);
            ToastUtil.showMessage("视频播放失败");
            // 播放失败即关闭播放器，回到播放按钮
            if (mVideoPlayCallback != null) {
                mVideoPlayCallback.onCloseVideo();
            }
            // Returning true marks the error as handled, so VideoView shows no default error
            // dialog and does not call the completion listener.
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            // 缓冲时显示加载圈
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mProgressBar.setVisibility(VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                    || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mProgressBar.setVisibility(GONE);
            }
            return false;
        }
    };
}
