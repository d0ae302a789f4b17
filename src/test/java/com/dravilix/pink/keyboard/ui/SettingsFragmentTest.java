/*
 * Tests the settings tab and the preference pages it opens. Each of the four rows must start
 * LatinIMESettings with its own index as the "which" extra. A page started directly must list its
 * preferences and store a tick in the default preferences.
 */
package com.dravilix.pink.keyboard.ui;

import static com.dravilix.pink.keyboard.ui.Screens.prefs;
import static com.dravilix.pink.keyboard.ui.Screens.start;
import static com.dravilix.pink.keyboard.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;

import com.dravilix.pink.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void eachRowOpensItsPreferencePageAndNoAdIsShown() {
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_settings));
        // The bottom ad container must stay empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adViewBottom)).getChildCount());
        int[] rows = {R.id.tableRow_key_behaviour_settings, R.id.tableRow_key_feedback_settings,
                R.id.tableRow_word_suggestion_settings, R.id.tableRow_input_mode_settings};
        for (int which = 0; which < rows.length; which++) {
            tap(activity.findViewById(rows[which]));
            // getNextStartedActivity removes one intent from the queue per call, so each pass
            // reads the intent its own tap started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(LatinIMESettings.class.getName(), started.getComponent().getClassName());
            // Row order and extra match, from 0 for key behaviour to 3 for input mode, which is
            // the order of LatinIMESettings' page table.
            assertEquals(which, started.getIntExtra("which", -1));
        }
    }

    @Test
    public void aPreferencePageShowsItsPreferencesAndStoresATick() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LatinIMESettings.class).putExtra("which", 1);
        LatinIMESettings settings = Robolectric.buildActivity(LatinIMESettings.class, intent).setup().get();
        PreferenceScreen page = settings.getPreferenceScreen();
        // Page 1, key feedback, holds exactly two preferences: vibrate_on, then sound_on.
        assertEquals(2, page.getPreferenceCount());
        assertEquals("vibrate_on", page.getPreference(0).getKey());
        assertEquals("sound_on", page.getPreference(1).getKey());

        // Clicking the second list row toggles sound_on. The read falls back to false, so only a
        // stored true passes.
        shadowOf(settings.getListView()).performItemClick(1);
        assertTrue(prefs().getBoolean("sound_on", false));
    }
}
