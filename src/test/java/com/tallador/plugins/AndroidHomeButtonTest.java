/*
 * Drives the AndroidHomeButton plugin through the WebChromeClient prompt hook of a fully set-up
 * activity. start() must run first, because its gap_init prompt returns the bridge secret that
 * exec() embeds in every gap: call. Each test checks the callback string the prompt returns, then
 * inspects the activity's started intents.
 */
package com.tallador.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tallador.catchmypain.phone.CatchMyPain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Calls the plugin as cordova.js does over Cordova's prompt bridge in the started app. */
@RunWith(RobolectricTestRunner.class)
public class AndroidHomeButtonTest {
    private ActivityController<CatchMyPain> app;
    private String secret;

    /**
     * Hands the bridge a throwaway JsPromptResult and returns whatever string the bridge confirmed
     * into it.
     */
    private String prompt(String message, String defaultValue) {
        WebView webView = app.get().findViewById(100);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        JsPromptResult result = new JsPromptResult(r -> { });
        chrome.onJsPrompt(webView, "file:///android_asset/www/index.html", message, defaultValue, result);
        return result.getStringResult();
    }

    private String exec(String action) {
        // The message carries the empty argument array; the default value carries the secret,
        // service, action and callback id cb1.
        return prompt("[]", "gap:[" + secret + ",\"AndroidHomeButton\",\"" + action + "\",\"cb1\"]");
    }

    @Before
    public void start() {
        app = Robolectric.buildActivity(CatchMyPain.class, new Intent()).setup();
        secret = prompt("", "gap_init:0");
    }

    @After
    public void stop() {
        app.destroy();
    }

    @Test
    public void goHomeStartsTheHomeScreenAndSendsOk() {
        // The encoded success result for cb1 comes back synchronously, and the home intent is
        // recorded as started.
        assertEquals("11 S01 cb1 sOK", exec("goHome"));
        Intent home = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void anotherActionSendsAnErrorAndStartsNothing() {
        // An unknown action comes back as a failure result that names the supported action, and
        // nothing is started.
        assertEquals("85 F09 cb1 sandroidHomeButton.goBack is not a supported function. Did you mean 'goHome'?",
                exec("goBack"));
        assertNull(shadowOf(app.get()).getNextStartedActivity());
    }
}
