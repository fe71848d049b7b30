/*
 * Robolectric tests for the home screen of MainActivity and for VideoDemoActivity, run against the
 * per-test AppServer and database set up by AppTestBase. Each test builds activities through
 * Robolectric controllers, lets server answers arrive on other threads, and pumps the main looper
 * with waitFor or waitForAnswers before it checks views, started intents, toasts and dialogs.
 * Timed behaviour in the demo screen is driven by advancing the paused main looper with idleFor,
 * so no test waits in real time for a timer. Stored users and paid state are set with storeUser
 * and server.markPaid before the activity that reads them is built.
 */
package com.weldavia.tkworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.weldavia.tkworld.view.clip.VideoCutActivity;
import com.weldavia.tkworld.view.clip.VideoInvertActivity;
import com.weldavia.tkworld.view.clip.VideoMirrorActivity;
import com.weldavia.tkworld.view.clip.VideoRotateActivity;
import com.weldavia.tkworld.view.clip.VideoShiftingActivity;
import com.weldavia.tkworld.view.clip.VideoWaterActivity;
import com.weldavia.tkworld.view.demo.VideoDemoActivity;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.member.MemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Checks the poster pager and its dots, the six tool buttons with their video picker, and the demo
 * screen's playback, membership prompt and closing rules.
 */
public class HomeTest extends AppTestBase {

