/*
 * Offers three text sizes in a three-column grid and saves the chosen one when the floating button
 * is tapped. onCreateView matches the stored size against fontSizes and builds one localized label
 * per size. It hands both to the inner FontSizeAdapter with the matching row preselected. Tapping
 * a row's icon moves the adapter's mark and calls onItemSelected, which only updates selectedSize.
 * The button writes selectedSize through KeyboardPrefs and under the "fontsize" key, then opens
 * NameDialogFragment and shows a snackbar.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dravilix.pink.keyboard.PrefsCommitter;
import com.dravilix.pink.keyboard.KeyboardPrefs;
import com.dravilix.pink.keyboard.R;

public class FontSizeFragment extends Fragment implements ItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Sizes in dp, in row order. The label code in onCreateView assumes exactly three entries.
     */
    private int[] fontSizes = {16,19,22};
    /**
     * Replaced in onCreateView with the stored or first size before the button exists, so the
     * starting 19 is never what gets saved.
     */
    private int selectedSize = 19;

    public FontSizeFragment() {

    }

    public static FontSizeFragment newInstance() {

        return new FontSizeFragment();
    }


    private void showEditNameDialog() {
        NameDialogFragment nameDialogFragment = new NameDialogFragment();
        nameDialogFragment.show(getFragmentManager(), "fragment_edit_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fontsize, container, false);

        int mNoOfColumns = 3;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);

        recyclerView = view.findViewById(R.id.recycler_view_fontsize);

        FloatingActionButton fab = view.findViewById(R.id.fab_fontsize);

        // Tapping before choosing saves the preselected size. Here the dialog is opened before the
        // snackbar is shown.
        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {


                                       KeyboardPrefs.setFontSize(getActivity(),selectedSize);
                                       SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                                       editor.putInt("fontsize", selectedSize);
                                       PrefsCommitter.commit(editor);

                                       showEditNameDialog();
                                       Snackbar.make(getActivity().getWindow().getDecorView(), R.string.font_style_changed, Snackbar.LENGTH_LONG).setAction("Action", null).show();

                                   }
                               }
        );

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mGridLayoutManager);


        int savedSize = KeyboardPrefs.getFontSize(getActivity());
        int currentSelectedPosition = 0;
        // A stored size not in fontSizes falls back to position 0. For example, a stored 22
        // selects position 2, while a stored 20 selects 16.
        for (int i = 0; i < fontSizes.length; i++) {
            if (fontSizes[i] == savedSize) {
                currentSelectedPosition = i;
                break;
            }
        }
        // Labels are filled by index, so label i names fontSizes[i]: 16 small, 19 medium, 22
        // large.
        String [] sizeText = new String[fontSizes.length];
        sizeText[0] = getActivity().getString(R.string.small);
        sizeText[1] = getActivity().getString(R.string.medium);
        sizeText[2] = getActivity().getString(R.string.large);
        FontSizeAdapter mAdapter = new FontSizeAdapter(getActivity(), R.layout.row_fontsize, fontSizes, sizeText);
        mAdapter.setSelectedPosition(currentSelectedPosition);
        // Seeding selectedSize from the matched row keeps the saved value and the marked row in
        // step before any tap.
        selectedSize = fontSizes[currentSelectedPosition];
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onItemSelected(int position) {
        // Only records the size; it is saved by the button.
        selectedSize = fontSizes[position];

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Shows each size's label and a sample text drawn at that size, with a mark on the selected
     * row. Taps move the mark and are reported to the listener.
     */
    public class FontSizeAdapter extends RecyclerView.Adapter {

        private Activity activity;

        private int[] sizes = null;
        private String[] labels;
        private ItemClickListener listener;


        /**
         * The context must be an Activity for this cast. sizes and labels need equal lengths,
         * because rows are counted from sizes.
         */
        public FontSizeAdapter(Context con, int txtViewResourceId, int[] sizes, String[] labels) {
            this.sizes = sizes;

            this.labels = labels;
            activity = (Activity) con;

        }


        /**
         * -1 leaves every row unmarked until setSelectedPosition is called.
         */
        private int selectedPosition = -1;

        @Override
        public int getItemCount() {
            return sizes.length;
        }


        public class FontSizeViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;
            TextView contentText;

            public ImageButton selectedIcon;

            public FontSizeViewHolder(View itemView) {
                super(itemView);


                titleText = itemView.findViewById(R.id.textViewFontSizeTitle);
                contentText = itemView.findViewById(R.id.textViewFontSizeCOntent);
                selectedIcon = itemView.findViewById(R.id.imageSelectedFont);
            }

        }


        public FontSizeViewHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_fontsize, parent, false);

            return new FontSizeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindItem((FontSizeViewHolder) holder, position);

        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public void bindItem(FontSizeViewHolder viewHolder, final int position) {

            // Captures this row's position, and setListener must be called before any tap.
            // notifyDataSetChanged rebinds all rows, so the old mark is replaced.
            viewHolder.selectedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectPosition(position);
                    notifyDataSetChanged();
                    listener.onItemSelected(position);
                }
            });


            // Both branches set an image because recycled holders keep their previous one.
            if (position == selectedPosition) {
                viewHolder.selectedIcon.setImageResource(R.drawable.btn_small_selected);


            } else {
                viewHolder.selectedIcon.setImageResource(R.drawable.bg_transparant);
            }

            String fontLabel = labels[position];
            viewHolder.titleText.setText(fontLabel.trim());
            // The size is given in dp rather than sp, so a value of 22 draws the sample at 22
            // density-independent pixels.
            viewHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sizes[position]);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void selectPosition(int position) {
            selectedPosition = position;
        }

        /**
         * Does not redraw. FontSizeFragment calls it before attaching the adapter, so the first
         * bind already uses it.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
