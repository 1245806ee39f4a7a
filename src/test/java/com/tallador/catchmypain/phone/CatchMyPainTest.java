/*
 * Robolectric tests that start the CatchMyPain activity and check what its WebView loads. Each
 * test builds the activity with setup(), reads the WebView found by id 100, and destroys the
 * controller when done. The first test also advances the main looper by hand to pin the splash
 * dialog's timing.
 */
package com.tallador.catchmypain.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CatchMyPainTest {
    /**
     * Prefix of every expected URL; the intent's query string, if any, is appended right after the
     * question mark.
     */
    private static final String START = "file:///android_asset/www/index.html?";

    /**
     * Returns the URL last passed to loadUrl on the activity's WebView after full setup,
     * destroying the activity before returning.
     */
    private static String loadedUrl(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> app = Robolectric.buildActivity(type, intent).setup();
        String url = shadowOf((WebView) app.get().findViewById(100)).getLastLoadedUrl();
        app.destroy();
        return url;
    }

    @Test
    public void launchLoadsStartPageWithTheDataQueryBehindTheSplash() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("catchmypain://open?day=3&pain=7"));
        ActivityController<CatchMyPain> app = Robolectric.buildActivity(CatchMyPain.class, intent).setup();
        Activity activity = app.get();

        assertEquals(START + "day=3&pain=7", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(R.drawable.splash, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());
        // Idling 6999 ms leaves the splash up and one more millisecond removes it, so dismissal
        // comes exactly 7000 ms after setup.
        ShadowLooper.idleMainLooper(6999, TimeUnit.MILLISECONDS);
        assertTrue(splash.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(splash.isShowing());
        app.destroy();
    }

    @Test
    public void withoutDataOrQueryTheStartUrlEndsInABareQuestionMark() {
        // An empty intent and a data URI without a query both yield START unchanged, checked here
        // on two different CatchMyPain classes.
        assertEquals(START, loadedUrl(com.tallador.catchmypain.CatchMyPain.class, new Intent()));
        assertEquals(START, loadedUrl(CatchMyPain.class, new Intent(Intent.ACTION_VIEW, Uri.parse("catchmypain://open"))));
    }
}
