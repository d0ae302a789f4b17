package com.dravilix.pink.keyboard;

import android.os.Environment;

import java.io.File;

public final class AppPaths {
    /** Where the image picker writes the cropped wallpaper. */
    public static final File wallpaperDir = new File(Environment.getExternalStorageDirectory(), "PinkKeyboard/wallpapers");

    static {
        wallpaperDir.mkdirs();
    }
}
