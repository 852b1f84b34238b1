/*
 * Holds one video to play; HnbVideoPlayer shows its name as the title and uses the online flag to
 * choose between parsing the URL as a URI and treating it as a file path.
 */
package com.albetix.migrate.activity.theme.video.bean;

/**
 * 一个待播放的视频：名称、地址，以及是否为网络视频。
 */
public class Video {

    private String videoName;
    private String videoUrl;
    private boolean onlineVideo;

    public Video() {
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isOnlineVideo() {
        return onlineVideo;
    }

    public void setOnlineVideo(boolean onlineVideo) {
        this.onlineVideo = onlineVideo;
    }
}
