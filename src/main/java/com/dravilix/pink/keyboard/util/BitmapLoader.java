/*
 * Decodes a drawable resource into a full-size bitmap through BitmapFactory, with no sampling; it
 * returns null if decoding fails.
 */
package com.dravilix.pink.keyboard.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {
    public static Bitmap load(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }
}
