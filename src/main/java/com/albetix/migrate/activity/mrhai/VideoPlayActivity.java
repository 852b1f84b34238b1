/*
 * Full-screen video player screen that takes a URL from its launch intent and plays it in a
 * JzvdStd view, with playback tied to the activity lifecycle. openAct puts the URL under the "url"
 * extra, and onCreate reads it back; when the extra is missing or empty, onCreate shows a toast
 * and finishes. onResume starts playback, onPause pauses it, and onStop and onDestroy release
 * every player. Back presses go to the player first, and the screen closes only if the player does
 * not consume them.
 */
package com.albetix.migrate.activity.mrhai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.yanzhenjie.sofia.Sofia;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.jzvd)
    JzvdStd jzvd;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * The only entry point that sets the "url" extra, which onCreate requires to be non-empty.
     */
    public static void openAct(Context context, String videoUrl){
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status and navigation bars transparent and lets content draw under the status
        // bar, so the player fills the screen.
        Sofia.with(this)
                // 状态栏深色字体
                .statusBarDarkFont()
                // 侵入状态栏
                .invasionStatusBar()
                // 虚拟按键默认背景颜色
                .navigationBarBackground(Color.parseColor("#00000000"))
                // 状态栏默认背景颜色
                .statusBarBackground(Color.parseColor("#00000000"))
        ;
        DensityUtil.getNavigationBarEnable(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any failure here finishes the activity, and the lifecycle methods below still run, so
        // they guard against or tolerate an unset player.
        if(getIntent() != null){
            String videoUrl = getIntent().getStringExtra("url");
            if(!TextUtils.isEmpty(videoUrl)){
                // Looks the player up again, then reset clears any earlier state before setUp
                // loads the URL with an empty title.
                jzvd = findViewById(R.id.jzvd);
                jzvd.reset();
                jzvd.setUp(videoUrl, "", 0);
            }else{
                ToastUtil.showMessage("视频链接错误");
                finish();
            }
        }else{
            ToastUtil.showMessage("参数错误");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(jzvd != null){
            // Because onStop releases all players, returning to this screen goes through here and
            // starts the video again.
            jzvd.startVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player has handled the press itself; the activity then
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(jzvd != null){
            jzvd.onStatePause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(jzvd != null){
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_play;
    }
}
