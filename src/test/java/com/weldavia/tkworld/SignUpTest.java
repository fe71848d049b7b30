/*
 * Tests for SplashActivity: sign-up through the agreement dialog, the handling of failed sign-ups,
 * and the store-review switch. agree and signUp set ANDROID_ID, tap the dialog and wait for the
 * splash to finish; the server gives each new device the next id starting at 1, and the stored
 * OAID is "Aid:" followed by ANDROID_ID. An odd answer, no server at all, and HTTP 500 all end the
 * splash without starting MainActivity or storing a user. The switch is read from GET /api/adnet
 * and stored as CODE in SHOP_STATUES, which MainActivity uses to hide the toolbox item.
 */
package com.weldavia.tkworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

public class SignUpTest extends AppTestBase {

    @Test
    public void newDevicesGetTheNextIdsAndAKnownDeviceKeepsItsMember() throws Exception {
        signUp("device-a");
        SharedPreferences user = prefs("NB_FIRST_START");
        assertFalse(user.getBoolean("FIRST_START", true));
        assertEquals("1", user.getString("USER_ID", null));
        assertEquals("1", user.getString("USER_NAME", null));
        assertEquals("Aid:device-a", user.getString("OAID", null));
        // members() holds what the app sent at sign-up: the OAID, the name, the channel and the
        // device's brand and release.
        JSONObject member = server.members().get(0);
        assertEquals("Aid:device-a", member.getString("oaid"));
        assertEquals("1", member.getString("name"));
        assertEquals("insxiaomi", member.getString("channel"));
        assertEquals(Build.BRAND, member.getString("brand"));
        assertEquals(Build.VERSION.RELEASE, member.getString("version"));
        // Lets the database seeding that follows sign-up finish before the preferences are
        // cleared.
        waitForCountries(18);

        // Without the stored user the next start counts as a first start, so device-b signs up as
        // a new member and gets id "2".
        user.edit().clear().commit();
        signUp("device-b");
        assertEquals("2", user.getString("USER_ID", null));
        assertEquals("2", user.getString("USER_NAME", null));

        user.edit().clear().commit();
        signUp("device-a");
        assertEquals("1", user.getString("USER_ID", null));
        assertEquals("Aid:device-a", user.getString("OAID", null));
        // Still two members: signing up device-a again reused its member instead of adding one.
        assertEquals(2, server.members().size());
    }

    @Test
    public void anUnreachableOrFailingServerEndsTheSplashAndStoresNothing() throws Exception {
        // An answer whose ids are not numbers and whose data is null must end the splash without
        // MainActivity and without any member being added.
        server.override("GET /api/member", "{\"lastId\": \"none\", \"lastName\": \"none\", \"data\": null}");
        SplashActivity odd = agree("device-a");
        waitFor(() -> odd.isFinishing());
        assertNull(shadowOf(odd).getNextStartedActivity());
        assertTrue(server.members().isEmpty());

        // With the server stopped, the request fails to connect; the splash still finishes and no
        // user id is stored.
        server.stop();
        SplashActivity splash = agree("device-a");
        waitFor(() -> splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(prefs("NB_FIRST_START").getString("USER_ID", null));

        // Port 0 picks a free loopback port; each request gets status 500 with no body, as -1
        // means no response body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Pointing the proxy port at this server routes the app's next requests to it.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            SplashActivity again = agree("device-a");
            waitFor(() -> again.isFinishing());
            assertNull(shadowOf(again).getNextStartedActivity());
            // FIRST_START is still absent and reads as its default true, so nothing was stored.
            assertTrue(prefs("NB_FIRST_START").getBoolean("FIRST_START", true));
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void aSecondTapWithinTheIntervalIsIgnored() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        View ok = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.da_agreemment_ok);
        ok.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> splash.isFinishing());
        // The sleep gives a possible second request time to reach the server before the members
        // are counted.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.members().size());
    }

    @Test
    public void storeReviewSwitchIsStoredAndHidesToolbox() throws Exception {
        System.setProperty("appserver.storeReview", "true");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // CODE is stored only once the switch answer arrives, so the test waits for the key to
        // exist.
        waitFor(() -> prefs("SHOP_STATUES").contains("CODE"));
        assertTrue(prefs("SHOP_STATUES").getBoolean("CODE", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With CODE true, the toolbox item is hidden from the bottom navigation.
        assertFalse(main.<BottomNavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.navigation_toolbox).isVisible());

        System.clearProperty("appserver.storeReview");
        prefs("SHOP_STATUES").edit().clear().commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> prefs("SHOP_STATUES").contains("CODE"));
        assertFalse(prefs("SHOP_STATUES").getBoolean("CODE", true));

        // a trailing newline still reads as the switch; an error page is told and stores nothing
        server.override("GET /api/adnet", "1\n");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> prefs("SHOP_STATUES").getBoolean("CODE", false));
        prefs("SHOP_STATUES").edit().clear().commit();
        server.override("GET /api/adnet", "<html>502 Bad Gateway</html>");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The error page gets an error toast, and CODE stays absent.
        waitForAnswers();
        assertEquals("程序发生错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("SHOP_STATUES").contains("CODE"));

        // With the server gone, an earlier stored true is replaced by false, as the wait below
        // shows.
        server.stop();
        prefs("SHOP_STATUES").edit().putBoolean("CODE", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !prefs("SHOP_STATUES").getBoolean("CODE", true));
    }
}
