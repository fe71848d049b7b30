package com.weldavia.tkworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weldavia.tkworld.dao.AppDatabase;
import com.weldavia.tkworld.utils.HttpUtils;
import com.weldavia.tkworld.view.main.MainActivity;
import com.weldavia.tkworld.view.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Each test gets its own server stand-in, reached through the proxy setting, and a fresh database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("appserver.storeReview");
        AppDatabase db = ReflectionHelpers.getStaticField(AppDatabase.class, "instance");
        if (db != null) {
            db.close();
            ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        }
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A user signed up as SplashActivity stores it. */
    protected static void storeUser(String id, String name) {
        prefs("NB_FIRST_START").edit().putBoolean("FIRST_START", false).putString("USER_ID", id)
                .putString("USER_NAME", name).putString("OAID", "Aid:test").commit();
    }

    /** A device with this ANDROID_ID starts the app and agrees (well after any earlier tap). */
    protected static SplashActivity agree(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.da_agreemment_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    protected static void signUp(String androidId) throws InterruptedException {
        SplashActivity splash = agree(androidId);
        waitFor(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab that MainActivity shows. */
    protected static Fragment shownTab(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the app's database holds this many countries. */
    protected static void waitForCountries(int count) throws InterruptedException {
        waitFor(() -> {
            try {
                return offMain(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).countryDao().getAll()).size() == count;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** An image-only control shows a word on its placeholder: light and dark pixels, not one flat square. */
    protected static void assertShowsAWord(View control) {
        Bitmap image = ((BitmapDrawable) ((ImageView) control).getDrawable()).getBitmap();
        int darkest = 255;
        int lightest = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int pixel = image.getPixel(x, y);
                int grey = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
                darkest = Math.min(darkest, grey);
                lightest = Math.max(lightest, grey);
            }
        }
        assertTrue("a flat square", lightest - darkest > 100);
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // counted, not timed: the host's clock stands still in this package
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }

    /** Waits until every call to the server is answered and its callback has run on the main thread. */
    protected static void waitForAnswers() throws InterruptedException {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getField(HttpUtils.getInstance(), "client").dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Database work off the main thread, as the app does it. */
    protected static <T> T offMain(Callable<T> work) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = work.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }
}
