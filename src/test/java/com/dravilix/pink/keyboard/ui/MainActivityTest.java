/*
 * Checks that MainActivity opens on the themes grid and that each tab button swaps in its own
 * screen. It counts and reads the items each grid builds. This RecyclerView adds one child view
 * per adapter item, all at once, so getChildCount equals the item count.
 */
package com.dravilix.pink.keyboard.ui;

import static com.dravilix.pink.keyboard.ui.Screens.start;
import static com.dravilix.pink.keyboard.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravilix.pink.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnThemesAndEachTabShowsItsScreen() {
        MainActivity activity = start();
        RecyclerView themes = activity.findViewById(R.id.recycler_view);
        // The theme count is fixed at twelve here rather than read from a resource.
        assertEquals(12, themes.getChildCount());

        tap(activity.findViewById(R.id.tab_fonts));
        RecyclerView fonts = activity.findViewById(R.id.recycler_view_font);
        String[] fontNames = activity.getResources().getStringArray(R.array.font_names);
        // The font grid shows one item per entry of font_names, in the same order.
        assertEquals(fontNames.length, fonts.getChildCount());
        for (int i = 0; i < fontNames.length; i++) {
            assertEquals(fontNames[i], ((TextView) fonts.getChildAt(i).findViewById(R.id.textViewFontName)).getText().toString());
        }

        tap(activity.findViewById(R.id.tab_font_size));
        RecyclerView sizes = activity.findViewById(R.id.recycler_view_fontsize);
        // There are three sizes, and the third, titled Large, is the one FontFragmentTest applies.
        assertEquals(3, sizes.getChildCount());
        assertEquals("Large", ((TextView) sizes.getChildAt(2).findViewById(R.id.textViewFontSizeTitle)).getText().toString());

        tap(activity.findViewById(R.id.tab_wallpaper));
        RecyclerView wallpapers = activity.findViewById(R.id.recycler_view_wallpaper);
        // With no saved wallpapers, the grid holds only the default, add and remove buttons, in
        // that order. Each is identified by the drawable its background was created from.
        int[] buttons = {R.drawable.btn_default_normal, R.drawable.btn_add_normal, R.drawable.btn_remove_normal};
        assertEquals(buttons.length, wallpapers.getChildCount());
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(buttons[i], shadowOf(wallpapers.getChildAt(i).getBackground()).getCreatedFromResId());
        }

        tap(activity.findViewById(R.id.tab_settings));
        // The settings screen has no grid, so the presence of its four rows shows it was swapped
        // in.
        assertNotNull(activity.findViewById(R.id.tableRow_key_behaviour_settings));
        assertNotNull(activity.findViewById(R.id.tableRow_key_feedback_settings));
        assertNotNull(activity.findViewById(R.id.tableRow_word_suggestion_settings));
        assertNotNull(activity.findViewById(R.id.tableRow_input_mode_settings));
    }
}
