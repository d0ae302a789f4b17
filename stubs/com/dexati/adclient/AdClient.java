// Stand-in for the Dexati interstitial ad client, which is not rebuilt: it never has an ad to show.
package com.dexati.adclient;

import android.app.Application;

public final class AdClient {
    public static boolean shouldShow(Application application) {
        return false;
    }

    public static void show() {
    }
}
