/*
 * Starts the Cordova web app. On creation it turns on window hardware acceleration for API levels
 * above Jelly Bean. It then copies the query string of the launching intent's data URI onto the
 * configured start URL and loads that URL behind a splash screen.
 */
package com.tallador.catchmypain;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.tallador.catchmypain.phone.R;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;

public class CatchMyPain extends CordovaActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {

			// Enabling hardware acceleration
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			System.out.println("---> ENABLING HARDWARE ACCELERATION" );
		}
		else
		{
			System.out.println("---> KEEPING HARDWARE ACCELERATION DISABLED" );

		}

		Intent intent = getIntent();
		Uri uri       = intent.getData();
		String query  = "";

		// Both checks are needed: a launch without data gives a null URI, and a URI without a
		// query gives a null query. In either case query stays empty.
		if (uri != null && uri.getQuery() != null) {
			query = uri.getQuery();
		}


        // Set before loadUrl so the splash drawable is known when loading starts.
        super.setIntegerProperty("splashscreen", R.drawable.splash);

        // The '?' is always added, so with no query the URL ends in a bare '?'. For example, start
        // URL index.html with query a=1 gives index.html?a=1.
        super.loadUrl(Config.getStartUrl() + "?" + query, 7000);
    }
}
