/*
 * Shows theme preview bitmaps as image rows, each with an icon that marks the selected theme. The
 * owner passes in the bitmaps and the starting position. A tap on an icon stores the new position
 * and rebinds every row, so only that row shows the mark. It then reports the position through the
 * listener. The adapter saves nothing itself.
 */
package com.dravilix.pink.keyboard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dravilix.pink.keyboard.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter {


    /**
     * -1, or any value outside the list, marks no row.
     */
    private int selectedPosition = -1;
    /**
     * Held by reference, so the owner must notify the adapter after changing the list.
     */
    ArrayList<Bitmap> bitmaps;
    private ItemClickListener listener;

    public ThemeAdapter(Context con, ArrayList<Bitmap> themeBitmaps, int selectedTheme) {
        selectedPosition = selectedTheme;
        this.bitmaps = themeBitmaps;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }


    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageButton selectedIcon;

        public ThemeViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            selectedIcon = itemView.findViewById(R.id.imageSelected);
        }

        /**
         * Resets the icon to no image before bindItem picks one.
         */
        public void clearSelection() {
            selectedIcon.setImageResource(0);
        }
    }




    public ThemeViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem, parent, false);

        return new ThemeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ThemeViewHolder) holder, position);

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(ThemeViewHolder viewHolder, final int position) {
        viewHolder.clearSelection();
        // Captures this row's position, and setListener must be called before any tap.
        viewHolder.selectedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectPosition(position);
                // Rebinding all rows moves the mark off the previously selected row.
                notifyDataSetChanged();
                listener.onItemSelected(position);
            }
        });
        if (position == selectedPosition) {
            viewHolder.selectedIcon.setImageResource(R.drawable.keyboard_theme_selected);
        } else {

            viewHolder.selectedIcon.setImageResource(R.drawable.bg_transparant);

        }
        // FIT_XY stretches each preview to fill the image view, ignoring its aspect ratio.
        viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        viewHolder.imageView.setImageBitmap(bitmaps.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Does not redraw, so after the adapter is attached the caller must call notifyDataSetChanged,
     * as ThemeFragment does.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
    }
}
