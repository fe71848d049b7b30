/*
 * The start command (see README): starts the server stand-in, points the app at it, launches the
 * manifest's launcher activity with BoxApplication in Robolectric, and prints what the screen
 * shows. Run through surefire: mvn -B -q test -Dtest=StartApp
 */
package appserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println(show());
    }

    /** Launches the app as a phone's launcher does and describes its first screen. */
    public static String show() throws Exception {
        AppServer server = new AppServer();
        server.useAsProxy();
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder screen = new StringBuilder("Activity: ").append(activity.getClass().getName()).append('\n');
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                screen.append("Starts: ").append(next.getComponent().getClassName()).append('\n');
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            screen.append(dialog != null && dialog.isShowing() ? "Dialog:\n" : "Screen:\n");
            texts(shown, screen);
            return screen.toString();
        } finally {
            server.stop();
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
