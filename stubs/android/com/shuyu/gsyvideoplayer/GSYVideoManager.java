/*
 * Stand-in for GSYVideoPlayer's manager (the player library is not served here): it knows the
 * players that were set up and releases them all. Only what the app calls, plus the player's
 * registration.
 */
package com.shuyu.gsyvideoplayer;

import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<VideoView> players = new ArrayList<>();

    public static synchronized void addPlayer(VideoView player) {
        players.add(player);
    }

    public static synchronized void releaseAllVideos() {
        for (VideoView player : players) {
            player.stopPlayback();
        }
        players.clear();
    }
}
