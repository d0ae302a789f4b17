package com.dravilix.pink.keyboard;

import android.content.SharedPreferences;

public final class PrefsCommitter {
    /** Saves the edit in the background. */
    public static void commit(SharedPreferences.Editor editor) {
        // Returns before the disk write; reads in this process see it at once.
        editor.apply();
    }
}
