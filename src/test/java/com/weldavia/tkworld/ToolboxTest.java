/*
 * Tests for the toolbox tab, ToolShowActivity and VideoDetailActivity. toolbox() builds
 * MainActivity on the toolbox item; the country grid is read from the database that
 * SplashActivity.initDatabase seeds, and countries whose isShow is 0 are left out. The toolbox
 * poster and the video lists come from server answers, so the tests wait for adapters or click
 * listeners, and database reads and writes go through offMain.
 */
package com.weldavia.tkworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.weldavia.tkworld.bean.Country;
import com.weldavia.tkworld.dao.AppDatabase;
import com.weldavia.tkworld.dao.CountryDao;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.splash.SplashActivity;
import com.weldavia.tkworld.view.toolshow.ToolShowActivity;
import com.weldavia.tkworld.view.video.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class ToolboxTest extends AppTestBase {

    /**
     * Switching to the toolbox item queues the fragment change; idling applies it so the grid and
     * poster can be found.
     */
    private static MainActivity toolbox() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.updateNavMenu(R.id.navigation_toolbox);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Builds each cell with getView to read the shown names in adapter order.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.item_country_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void gridShowsTheSeededCountriesAndLeavesOutHiddenOnes() throws Exception {
        storeUser("1", "1");
        // initDatabase seeds the country table; the wait that follows makes sure all 18 rows are
        // there before the grid is built.
        Robolectric.buildActivity(SplashActivity.class).setup().get().initDatabase();
        CountryDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).countryDao();
        waitForCountries(18);

        GridView grid = toolbox().findViewById(R.id.gv_country_list);
        waitFor(() -> grid.getAdapter() != null);
        List<String> names = names(grid);
        assertEquals(18, names.size());
        assertEquals("中国", names.get(0));
        assertTrue(names.contains("泰国"));

        // The test takes entry 1 of getAll, which the assertions below show is 日本; setting isShow
        // to 0 hides it.
        Country japan = offMain(dao::getAll).get(1);
        japan.setIsShow(0);
        // Room rejects queries on the main thread unless they are allowed, so the update also runs
        // through offMain.
        offMain(() -> {
            dao.update(japan);
            return null;
        });
        // A new tab reads the table again and leaves out the hidden row: 18 − 1 gives 17.
        GridView again = toolbox().findViewById(R.id.gv_country_list);
        waitFor(() -> again.getAdapter() != null);
        assertEquals(17, names(again).size());
        assertFalse(names(again).contains("日本"));
    }

    @Test
    public void posterOpensTheToolShowOfItsPath() throws Exception {
        MainActivity main = toolbox();
        ImageView poster = main.findViewById(R.id.toolbox_poster);
        // The click listener is set only once the poster answer has arrived.
        waitFor(poster::hasOnClickListeners);
        // the image can't be loaded here: its placeholder shows
        assertEquals(main.getColor(R.color.gray), ((ColorDrawable) poster.getBackground()).getColor());
        // The click carries the path from the poster answer as conUrl.
        poster.performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("api/videolist", show.getStringExtra("conUrl"));

        // an answer that comes after the screen is gone loads nothing, and a list without a poster shows none
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class);
        synchronized (server) { // the stand-in answers under its own lock
            gone.setup().get().updateNavMenu(R.id.navigation_toolbox);
            shadowOf(Looper.getMainLooper()).idle();
            gone.destroy();
        }
        waitForAnswers();
        // An empty poster list must leave the poster without a click listener.
        server.override("GET /api/toolshow", "[]");
        ImageView none = toolbox().findViewById(R.id.toolbox_poster);
        waitForAnswers();
        assertFalse(none.hasOnClickListeners());
    }

    @Test
    public void toolShowListsTheVideosAndACoverOpensItsDetail() throws Exception {
        ToolShowActivity show = Robolectric.buildActivity(ToolShowActivity.class,
                new Intent().putExtra("conUrl", "api/videolist")).setup().get();
        GridView grid = show.findViewById(R.id.gv_video_list);
        waitFor(() -> grid.getAdapter() != null);
        // The default list has three videos; index 1 is the second.
        assertEquals(3, grid.getAdapter().getCount());
        android.view.View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("直播入门", ((TextView) second.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("256", ((TextView) second.findViewById(R.id.tv_video_love)).getText().toString());
        // A cover click passes that video's title and URL as extras to the detail screen.
        second.findViewById(R.id.iv_video_cover).performClick();
        Intent detail = shadowOf(show).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("直播入门", detail.getStringExtra("video_title"));
        assertEquals("http://insapi.appserver.example/video/v2.mp4", detail.getStringExtra("video_url"));

        ToolShowActivity unknown = Robolectric.buildActivity(ToolShowActivity.class,
                new Intent().putExtra("conUrl", "api/nothing")).setup().get();
        // No condition ever becomes true for an unknown path, so the test sleeps a fixed time and
        // idles before checking that no adapter was set.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((GridView) unknown.findViewById(R.id.gv_video_list)).getAdapter());
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void videoDetailPlaysItsUrl() {
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, new Intent()
                .putExtra("video_title", "直播入门").putExtra("video_url", "http://insapi.appserver.example/video/v2.mp4")).setup().get();
        VideoView player = detail.findViewById(R.id.vv_play);
        assertEquals("http://insapi.appserver.example/video/v2.mp4", shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
    }
}
