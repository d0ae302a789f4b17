// Stand-in for the Android support library's FragmentManager (short name q in its shipped build);
// it holds the platform's android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class q {
    final FragmentManager manager;

    q(FragmentManager manager) {
        this.manager = manager;
    }
}
