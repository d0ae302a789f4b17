/*
 * Fills a PreferenceActivity from one of four preference XML resources. They are indexed in the
 * order key behaviour, key feedback, word suggestion, input mode, which is also the order of the
 * settings screen's rows.
 */
package com.dravilix.pink.keyboard.ui;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dravilix.pink.keyboard.R;

/** One page of the keyboard's preferences, chosen by the extra "which". */
public class LatinIMESettings extends PreferenceActivity {
    private static final int[] PAGES = {
            R.xml.prefs_key_behaviour,
            R.xml.prefs_key_feedback,
            R.xml.prefs_word_suggestion,
            R.xml.prefs_input_mode
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to index 0, the key behaviour page. A value outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        addPreferencesFromResource(PAGES[getIntent().getIntExtra("which", 0)]);
    }
}
