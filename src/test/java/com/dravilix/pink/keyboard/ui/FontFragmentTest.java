/*
 * Robolectric tests for the font and font size tabs, driven through MainActivity with the Screens
 * helpers. Each test opens a tab and checks how its grid draws the items. It then taps one item's
 * mark and the floating button, and checks the saved preferences, the toast and the dialog that
 * follow. Reopening the tab builds a new fragment, so the mark seen afterwards must come from the
 * stored value.
 */
package com.dravilix.pink.keyboard.ui;

import static com.dravilix.pink.keyboard.ui.Screens.mark;
import static com.dravilix.pink.keyboard.ui.Screens.prefs;
import static com.dravilix.pink.keyboard.ui.Screens.start;
import static com.dravilix.pink.keyboard.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravilix.pink.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontFragmentTest {

    @Test
    public void eachFontIsDrawnInItselfAndTheChosenOneIsAppliedAndMarkedOnReopen() {
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_fonts));
        RecyclerView grid = activity.findViewById(R.id.recycler_view_font);
        String[] paths = activity.getResources().getStringArray(R.array.font_path);
        for (int i = 0; i < paths.length; i++) {
            Typeface font = Typeface.createFromAsset(activity.getAssets(), paths[i]);
            for (int text : new int[]{R.id.textViewFontAlpha, R.id.textViewFontNumeric, R.id.textViewFontName}) {
                // All three text views of item i must use the typeface built from the i-th asset
                // path, so the grid order has to match the font_path array.
                assertEquals(font, ((TextView) grid.getChildAt(i).findViewById(text)).getTypeface());
            }
        }

        tap(grid.getChildAt(2).findViewById(R.id.imageSelectedFont));
        tap(activity.findViewById(R.id.fab_font));
        // The choice is stored as the asset path under two keys, "font" and "font_path";
        // KeyboardPrefs.getFontPath reads the second.
        assertEquals(paths[2], prefs().getString("font", null));
        assertEquals(paths[2], prefs().getString("font_path", null));
        assertEquals(activity.getString(R.string.font_style_changed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(activity.findViewById(R.id.tab_fonts));
        grid = activity.findViewById(R.id.recycler_view_font);
        // After reopening, item 2 shows the selected drawable and item 0 the transparent one,
        // taken from the saved path alone.
        assertEquals(R.drawable.keyboard_theme_selected, mark(grid.getChildAt(2), R.id.imageSelectedFont));
        assertEquals(R.drawable.bg_transparant, mark(grid.getChildAt(0), R.id.imageSelectedFont));
    }

    @Test
    public void aSavedFontThatIsNotListedMarksTheFirst() {
        // A stored path that is absent from font_path must not leave every item unmarked; the
        // first font gets the mark instead.
        prefs().edit().putString("font_path", "fonts/Gone.ttf").commit();
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_fonts));
        RecyclerView grid = activity.findViewById(R.id.recycler_view_font);
        assertEquals(R.drawable.keyboard_theme_selected, mark(grid.getChildAt(0), R.id.imageSelectedFont));
    }

    @Test
    public void mediumIsMarkedUntilLargeIsAppliedThenLargeIsMarkedOnReopen() {
        MainActivity activity = start();
        tap(activity.findViewById(R.id.tab_font_size));
        RecyclerView grid = activity.findViewById(R.id.recycler_view_fontsize);
        // The sizes are in dip, while getTextSize returns pixels, so each one is scaled by the
        // display density; for example, 19 dip at density 1.5 is 28.5 px.
        int[] dips = {16, 19, 22};
        for (int i = 0; i < dips.length; i++) {
            float size = ((TextView) grid.getChildAt(i).findViewById(R.id.textViewFontSizeCOntent)).getTextSize();
            assertEquals(dips[i] * activity.getResources().getDisplayMetrics().density, size, 0.01f);
        }
        // With nothing saved, the middle item is marked, matching the default of 19 in
        // KeyboardPrefs.getFontSize.
        assertEquals(R.drawable.btn_small_selected, mark(grid.getChildAt(1), R.id.imageSelectedFont));

        tap(grid.getChildAt(2).findViewById(R.id.imageSelectedFont));
        tap(activity.findViewById(R.id.fab_fontsize));
        // The large size is saved as the int 22 under both "fontsize" and "font_size".
        assertEquals(22, prefs().getInt("fontsize", 0));
        assertEquals(22, prefs().getInt("font_size", 0));
        assertEquals(activity.getString(R.string.font_style_changed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(activity.findViewById(R.id.tab_font_size));
        grid = activity.findViewById(R.id.recycler_view_fontsize);
        assertEquals(R.drawable.btn_small_selected, mark(grid.getChildAt(2), R.id.imageSelectedFont));
        assertEquals(R.drawable.bg_transparant, mark(grid.getChildAt(1), R.id.imageSelectedFont));
    }
}
