/*
 * Stand-in for GSYVideoPlayer's player view (the library is not served here): the members the app
 * calls, with playback handed on to the platform's VideoView.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYVideoPlayer extends VideoView {
    private boolean looping;
    private boolean pausedByUser;

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in shows no controls, so there is nothing to hide. */
    public void setDismissControlTime(int dismissControlTime) {
    }

    /** No cache and no title bar here: the url goes to the VideoView. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        setVideoPath(url);
        GSYVideoManager.addPlayer(this);
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void startPlayLogic() {
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(looping);
            }
        });
        start();
    }

    public void onVideoPause() {
        if (isPlaying()) {
            pause();
            pausedByUser = true;
        }
    }

    public void onVideoResume() {
        if (pausedByUser) {
            pausedByUser = false;
            start();
        }
    }

    /** The stand-in reports no player events, so no callback is kept. */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }
}
