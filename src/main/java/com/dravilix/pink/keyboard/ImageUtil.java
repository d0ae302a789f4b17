/*
 * Rotates a decoded bitmap upright using the orientation tag in its source file's EXIF data. Only
 * the three pure rotations build a new bitmap. Other tag values, including the mirrored ones, and
 * a file whose EXIF can't be read return the caller's bitmap unchanged.
 */
package com.dravilix.pink.keyboard;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public final class ImageUtil {
    /** The bitmap turned as the EXIF orientation of the file at path says, else the same bitmap. */
    public static Bitmap correctOrientation(String path, Bitmap bitmap) {
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps the sides, so a 40x20 bitmap comes back 20x40. The true
        // flag filters pixels during the transform.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
