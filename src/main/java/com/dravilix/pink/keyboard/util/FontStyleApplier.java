package com.dravilix.pink.keyboard.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public final class FontStyleApplier {
    /** Draws the text in the font file at that asset path. */
    public static void apply(Context context, TextView textView, String path) {
        // Reads the asset on every call; a missing path makes createFromAsset throw.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
    }
}