    /**
     * Reads back the resource id that dot i's drawable was created from, so the assertions compare
     * which of the two dot drawables is set instead of comparing pixels.
     */
    private static int dotResource(LinearLayout indicator, int i) {
        return shadowOf(((ImageView) indicator.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void postersFillThePagerWithOneDotEachAndATapOpensTheirDemo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        LinearLayout indicator = main.findViewById(R.id.indicator);
        // The poster list comes from a server answer on another thread, so the adapter exists only
        // after waitFor has run that callback on the main looper.
        waitFor(() -> pager.getAdapter() != null);
        // Three posters in the default answer give three pages and, one dot per page, three dots.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, indicator.getChildCount());
        assertEquals(R.drawable.indicator_selected, dotResource(indicator, 0));
        assertEquals(R.drawable.indicator_unselected, dotResource(indicator, 1));

        // With smoothScroll false the page changes at once; the dots are asserted without idling,
        // so the page-change handling has to update them directly.
        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.indicator_unselected, dotResource(indicator, 0));
        assertEquals(R.drawable.indicator_selected, dotResource(indicator, 1));
        // Dot 2 is checked too, to show that exactly one dot is selected after the move and not
        // merely that dots 0 and 1 swapped.
        assertEquals(R.drawable.indicator_unselected, dotResource(indicator, 2));

        // getAdapter returns a wildcard-typed adapter, so the unchecked cast is needed to call
        // createViewHolder and bindViewHolder by hand.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> posters = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        // Binding position 1 directly gives a holder with the second poster's click handler,
        // without relying on the pager having laid that page out.
        RecyclerView.ViewHolder page = posters.createViewHolder(pager, 0);
        posters.bindViewHolder(page, 1);
        page.itemView.performClick();
        Intent demo = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDemoActivity.class.getName(), demo.getComponent().getClassName());
        // Position 1 opens "demo2", so demo titles count from one while positions count from zero.
        assertEquals("demo2", demo.getStringExtra("title"));

        // answers that come after the screen is gone, or a poster without its page, show nothing
        storeUser("1", "1");
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class);
        // Holding the lock across setup and destroy means the poster request made during setup is
        // answered only after the activity is destroyed, which exercises the late-callback path.
        synchronized (server) { // the stand-in answers under its own lock
            gone.setup().destroy();
        }
        // The late callback must finish before the next activity is built, or its outcome could be
        // mistaken for that activity's.
        waitForAnswers();
        // The override leaves one poster that carries only an image; the next assertion expects
        // such a list to produce no adapter at all, not a one-page pager.
        server.override("GET /api/poster", "[{\"image\": \"http://insapi.appserver.example/img/poster1.png\"}]");
        ViewPager2 none = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.viewPager2);
        waitForAnswers();
        assertNull(none.getAdapter());
    }

    /**
     * buttons and screens are parallel arrays: a successful pick after buttons[i] must start
     * screens[i] with the picked video's Uri as its data.
     */
    @Test
    public void eachToolButtonPicksAVideoAndOpensItsEditScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        int[] buttons = {R.id.btn_add, R.id.btn_invert, R.id.btn_mirror, R.id.btn_rotate, R.id.btn_shifting, R.id.btn_cutting};
        Class<?>[] screens = {VideoWaterActivity.class, VideoInvertActivity.class, VideoMirrorActivity.class,
                VideoRotateActivity.class, VideoShiftingActivity.class, VideoCutActivity.class};
        // The file never has to exist, because only its Uri is passed back as the result and then
        // compared.
        File video = new File(main.getCacheDir(), "clip.mp4");
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            // receiveResult delivers the result to the activity as if the recorded picker request
            // had returned it.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
            Intent edit = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), edit.getComponent().getClassName());
            assertEquals(Uri.fromFile(video), edit.getData());
        }

        // The loop leaves each picker intent in the started list, so it is cleared before the
        // cancelled pick is checked.
        shadow.clearNextStartedActivities();
        main.findViewById(R.id.btn_mirror).performClick();
        // A cancelled pick comes back with null data; the screen must show the toast and start
        // nothing.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("视频未选择!", ShadowToast.getTextOfLatestToast());
        // the picker, and no edit screen after it
        shadow.getNextStartedActivity();
        assertNull(shadow.getNextStartedActivity());
    }

    /**
     * Playback starts from the server's video path; every five seconds of looper time a
     * non-cancelable membership dialog appears, and its three buttons close it, open
     * MemberActivity, or finish the demo.
     */
    @Test
    public void demoPlaysItsVideoAndAsksForMembershipEveryFiveSeconds() throws Exception {
        ActivityController<VideoDemoActivity> controller = Robolectric.buildActivity(VideoDemoActivity.class,
                new Intent().putExtra("title", "demo1")).setup();
        VideoDemoActivity demo = controller.get();
        VideoView player = demo.findViewById(R.id.vv_play);
        // The video path is set only once the server answer arrives, so it stays null until then.
        waitFor(() -> shadowOf(player).getVideoPath() != null);
        assertEquals("http://insapi.appserver.example/video/demo1.mp4", shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());

        // Advancing the paused looper by five seconds runs the delayed task that shows the first
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable: back presses or outside taps can't dismiss it, only its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertShowsAWord(dialog.findViewById(R.id.dialog_mem_cancel));
        dialog.findViewById(R.id.dialog_mem_cancel).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Each cycle shows a new dialog instead of showing the dismissed one again.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.dialog_mem_ok).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());

        // Twelve seconds span more than two cycles; no dialog may appear while paused, so the
        // latest one is still the closed dialog from before the pause.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // After resuming, the five-second cycle starts over, and its demo button finishes the
        // activity.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_mem_demo).performClick();
        assertTrue(demo.isFinishing());
    }

    /**
     * A paid member gets no demo: the screen finishes by itself. Without a user, an unknown title
     * or an answer without a video only raises a toast and leaves the screen open.
     */
    @Test
    public void demoClosesForAMemberAndTellsWhenItHasNoVideo() throws Exception {
        // User "1" is stored and marked paid before the screen is built, since its membership
        // check runs during setup.
        storeUser("1", "1");
        server.markPaid("1");
        VideoDemoActivity member = Robolectric.buildActivity(VideoDemoActivity.class, new Intent().putExtra("title", "demo1")).setup().get();
        waitFor(member::isFinishing);

        // Clearing the stored user means the membership check above no longer applies to the
        // screens that follow.
        prefs("NB_FIRST_START").edit().clear().commit();
        VideoDemoActivity unknown = Robolectric.buildActivity(VideoDemoActivity.class, new Intent().putExtra("title", "nope")).setup().get();
        waitFor(() -> "无视频链接，无法播放！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());

        // Resetting toasts stops the wait below from being met by the earlier toast with the same
        // text.
        ShadowToast.reset();
        // An empty object stands for an answer for demo2 that has no video field.
        server.override("GET /api/videodemo/demo2", "{}");
        Robolectric.buildActivity(VideoDemoActivity.class, new Intent().putExtra("title", "demo2")).setup();
        waitFor(() -> "无视频链接，无法播放！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
