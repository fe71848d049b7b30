/*
 * Robolectric tests of start-up and the main screens. They cover the application's analytics on
 * first versus later launches, the splash agreement dialog and its links, the launch into
 * MainActivity, tab switching and layout, the privacy page, the country DAO's insert and update
 * rules, every view binding, and the text screen dump of a first start. Preferences, stored users
 * and the test server come from AppTestBase helpers.
 */
package com.weldavia.tkworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.commonsdk.UMConfigure;
import com.weldavia.tkworld.bean.Country;
import com.weldavia.tkworld.dao.AppDatabase;
import com.weldavia.tkworld.dao.CountryDao;
import com.weldavia.tkworld.databinding.ActivityAgreementBinding;
import com.weldavia.tkworld.databinding.ActivityInsStartBinding;
import com.weldavia.tkworld.databinding.ActivityLaunchMainBinding;
import com.weldavia.tkworld.databinding.ActivityLogoffBinding;
import com.weldavia.tkworld.databinding.ActivityMemberBinding;
import com.weldavia.tkworld.databinding.FragmentHomeBinding;
import com.weldavia.tkworld.databinding.FragmentMineBinding;
import com.weldavia.tkworld.databinding.FragmentToolboxBinding;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.main.home.HomeFragment;
import com.weldavia.tkworld.view.main.mine.MineFragment;
import com.weldavia.tkworld.view.main.toolbox.ToolboxFragment;
import com.weldavia.tkworld.view.mine.AgreementActivity;
import com.weldavia.tkworld.view.mine.PrivacyActivity;
import com.weldavia.tkworld.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.List;

import appserver.StartApp;

public class AppStartTest extends AppTestBase {

    /**
     * Builds the application by hand, calling the protected attachBaseContext by reflection with
     * the test application's base context, so onCreate runs with a working context.
     */
    private static BoxApplication startApplication() {
        BoxApplication app = new BoxApplication();
        ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        return app;
    }

