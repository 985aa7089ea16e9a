/*
 * Finds the launcher activity through the package manager's launch intent instead of naming it,
 * then builds it. It pumps the main looper until the splash finishes or a time limit passes. It
 * then checks the splash's final state and that the intent it started opens AppActivity with its
 * menu shown.
 */
package com.dravaza.android.sc_EVCKU.app_30716;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher activity runs through the splash into the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherSplashCountsToFullThenOpensTheMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // A wall-clock bound of 20 seconds, so a splash that never finishes ends the loop and then
        // fails the assertion below instead of hanging.
        long deadline = System.currentTimeMillis() + 20000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(splash.isFinishing());
        ProgressBar progress = splash.findViewById(R.id.progressBar);
        // The end state is a full progress bar, with the bar and the cover faded to zero alpha and
        // the loading text gone.
        assertEquals(100, progress.getProgress());
        assertEquals(0f, progress.getAlpha(), 0f);
        assertEquals(0f, splash.findViewById(R.id.cover).getAlpha(), 0f);
        assertEquals(View.GONE, splash.findViewById(R.id.tvLoading).getVisibility());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // Builds the menu from the intent the splash started, the way the system would launch it.
        AppActivity menu = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        assertTrue(menu.findViewById(R.id.but20).isShown());
    }
}
