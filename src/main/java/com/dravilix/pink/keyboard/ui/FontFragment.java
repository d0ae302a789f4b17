/*
 * Shows a two-column grid of font samples, lets the user mark one, and saves its path when the
 * floating button is tapped. onCreateView loads matching name and path arrays from resources and
 * finds the row whose path equals the stored font. It then hands both arrays to the inner
 * FontAdapter with that row preselected. A tap on a row's icon moves the adapter's mark, redraws
 * the grid and reports the position back through onItemSelected, which only updates selectedPath.
 * Nothing is stored until the button writes selectedPath, shows a snackbar and opens
 * NameDialogFragment.
 */
package com.dravilix.pink.keyboard.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dravilix.pink.keyboard.PrefsCommitter;
import com.dravilix.pink.keyboard.KeyboardPrefs;
import com.dravilix.pink.keyboard.R;
import com.dravilix.pink.keyboard.util.FontStyleApplier;

import java.util.ArrayList;

public class FontFragment extends Fragment implements ItemClickListener {
    /**
     * Cleared and refilled on each onCreateView, so a recreated view does not append the resource
     * names a second time. The same list object is passed to the adapter.
     */
    private ArrayList<String> fontNames = new ArrayList<String>();

    private RecyclerView recyclerView;
    /**
     * Matches fontNames by index: entry i is the path for the name at i. Its length sets the
     * adapter's row count.
     */
    private String[] fontPaths;

    /**
     * Path of the marked row. It is set in onCreateView and on each tap, and written out only by
     * the floating button.
     */
    private String selectedPath;

    public static FontFragment newInstance() {

        return new FontFragment();
    }


    private void showEditNameDialog() {
        NameDialogFragment nameDialogFragment = new NameDialogFragment();
        nameDialogFragment.show(getFragmentManager(), "fragment_edit_name");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font, container, false);

        int mNoOfColumns = 2;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);

         recyclerView = view.findViewById(R.id.recycler_view_font);

        FloatingActionButton fab = view.findViewById(R.id.fab_font);


        // Saves selectedPath both through KeyboardPrefs and under the "font" key of the default
        // shared preferences, then confirms with a snackbar and the dialog. Tapping before
        // choosing saves the preselected path.
        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {

                                       KeyboardPrefs.setFontPath(getActivity(),selectedPath);
                                       SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                                       editor.putString("font", selectedPath);
                                       PrefsCommitter.commit(editor);
                                       Snackbar.make(getActivity().getWindow().getDecorView(), R.string.font_style_changed, Snackbar.LENGTH_LONG).setAction("Action", null).show();
                                       showEditNameDialog();
                                   }
                               }
        );

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mGridLayoutManager);
        fontNames.clear();
        // font_names and font_path must have the same length and order, because rows are counted
        // from the paths but labelled from the names.
        String[] tempFonts = getResources().getStringArray(R.array.font_names);
        fontPaths = getResources().getStringArray(R.array.font_path);
        for (int i = 0; i < tempFonts.length; i++) {
            fontNames.add(tempFonts[i]);

        }

        String filePath = KeyboardPrefs.getFontPath(getActivity());
        // Stays at the first font when the stored path matches no entry, which includes a null
        // value. Matching ignores case, so a stored path equal to entry 1 apart from case gives
        // position 1.
        int currentSelectedPosition = 0;
        for (int i = 0; i < fontPaths.length; i++) {
            if (fontPaths[i].equalsIgnoreCase(filePath)) {
                currentSelectedPosition = i;
                break;
            }
        }

        FontAdapter mAdapter = new FontAdapter(getActivity(), R.layout.spinner_row, fontNames, true, fontPaths);
        mAdapter.setSelectedPosition(currentSelectedPosition);
        // Seeding selectedPath here lets the button save the preselected font even if no row is
        // tapped. It needs font_path to hold at least one entry.
        selectedPath = fontPaths[currentSelectedPosition];
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        return view;
    }


    @Override
    public void onItemSelected(int position) {
        // Only records the choice; the adapter has already moved its mark, and nothing is saved
        // until the button is tapped.
        selectedPath = fontPaths[position];

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Binds one row per font path, draws the row's texts with that path, and marks the row at
     * selectedPosition. It reads the fragment's list and array by reference and reports taps to
     * the listener.
     */
    public class FontAdapter extends RecyclerView.Adapter {


        LayoutInflater inflater;


        private Activity activity;
        private boolean showNames;
        private ArrayList<String> fontNames;
        private String[] fontPaths = null;
        private ItemClickListener listener;


        public FontAdapter(Context con, int txtViewResourceId, ArrayList<String> names, boolean showNames, String[] fontPath) {
            this.fontPaths = fontPath;
            // The context must be an Activity, or this cast throws ClassCastException.
            activity = (Activity) con;
            this.fontNames = names;
            this.showNames = showNames;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        /**
         * -1 marks no row until setSelectedPosition is called.
         */
        private int selectedPosition = -1;

        @Override
        public int getItemCount() {
            return fontPaths.length;
        }


        public class FontViewHolder extends RecyclerView.ViewHolder {

            TextView alphaText;
            TextView numericText;
            TextView nameText;
            public ImageButton selectedIcon;

            public FontViewHolder(View itemView) {
                super(itemView);


                alphaText = itemView.findViewById(R.id.textViewFontAlpha);
                numericText = itemView.findViewById(R.id.textViewFontNumeric);
                nameText = itemView.findViewById(R.id.textViewFontName);
                selectedIcon = itemView.findViewById(R.id.imageSelectedFont);
            }

        }


        /**
         * Inflates spinner_row against the parent without attaching it, because RecyclerView
         * attaches rows itself.
         */
        public FontViewHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spinner_row, parent, false);

            return new FontViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindItem((FontViewHolder) holder, position);

        }

        public void setListener(ItemClickListener listener) {
             this.listener = listener;
        }

        public void bindItem(FontViewHolder viewHolder, final int position) {

            // The click listener is rebuilt on each bind so it captures this row's position.
            // setListener must have been called before the first tap.
            viewHolder.selectedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectPosition(position);
                    // Rebinding every row removes the mark from the previously selected one,
                    // because each bind picks its icon from selectedPosition.
                    notifyDataSetChanged();
                    listener.onItemSelected(position);
                }
            });


            // Recycled holders keep their last image, so both branches set one.
            if (position == selectedPosition) {
                viewHolder.selectedIcon.setImageResource(R.drawable.keyboard_theme_selected);


            } else {
                viewHolder.selectedIcon.setImageResource(R.drawable.bg_transparant);
            }

            String fontName = fontNames.get(position);

            // All three text views get the row's path, so the whole row previews that font.
            FontStyleApplier.apply(activity, viewHolder.alphaText, fontPaths[position]);
            FontStyleApplier.apply(activity, viewHolder.numericText, fontPaths[position]);
            FontStyleApplier.apply(activity, viewHolder.nameText, fontPaths[position]);
            viewHolder.nameText.setText(fontName.trim());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void selectPosition(int position) {
            selectedPosition = position;
        }

        /**
         * Like selectPosition, this does not redraw. FontFragment calls it before attaching the
         * adapter, so the first bind already sees the value.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

}
