/*
 * Decodes an image file in two passes. The first pass reads only the bounds to pick a power-of-two
 * sample size. The second decodes the pixels at that reduced size, and the result is then scaled
 * to exactly the requested width and height.
 */
package com.dravilix.pink.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes a picture file into a thumbnail of a fixed size, or null when the file can't be decoded. */
public class ThumbnailLoader {
    private final int width;
    private final int height;

    public ThumbnailLoader(Context context, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Bitmap load(String path, boolean filter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles while one more halving would still leave both sides at least the
        // target. For a 1200x800 file and a 300x200 thumbnail it goes 1, 2, 4 and stops, because
        // 1200/8 = 150 is below 300.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }
}
