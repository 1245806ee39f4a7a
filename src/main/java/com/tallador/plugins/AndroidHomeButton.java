/*
 * Cordova plugin that handles one JavaScript action, goHome, by starting the home-screen intent
 * and reporting OK. Any other action name gets an error callback that names the supported action.
 */
package com.tallador.plugins;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class AndroidHomeButton extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        // Stays false for unsupported actions and for exceptions, so true is returned only after
        // the home intent was started.
        boolean retVal = false;

        try {

            if (GO_HOME_EVENT.equals(action)) {

                // arguments (none), setup vars
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);

                homeIntent.addCategory(Intent.CATEGORY_HOME);

                cordova.startActivityForResult(this, homeIntent, 0);

                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));

                retVal = true;
            } else {

                // Unsupported action
                callbackContext.error("androidHomeButton." + action + " is not a supported function. Did you mean '" + GO_HOME_EVENT + "'?");
            }
        } catch (Exception e) {

            // Error Callback
            callbackContext.error(e.getMessage());
        }

        return retVal;

    }
    private static final String GO_HOME_EVENT = "goHome";


}
