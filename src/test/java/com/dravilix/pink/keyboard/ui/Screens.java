package com.dravilix.pink.keyboard.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import com.dravilix.pink.keyboard.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a user does: starts MainActivity, taps views and lets the main looper run. */
final class Screens {

    static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs posted work, such as fragment commits, before the test looks at views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void tap(View view) {
        // performClick runs the listener, and idling then runs the commits it queued.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Has the host drop the shown screen's view and build it again on the same fragment. */
    static void rebuild(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.container);
        // commitNow runs each step at once: detach destroys the view and attach builds it again on
        // the same fragment.
        manager.beginTransaction().detach(shown).commitNow();
        manager.beginTransaction().attach(shown).commitNow();
    }

    /** The drawable resource shown by the image button buttonId inside item. */
    static int mark(View item, int buttonId) {
        // The cast assumes that buttonId is an ImageButton.
        return shadowOf(((ImageButton) item.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    static SharedPreferences prefs() {
        // The same default preferences that the app writes.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
