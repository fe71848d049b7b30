/* Stand-in for GSYVideoPlayer's callback type (see GSYVideoManager); the app only clears it. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
