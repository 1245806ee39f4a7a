/*
 * Cordova entry activity in the phone package. It enables hardware acceleration above Jelly Bean
 * and passes any launch URI query on to the start URL, which loads behind a splash screen.
 */
package com.tallador.catchmypain.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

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

		// A missing intent URI or query leaves query empty rather than null.
		if (uri != null && uri.getQuery() != null) {
			query = uri.getQuery();
		}


        super.setIntegerProperty("splashscreen", R.drawable.splash);

        // The '?' is appended even when query is empty; 7000 is the splash display time in
        // milliseconds.
        super.loadUrl(Config.getStartUrl() + "?" + query, 7000);
    }
}
