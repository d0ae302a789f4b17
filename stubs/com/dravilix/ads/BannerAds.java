// Stand-in for the maker's banner ad service, which is not rebuilt: it loads no ad and leaves
// the banner area empty.
package com.dravilix.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public final class BannerAds {
    public static void load(LinearLayout container, Activity activity) {
    }
}
