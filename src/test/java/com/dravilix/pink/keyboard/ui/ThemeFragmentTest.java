/*
 * Tests the themes tab. It chooses and applies a theme with the floating button, checks the dialog
 * that follows, and checks how the chosen theme is marked when the tab is reopened or its view
 * rebuilt. It also covers the fallback for a saved value that isn't a number.
 */
package com.dravilix.pink.keyboard.ui;

import static com.dravilix.pink.keyboard.ui.Screens.mark;
import static com.dravilix.pink.keyboard.ui.Screens.prefs;
import static com.dravilix.pink.keyboard.ui.Screens.rebuild;
import static com.dravilix.pink.keyboard.ui.Screens.start;
import static com.dravilix.pink.keyboard.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.dravilix.pink.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {

    @Test
    public void appliesTheChosenThemeShowsThePreviewAndMarksItOnReopen() {
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        tap(grid.getChildAt(3).findViewById(R.id.imageSelected));
        tap(activity.findViewById(R.id.fab));

        // The theme is stored as its grid position written as a string, "3" for the fourth item.
        // Applying a theme also switches the custom theme off.
        assertEquals("3", prefs().getString("pref_keyboard_layout", null));
        assertFalse(prefs().getBoolean("custom_theme_enabled", true));
        assertEquals(activity.getString(R.string.time_set_sucessfully), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog opens with its name field focused and does not close on an outside touch; the
        // done button then dismisses it.
        assertTrue(dialog.findViewById(R.id.txt_your_name).isFocused());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        tap(dialog.findViewById(R.id.buttonDialogDone));
        assertFalse(dialog.isShowing());

        tap(activity.findViewById(R.id.tab_themes));
        grid = activity.findViewById(R.id.recycler_view);
        // The new fragment marks item 3 from the saved layout value and leaves item 0 transparent.
        assertEquals(R.drawable.keyboard_theme_selected, mark(grid.getChildAt(3), R.id.imageSelected));
        assertEquals(R.drawable.bg_transparant, mark(grid.getChildAt(0), R.id.imageSelected));

        // Dropping and rebuilding the view on the same fragment must still bind all twelve themes.
        rebuild(activity);
        assertEquals(12, activity.<RecyclerView>findViewById(R.id.recycler_view).getChildCount());
    }

    @Test
    public void aSavedThemeThatIsNotANumberMarksTheFirst() {
        // A saved layout value that isn't a number must not break the screen; the first theme gets
        // the mark.
        prefs().edit().putString("pref_keyboard_layout", "pink").commit();
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(R.drawable.keyboard_theme_selected, mark(grid.getChildAt(0), R.id.imageSelected));
    }
}
