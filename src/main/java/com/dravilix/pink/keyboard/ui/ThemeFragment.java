/*
 * Lists twelve bundled theme previews in a two-column grid, marks the saved one, and saves a new
 * choice when the floating button is tapped. onCreateView decodes each drawable into themeBitmaps
 * and attaches a ThemeAdapter. It then reads the stored index from the "pref_keyboard_layout"
 * preference to set the mark. Taps in the adapter reach onItemSelected, which only updates
 * selectedTheme. The button stores that index as a string, sets the custom-theme flag to false
 * through KeyboardPrefs and opens NameDialogFragment.
 */
package com.dravilix.pink.keyboard.ui;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravilix.pink.keyboard.PrefsCommitter;
import com.dravilix.pink.keyboard.KeyboardPrefs;
import com.dravilix.pink.keyboard.R;
import com.dravilix.pink.keyboard.util.BitmapLoader;

import java.util.ArrayList;

public class ThemeFragment extends Fragment implements ItemClickListener {


    /**
     * Row order is the theme index saved to preferences, so position 0 is pre_theme_1. Reordering
     * this array changes which theme a stored index means.
     */
    private static int[] themeDrawables = {
            R.drawable.pre_theme_1,
            R.drawable.pre_theme_2,
            R.drawable.pre_theme_3,
            R.drawable.pre_theme_4,
            R.drawable.pre_theme_5,
            R.drawable.pre_theme_6,
            R.drawable.pre_theme_7,
            R.drawable.pre_theme_8,
            R.drawable.pre_theme_9,
            R.drawable.pre_theme_10,
            R.drawable.pre_theme_11,
            R.drawable.pre_theme_12
    };

    private ThemeAdapter adapter;


    RecyclerView recyclerView;

    /**
     * Cleared before refilling so a recreated view does not duplicate the previews.
     */
    ArrayList<Bitmap> themeBitmaps = new ArrayList<Bitmap>();
    /**
     * Index into themeDrawables. It is replaced by the stored value in onCreateView and by each
     * tap.
     */
    private int selectedTheme = 0;
    public ThemeFragment() {

    }

    public static ThemeFragment newInstance() {

        return new ThemeFragment();
    }


    private void showEditNameDialog() {
        NameDialogFragment nameDialogFragment = new NameDialogFragment();
        nameDialogFragment.show(getFragmentManager(), "fragment_edit_name");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_themes, container, false);

        int mNoOfColumns = 2;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);

        recyclerView = view.findViewById(R.id.recycler_view);

        FloatingActionButton fab = view.findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {


                                       SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                                       // The index is stored as a string, so position 3 becomes
                                       // "3", and it is read back with Integer.parseInt.
                                       editor.putString("pref_keyboard_layout", Integer.toString(selectedTheme));
                                       PrefsCommitter.commit(editor);
                                       // Here view is the tapped button, so the snackbar is
                                       // anchored to it.
                                       Snackbar.make(view, R.string.time_set_sucessfully, Snackbar.LENGTH_LONG).setAction("Action", null).show();

                                       KeyboardPrefs.setCustomThemeEnabled(getActivity(),false);

                                       showEditNameDialog();
                                   }
                               }
        );

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mGridLayoutManager);

        themeBitmaps.clear();
        for (int i = 0; i < themeDrawables.length; i++) {

            Bitmap bitmap = BitmapLoader.load(getResources(), themeDrawables[i]);
            themeBitmaps.add(bitmap);

        }
        // Starts with no mark (-1). The stored index is applied below, once the adapter is
        // attached.
        adapter = new ThemeAdapter(getActivity(), themeBitmaps, -1);
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults to "0", so when nothing is stored the first theme is marked.
        String selected = prefs.getString("pref_keyboard_layout", "0");
        try {
            selectedTheme = Integer.parseInt(selected);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        adapter.selectPosition(selectedTheme);
        // Needed because the adapter is already attached and selectPosition does not redraw.
        adapter.notifyDataSetChanged();

        return view;
    }

    @Override
    public void onItemSelected(int theme) {
        // Only records the index; nothing is saved until the button is tapped.
        selectedTheme = theme;
    }
}
