/*
 * Plays a looping full-screen demo video and shows a membership dialog every five seconds until a
 * member check closes the screen. onCreate builds the repeating runnable and starts the request
 * for the video address, keyed by the "title" extra. The request callback sets up the player on
 * the UI thread. onResume resumes playback, schedules the runnable and asks UserTools about
 * membership, while onPause and onDestroy remove the pending runnable. The handler, runnable and
 * dialog fields tie these lifecycle steps together.
 */
package com.weldavia.tkworld.view.demo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.weldavia.tkworld.R;
import com.weldavia.tkworld.utils.DataOneUtils;
import com.weldavia.tkworld.utils.UserTools;
import com.weldavia.tkworld.view.member.MemberActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDemoActivity extends AppCompatActivity {
    private GSYVideoPlayer vvPlayer;
    private View vBtn;
    /**
     * Created with the activity on the main thread, so the runnable it posts runs on the UI
     * thread, where building and showing a dialog is allowed.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself at the end of every run, so a single post from onResume keeps it ticking
     * until removeCallbacks in onPause, onDestroy or the member branch.
     */
    private Runnable runnable;
    /**
     * The most recently built dialog, kept so the runnable builds a new one only when none is up,
     * and so the lifecycle methods can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_demo);
        // 设置全屏模式
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏标题栏
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        runnable = new Runnable() {
            // 定时器执行的代码
            @Override
            public void run() {
                // A dialog that is still showing five seconds later is left alone, so this loop
                // never stacks a second dialog on top of the first.
                if (dialog == null || !dialog.isShowing()) {
                    View dialogView = LayoutInflater.from(VideoDemoActivity.this).inflate(R.layout.dialog_member, null);
                    // 创建AlertDialog.Builder对象，并设置自定义布局
                    AlertDialog.Builder builder = new AlertDialog.Builder(VideoDemoActivity.this);
                    // Back presses and outside taps cannot close it, so only the three buttons
                    // below do.
                    builder.setCancelable(false);
                    builder.setView(dialogView);
                    Button ok = dialogView.findViewById(R.id.dialog_mem_ok);
                    Button demo = dialogView.findViewById(R.id.dialog_mem_demo);
                    ImageView cancel = dialogView.findViewById(R.id.dialog_mem_cancel);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the membership screen over this one; the resulting onPause
                            // stops the timer while that screen is in front.
                            Intent intent = new Intent(VideoDemoActivity.this, MemberActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    demo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The demo button leaves this screen altogether instead of only hiding
                            // the dialog.
                            finish();
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only hides this dialog; the runnable keeps posting, so a fresh
                            // dialog appears on the next tick five seconds later.
                            dialog.dismiss();
                        }
                    });
                    // 显示AlertDialog
                    dialog = builder.create();
                    dialog.show();
                    // Clears the default dialog window background so that only the custom layout's
                    // own background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // 在5秒后再次执行run方法
                handler.postDelayed(this, 5000);
            }
        };
        vvPlayer = findViewById(R.id.vv_play);
        vBtn = findViewById(R.id.vv_btn_demo);

        // The "title" extra becomes the last path segment; a missing extra is concatenated as the
        // text "null".
        DataOneUtils.get("api/videodemo/" + getIntent().getStringExtra("title"), new DataOneUtils.HttpCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String url = jsonObject.getString("url");
                    Log.d("VideoDemoActivity", url);
                    // The player is a view, so its setup is posted to the UI thread whichever
                    // thread delivers this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vvPlayer.setDismissControlTime(0);
                            // False turns off caching while playing, and the title shown by the
                            // player is empty.
                            vvPlayer.setUp(url, false, "");
                            vvPlayer.setLooping(true);
                            vvPlayer.startPlayLogic();
                        }
                    });

                } catch (JSONException e) {
                    // A response without a string "url" field is told as a failure.
                    onFailure(new IOException(e));
                }
            }


            @Override
            public void onFailure(IOException e) {
                e.printStackTrace();
                // Uses the application context, so the toast does not depend on this activity
                // still being alive.
                Toast.makeText(getApplicationContext(),"无视频链接，无法播放！",Toast.LENGTH_SHORT).show();

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also stops the dialog loop and closes any open dialog, so nothing pops up over
        // another screen such as the membership one.
        vvPlayer.onVideoPause();
        handler.removeCallbacks(runnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        vvPlayer.onVideoResume();
        // onPause removed the earlier post, so each resume starts exactly one loop and the first
        // dialog comes five seconds later.
        handler.postDelayed(runnable, 5000);
        UserTools.CheckMember(this, new UserTools.CheckMemberCallback() {
            @Override
            public void onResult(boolean isMember) {
                // A member has no use for the demo, so all players are released, the loop and
                // dialog are stopped, and the screen closes.
                if (isMember){
                    GSYVideoManager.releaseAllVideos();
                    handler.removeCallbacks(runnable);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        // Detaches player callbacks before the back press finishes the activity, so no player
        // event reaches it while it closes.
        vvPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
