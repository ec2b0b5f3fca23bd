// Stand-in for the ad service: there is no ad network here, so it shows no ad and only logs the request.
package com.evdelor.rainbow.photo.frame;

import android.app.Activity;
import android.util.Log;

public class AdHelper {
    public AdHelper(Activity activity) {
    }

    public void displayInterstitial() {
        Log.i("AdHelper", "interstitial asked for; no ad network here");
    }
}
