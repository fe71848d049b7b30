package com.weldavia.tkworld;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.weldavia.tkworld.dao.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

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
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** A user signed up as SplashActivity stores it. */
    protected static void storeUser(String id, String name) {
        prefs("NB_FIRST_START").edit().putBoolean("FIRST_START", false).putString("USER_ID", id)
                .putString("USER_NAME", name).putString("OAID", "Aid:test").commit();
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