    @Test
    public void applicationPreInitsAnalyticsOnFirstStartAndInitsThemOnLaterStarts() {
        // Resets the static init flag so that an earlier test's start cannot decide the first
        // check.
        UMConfigure.isInit = false;
        startApplication();
        assertFalse(UMConfigure.getInitStatus());

        // commit writes synchronously, so the second start already sees FIRST_START as false.
        prefs("NB_FIRST_START").edit().putBoolean("FIRST_START", false).commit();
        startApplication();
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void firstStartShowsAgreementWhoseLinksOpenTheirPagesAndCancelLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is the one the splash just showed, since this test opens no other
        // dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.da_agreemment_content);
        assertTrue(content.getText().toString().startsWith("首先感谢您选择我们的产品。"));
        Spanned text = (Spanned) content.getText();
        // The test relies on links[0] being the agreement link and links[1] the privacy link, as
        // the text check and the started activities confirm.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // getNextStartedActivity removes the intent it returns, so the second call sees the intent
        // from the second link.
        links[0].onClick(content);
        assertEquals(AgreementActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(content);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Cancelling the dialog is expected to finish the splash.
        dialog.findViewById(R.id.da_agreemment_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartOpensMainAndFinishes() {
        // Storing a user turns this into a later start, so the splash is expected to skip the
        // dialog.
        storeUser("1", "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The shown tab, after checking that its content starts at the action bar's bottom. */
    private static Fragment shownTabBelowTheActionBar(MainActivity main) {
        // Locations are x, y window coordinates: with the bar at y 0 and 56 pixels high, the
        // content must start at y 56.
        Fragment tab = shownTab(main);
        int[] bar = new int[2];
        int[] content = new int[2];
        View actionBar = main.findViewById(androidx.appcompat.R.id.action_bar_container);
        actionBar.getLocationInWindow(bar);
        main.findViewById(R.id.nav_host_fragment_activity_main).getLocationInWindow(content);
        assertEquals(bar[1] + actionBar.getHeight(), content[1]);
        return tab;
    }

    @Test
    public void mainSwitchesBetweenItsThreeTabsBelowTheActionBar() {
        // Visits all three tabs and ends back on home, so switching away from a tab and back to it
        // is covered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shownTabBelowTheActionBar(main) instanceof HomeFragment);
        main.updateNavMenu(R.id.navigation_toolbox);
        assertTrue(shownTabBelowTheActionBar(main) instanceof ToolboxFragment);
        main.updateNavMenu(R.id.navigation_mine);
        assertTrue(shownTabBelowTheActionBar(main) instanceof MineFragment);
        main.updateNavMenu(R.id.navigation_home);
        assertTrue(shownTabBelowTheActionBar(main) instanceof HomeFragment);
    }

    @Test
    public void privacyLoadsItsPageAndReturnCloses() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView page = privacy.findViewById(R.id.wv_privacy);
        assertEquals("http://ins.appserver.example/privacy.html", shadowOf(page).getLastLoadedUrl());
        // The back icon is checked through the base class helper before it is clicked.
        assertShowsAWord(privacy.findViewById(R.id.iv_return));
        privacy.findViewById(R.id.iv_return).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void countryDaoInsertsWithGeneratedIdsAbortsClashingBatchesAndUpdatesById() throws Exception {
        // Each DAO call goes through offMain, which hands the call's result back to the test.
        CountryDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).countryDao();
        offMain(() -> {
            dao.insertAll(Arrays.asList(new Country("中国", "China", "c.png", "zh", "CN", 1), new Country("日本", "Japan", "j.png", "ja", "JP", 1)));
            return null;
        });
        List<Country> rows = offMain(dao::getAll);
        assertEquals(2, rows.size());
        // Ids are generated from 1, and getAll is expected to return rows in insertion order, so
        // Japan is second.
        assertEquals(1, rows.get(0).getId());
        assertEquals("Japan", rows.get(1).getEname());

        // A new row with id 2 clashes with Japan's generated id, so the second insert must fail.
        Country clash = new Country("韩国", "Korea", "k.png", "ko", "KR", 1);
        clash.id = 2;
        try {
            offMain(() -> {
                dao.insertAll(Arrays.asList(new Country("美国", "America", "a.png", "en", "US", 1), clash));
                return null;
            });
            fail("a clashing id must abort the batch");
        } catch (SQLiteConstraintException expected) {
        }
        // The count must still be two, so America, inserted ahead of the clash in the same call,
        // must not be kept.
        assertEquals(2, offMain(dao::getAll).size());

        // rows.get(0) is the China row, so update matches it by id 1.
        Country china = rows.get(0);
        china.setIsShow(0);
        offMain(() -> {
            dao.update(china);
            return null;
        });
        assertEquals(0, offMain(dao::getAll).get(0).getIsShow());
        // china and rows.get(0) are the same object, so this undoes the earlier change before
        // updateAll writes both rows.
        rows.get(0).setIsShow(1);
        rows.get(1).setIsShow(0);
        offMain(() -> {
            dao.updateAll(rows);
            return null;
        });
        List<Country> updated = offMain(dao::getAll);
        assertEquals(1, updated.get(0).getIsShow());
        assertEquals(0, updated.get(1).getIsShow());
    }

    @Test
    public void everyBindingBindsItsLayout() {
        // The theme wrapper lets theme attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TtProject));
        // A non-null field shows that the inflated layout holds a view with that id.
        assertNotNull(ActivityAgreementBinding.inflate(inflater).wvAgreement);
        assertNotNull(ActivityInsStartBinding.inflate(inflater).wvAgreement);
        assertNotNull(ActivityLaunchMainBinding.inflate(inflater).splashHalfSizeImage);
        assertNotNull(ActivityLogoffBinding.inflate(inflater).dialogLogOffAgree);
        assertNotNull(ActivityMemberBinding.inflate(inflater).recyclerview1);
        assertNotNull(FragmentHomeBinding.inflate(inflater).viewPager2);
        assertNotNull(FragmentMineBinding.inflate(inflater).userId);
        assertNotNull(FragmentToolboxBinding.inflate(inflater).gvCountryList);
    }

    @Test
    public void startCommandPrintsTheAgreementDialogOnAFirstStart() throws Exception {
        // Runs with the base class's server stopped; each check passes the whole dump as its
        // failure message.
        server.stop();
        String screen = StartApp.show();
        // The dump must open with the splash activity line and contain a dialog section holding
        // the agreement and privacy phrase.
        assertTrue(screen, screen.startsWith("Activity: " + SplashActivity.class.getName()));
        assertTrue(screen, screen.contains("Dialog:"));
        assertTrue(screen, screen.contains("《用户协议》与《隐私政策》"));
    }
}
