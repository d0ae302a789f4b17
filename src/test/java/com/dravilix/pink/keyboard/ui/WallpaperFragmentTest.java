/*
 * Tests the wallpaper tab end to end. Real image files are written to a temporary folder and
 * returned through the picker's result, then the grid, the saved path list and the enabled flag
 * are checked after adding, choosing, deleting and cancelling. The grid holds the default button,
 * then the saved pictures newest first, then the add and remove buttons. The last test calls
 * ImageUtil.correctOrientation directly on files with and without an EXIF rotation tag.
 */
package com.dravilix.pink.keyboard.ui;

import static com.dravilix.pink.keyboard.ui.Screens.prefs;
import static com.dravilix.pink.keyboard.ui.Screens.rebuild;
import static com.dravilix.pink.keyboard.ui.Screens.start;
import static com.dravilix.pink.keyboard.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.dravilix.pink.keyboard.AppPaths;
import com.dravilix.pink.keyboard.ImageUtil;
import com.dravilix.pink.keyboard.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a solid-color picture of the given size. The format is the text after the first dot
     * of name, so "first.png" gives PNG and "plain.jpg" JPEG.
     */
    private File picture(String name, int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        File file = folder.newFile(name);
        ImageIO.write(image, name.substring(name.indexOf('.') + 1), file);
        return file;
    }

    /** Taps the add button and answers the picker with resultCode and picture. */
    private IntentForResult pick(MainActivity activity, int resultCode, File picture) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view_wallpaper);
        // The add button sits second to last, just before remove, however many pictures are
        // listed.
        tap(grid.getChildAt(grid.getChildCount() - 2));
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is answered with the picture's file Uri as result data; a null picture sends
        // no data, as a cancelled pick does.
        shadowOf(activity).receiveResult(request.intent, resultCode,
                picture == null ? null : new Intent().setData(Uri.fromFile(picture)));
        // Idling the looper lets any work queued by the result handler run before the caller
        // inspects the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    private int colorAt(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view_wallpaper);
        // Every pixel of these pictures has the same color, so the pixel at (50, 50) of an item's
        // background shows which picture that item draws.
        return ((BitmapDrawable) grid.getChildAt(position).getBackground()).getBitmap().getPixel(50, 50);
    }

    @Test
    public void addsTwoPicturesDeletesTheNewestAndKeepsTheOther() throws IOException {
        File first = picture("first.png", 300, 200, Color.RED);
        File second = picture("second.png", 300, 200, Color.BLUE);
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_wallpaper));

        IntentForResult request = pick(activity, Activity.RESULT_OK, first);
        // The fragment starts request 100, whose wrapped EXTRA_INTENT is an ACTION_PICK for any
        // image type with EXTRA_OUTPUT inside AppPaths.wallpaperDir.
        assertEquals(100, request.requestCode);
        Intent picker = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());
        Uri output = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AppPaths.wallpaperDir, new File(output.getPath()).getParentFile());
        pick(activity, Activity.RESULT_OK, second);

        RecyclerView grid = activity.findViewById(R.id.recycler_view_wallpaper);
        // Two pictures plus the three buttons make five items.
        assertEquals(5, grid.getChildCount());
        // The stored list keeps the order of adding, oldest first, while the grid shows the
        // newest, blue picture at position 1. Adding also enables the wallpaper and selects the
        // newest path.
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), Arrays.asList(prefs().getString("wallpaper_paths", "").split("\n")));
        assertTrue(prefs().getBoolean("wallpaper_enabled", false));
        assertEquals(second.getPath(), prefs().getString("wallpaper_path", null));
        assertEquals(Color.BLUE.getRGB(), colorAt(activity, 1));

        // The remove button is the last of the five items. The tap after it, on position 1,
        // deletes the newest picture, which leaves only the first path stored and turns the
        // wallpaper off.
        tap(grid.getChildAt(4));
        tap(activity.<RecyclerView>findViewById(R.id.recycler_view_wallpaper).getChildAt(1));
        assertEquals(first.getPath(), prefs().getString("wallpaper_paths", null));
        assertFalse(prefs().getBoolean("wallpaper_enabled", true));

        tap(activity.findViewById(R.id.tab_wallpaper));
        // Reopening reads the list back from preferences: one picture plus three buttons, with the
        // red picture now at position 1.
        assertEquals(4, activity.<RecyclerView>findViewById(R.id.recycler_view_wallpaper).getChildCount());
        assertEquals(Color.RED.getRGB(), colorAt(activity, 1));

        rebuild(activity);
        assertEquals(4, activity.<RecyclerView>findViewById(R.id.recycler_view_wallpaper).getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedWallpaperWhoseFileIsGoneStillOpensTheTab() {
        // The stored path names a file that never existed. NATIVE graphics mode makes Robolectric
        // really decode bitmaps, so decoding fails as on a device, and the tab must still show the
        // entry plus its three buttons.
        prefs().edit().putString("wallpaper_paths", new File(folder.getRoot(), "gone.png").getPath()).commit();
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_wallpaper));
        assertEquals(4, activity.<RecyclerView>findViewById(R.id.recycler_view_wallpaper).getChildCount());
    }

    @Test
    public void choosingAWallpaperTurnsItOnTheDefaultTurnsItOffAndACancelledPickChangesNothing() throws IOException {
        File first = picture("first.png", 300, 200, Color.RED);
        File second = picture("second.png", 300, 200, Color.BLUE);
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_wallpaper));
        pick(activity, Activity.RESULT_OK, first);
        pick(activity, Activity.RESULT_OK, second);

        // Once both pictures are added, position 2 holds the older, red one. Tapping it enables
        // the wallpaper and saves its path, and position 0, the default button, turns the
        // wallpaper off again.
        tap(activity.<RecyclerView>findViewById(R.id.recycler_view_wallpaper).getChildAt(2));
        assertTrue(prefs().getBoolean("wallpaper_enabled", false));
        assertEquals(first.getPath(), prefs().getString("wallpaper_path", null));
        tap(activity.<RecyclerView>findViewById(R.id.recycler_view_wallpaper).getChildAt(0));
        assertFalse(prefs().getBoolean("wallpaper_enabled", true));

        // A cancelled pick without data must leave the grid, the stored list and the disabled flag
        // unchanged.
        pick(activity, Activity.RESULT_CANCELED, null);
        assertEquals(5, activity.<RecyclerView>findViewById(R.id.recycler_view_wallpaper).getChildCount());
        assertEquals(first.getPath() + "\n" + second.getPath(), prefs().getString("wallpaper_paths", null));
        assertFalse(prefs().getBoolean("wallpaper_enabled", true));
    }

    @Test
    public void correctOrientationTurnsByTheExifTagOnly() throws IOException {
        // Only the file's tag decides the turn; the bitmap passed in is separate. A JPEG written
        // with no EXIF returns the same instance.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        File plain = picture("plain.jpg", 40, 20, Color.RED);
        assertSame(bitmap, ImageUtil.correctOrientation(plain.getPath(), bitmap));

        File turned = picture("turned.jpg", 40, 20, Color.RED);
        ExifInterface exif = new ExifInterface(turned.getPath());
        // A 90 degree tag turns the 40x20 bitmap into one 20 wide and 40 high.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap result = ImageUtil.correctOrientation(turned.getPath(), bitmap);
        assertEquals(20, result.getWidth());
        assertEquals(40, result.getHeight());
    }
}
