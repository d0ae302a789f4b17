/*
 * Reads and writes the keyboard's font, wallpaper and theme settings, one key each, in the app's
 * default SharedPreferences. Each setter opens an editor, puts one value and hands the editor to
 * PrefsCommitter, which applies it asynchronously. A read in the same process therefore sees the
 * new value at once, while the disk write follows later. The wallpaper list is stored as one
 * newline-joined string and split back on read.
 */
package com.dravilix.pink.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** The keyboard's own settings, kept in the default SharedPreferences. */
public final class KeyboardPrefs {
    private static final String FONT_PATH = "font_path";
    private static final String FONT_SIZE = "font_size";
    private static final String WALLPAPER_PATHS = "wallpaper_paths";
    private static final String WALLPAPER_ENABLED = "wallpaper_enabled";
    private static final String WALLPAPER_PATH = "wallpaper_path";
    private static final String CUSTOM_THEME_ENABLED = "custom_theme_enabled";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setFontPath(Context context, String path) {
        PrefsCommitter.commit(prefs(context).edit().putString(FONT_PATH, path));
    }

    public static String getFontPath(Context context) {
        return prefs(context).getString(FONT_PATH, null);
    }

    public static void setFontSize(Context context, int size) {
        PrefsCommitter.commit(prefs(context).edit().putInt(FONT_SIZE, size));
    }

    /** The medium size, 19, when none is saved. */
    public static int getFontSize(Context context) {
        // The font size tab marks its middle item, 19, when nothing is saved.
        return prefs(context).getInt(FONT_SIZE, 19);
    }

    /** The saved wallpapers, oldest first. */
    public static ArrayList<String> getWallpaperPaths(Context context) {
        // With the empty default, a fresh install yields an empty list, because TextUtils.split
        // returns an empty array for empty text rather than one empty entry.
        String paths = prefs(context).getString(WALLPAPER_PATHS, "");
        // Copying into a new ArrayList gives callers a list they can add to and remove from, which
        // the fixed-size Arrays.asList view does not allow.
        return new ArrayList<String>(Arrays.asList(TextUtils.split(paths, "\n")));
    }

    public static void saveWallpaperPaths(Context context, ArrayList<String> paths) {
        // A path must not contain a newline, because that character separates entries. The list
        // order is kept, so the oldest path stays first.
        PrefsCommitter.commit(prefs(context).edit().putString(WALLPAPER_PATHS, TextUtils.join("\n", paths)));
    }

    public static void setWallpaperEnabled(Context context, boolean enabled) {
        PrefsCommitter.commit(prefs(context).edit().putBoolean(WALLPAPER_ENABLED, enabled));
    }

    public static void setWallpaperPath(Context context, String path) {
        PrefsCommitter.commit(prefs(context).edit().putString(WALLPAPER_PATH, path));
    }

    public static void setCustomThemeEnabled(Context context, boolean enabled) {
        PrefsCommitter.commit(prefs(context).edit().putBoolean(CUSTOM_THEME_ENABLED, enabled));
    }
}
