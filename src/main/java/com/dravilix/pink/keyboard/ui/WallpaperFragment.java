/*
 * Lets the user pick, add and remove keyboard wallpapers shown as a three-column grid of buttons.
 * The grid list always starts with a default entry and ends with add and remove buttons, and user
 * images sit between them, rebuilt from the saved path list each time the view is created. Picking
 * an image goes out through a system chooser and comes back in onActivityResult, which makes a
 * thumbnail, inserts it into the grid and records the path in KeyboardPrefs. Grid taps reach
 * onItemClick through the adapter's listener, and onItemClick either changes the active wallpaper
 * setting or switches delete mode. The saved path list and the grid hold the same images in
 * opposite order, so removal must translate positions between them.
 */
package com.dravilix.pink.keyboard.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dravilix.pink.keyboard.AppPaths;
import com.dravilix.pink.keyboard.ImageUtil;
import com.dravilix.pink.keyboard.KeyboardPrefs;
import com.dravilix.pink.keyboard.R;
import com.dravilix.pink.keyboard.ThumbnailLoader;

import java.io.File;
import java.util.ArrayList;

public class WallpaperFragment extends Fragment implements ItemClickListener {
    private RecyclerView recyclerView;
    private WallpaperAdapter adapter;
    /**
     * Kept across view recreation and shared by reference with the adapter, so adapter inserts and
     * removals change this same list.
     */
    private ArrayList<WallpaperItem> items = new ArrayList<>();

    public static WallpaperFragment newInstance() {
        return new WallpaperFragment();
    }

    private void showEditNameDialog() {
        NameDialogFragment editNameDialogFragment = new NameDialogFragment();
        editNameDialogFragment.show(getFragmentManager(), "fragment_edit_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Cleared first because the field outlives the view; without this a recreated view would
        // repeat the three fixed entries.
        items.clear();

        WallpaperItem item = new WallpaperItem();
        item.iconResId = R.drawable.btn_default_normal;
        item.label = getString(R.string.default_wallpaper);
        items.add(item);

        WallpaperItem item2 = new WallpaperItem();
        item2.iconResId = R.drawable.btn_add_normal;
        item2.label = getString(R.string.add_wallpaper);
        items.add(item2);

        WallpaperItem item3 = new WallpaperItem();
        item3.iconResId = R.drawable.btn_remove_normal;
        item3.label = getString(R.string.remove_wallpaper);
        items.add(item3);

        recyclerView = root.findViewById(R.id.recycler_view_wallpaper);

        FloatingActionButton fab = root.findViewById(R.id.fab_wallpaper);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditNameDialog();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new WallpaperAdapter(getActivity(), R.layout.row_fontsize, items);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Each saved path is inserted at index 1, so the last saved wallpaper ends up first after
        // the default entry, e.g. saved [a, b, c] gives [default, c, b, a, add, remove].
        ArrayList<String> wallpapers = KeyboardPrefs.getWallpaperPaths(getActivity());
        for (String path : wallpapers) {
            ThumbnailLoader thumbnailLoader = new ThumbnailLoader(getActivity(), 100, 100);
            Bitmap result = thumbnailLoader.load(path, true);
            result = ImageUtil.correctOrientation(path, result);
            adapter.addItem(result, path);
            adapter.notifyDataSetChanged();
        }

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    try {
                        Uri uri = null;
                        if (data != null) {
                            uri = data.getData();
                        }
                        String fileSrc = null;
                        // Content URIs are resolved to a file path through the MediaStore DATA
                        // column; other URIs use their path directly.
                        if(uri != null && "content".equals(uri.getScheme())){
                            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                            cursor.moveToFirst();
                            fileSrc = cursor.getString(0);
                            cursor.close();
                        }else{
                            fileSrc = uri.getPath();
                        }

                        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(getActivity(), 100, 100);
                        Bitmap result = thumbnailLoader.load(fileSrc, true);
                        // An image that yields no thumbnail is dropped here, before anything is
                        // added to the grid or saved.
                        if (result == null) break;
                        result = ImageUtil.correctOrientation(fileSrc, result);
                        adapter.addItem(result, fileSrc);
                        adapter.notifyDataSetChanged();

                        // Appending to the end of the saved list keeps it in the reverse order of
                        // the grid, which the index arithmetic in onItemClick depends on.
                        ArrayList<String> wallpapers = KeyboardPrefs.getWallpaperPaths(getActivity());
                        wallpapers.add(fileSrc);
                        KeyboardPrefs.saveWallpaperPaths(getActivity(), wallpapers);

                        // A newly added image also becomes the active wallpaper right away.
                        KeyboardPrefs.setWallpaperEnabled(getActivity(), true);
                        KeyboardPrefs.setWallpaperPath(getActivity(), fileSrc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    public void openImagePicker() {
        // The output file name is made unique by the current time in milliseconds, inside the
        // app's wallpaper directory.
        Uri resultUri = Uri.fromFile(new File(AppPaths.wallpaperDir, System.currentTimeMillis() + "_image"));

        Intent intent = new Intent();
        intent.setType("image/*");
        // These extras ask the picker for a 3:2 crop scaled to 480 by 321 and written to
        // resultUri; whether they are honoured is up to the app that handles the chooser.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 321);
        intent.setAction(Intent.ACTION_PICK);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 100);
    }

    // Position 0 is the default background; the last two items are the add and remove buttons.
    @Override
    public void onItemClick(int position) {
        // Checks run in this order, so with only the three fixed entries (size 3) position 1
        // equals size - 2 and opens the picker.
        if (position == 0) {
            KeyboardPrefs.setWallpaperEnabled(getActivity(), false);
        } else {
            if (position == adapter.getItemCount() - 2) {
                openImagePicker();
            } else {
                if (position == adapter.getItemCount() - 1) {
                    adapter.enableDeleteMode();
                }else {
                    // In delete mode a tap on a wallpaper removes it, resets the selection to the
                    // default entry and turns the wallpaper off, whichever wallpaper was active.
                    if (adapter.deleteMode) {
                        adapter.setSelectedPosition(0);
                        KeyboardPrefs.setWallpaperEnabled(getActivity(), false);

                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();

                        ArrayList<String> wallpapers = KeyboardPrefs.getWallpaperPaths(getActivity());
                        if (wallpapers.size() > 0) {
                            // Grid position p maps to saved index size - p because the two lists
                            // run in opposite order; with saved [a, b, c], tapping c at position 1
                            // removes index 3 - 1 = 2.
                            wallpapers.remove(wallpapers.size() - position);
                            KeyboardPrefs.saveWallpaperPaths(getActivity(), wallpapers);
                        }
                        // Delete mode ends after one removal, so each removal needs another tap on
                        // the remove button.
                        adapter.disableDeleteMode();
                    } else {
                        // The adapter stored the tapped position before calling this listener, so
                        // the selected path is the tapped item's.
                        String path = adapter.getSelectedPath();
                        if (path != null) {
                            KeyboardPrefs.setWallpaperEnabled(getActivity(), true);
                            KeyboardPrefs.setWallpaperPath(getActivity(), path);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fixed entries use iconResId and label; user wallpapers use thumbnail and path.
     */
    public class WallpaperItem {
        public int iconResId;
        public String label;
        public Bitmap thumbnail;
        public String path;
    }

    public class WallpaperAdapter extends RecyclerView.Adapter {
        private Activity activity;
        /**
         * Starts at -1, which matches no position, so nothing is marked selected until a tap.
         */
        private int selectedPosition = -1;
        /**
         * Read directly by the fragment to decide whether a tap deletes or selects.
         */
        public boolean deleteMode = false;
        private ArrayList<WallpaperItem> items;
        private ItemClickListener listener;

        /**
         * The context is cast to Activity, so passing any other Context fails here.
         */
        public WallpaperAdapter(Context context, int rowId, ArrayList<WallpaperItem> items) {
            this.items = items;
            activity = (Activity) context;
        }

        public WallpaperViewHolder inflateRow(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.row_wallpaper, parent, false);
            return new WallpaperViewHolder(view);
        }

        // New wallpapers are inserted right after the default item.
        public void addItem(Bitmap thumbnail, String path) {
            WallpaperItem item = new WallpaperItem();
            item.thumbnail = thumbnail;
            item.path = path;
            // Index 1 keeps the default entry first and the add and remove buttons last.
            items.add(1, item);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindHolder((WallpaperViewHolder) holder, position);
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public void bindHolder(final WallpaperViewHolder holder, final int position) {
            holder.imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound; selection is stored and all
                    // rows rebound before the listener runs, so the listener can read the
                    // selection.
                    selectPosition(position);
                    notifyDataSetChanged();
                    listener.onItemClick(position);
                }
            });

            if (position == selectedPosition) {
                // The selected marker is drawn only on the default entry and wallpapers, never on
                // the add and remove buttons.
                if (position != items.size() - 1 && position != items.size() - 2) {
                    holder.imageButton.setImageResource(R.drawable.btn_wallpaper_done_selected);
                }else{
                    holder.imageButton.setImageResource(R.drawable.bg_transparant);
                }
            } else {
                holder.imageButton.setImageResource(R.drawable.bg_transparant);
            }

            // Applied after the selection image, so in delete mode the remove icon replaces any
            // selected marker on wallpaper rows.
            if (deleteMode && position != 0 && position != items.size() - 1 && position != items.size() - 2) {
                holder.imageButton.setImageResource(R.drawable.ic_remove);
            }

            holder.imageButton.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageButton.setContentDescription(items.get(position).label);

            // Fixed entries take their drawable resource as background, while wallpapers take
            // their thumbnail bitmap.
            if (position == 0) {
                holder.imageButton.setBackgroundResource(items.get(position).iconResId);
            } else {
                if (position == items.size() - 1 || position == items.size() - 2) {
                    holder.imageButton.setBackgroundResource(items.get(position).iconResId);
                } else {
                    holder.imageButton.setBackground(new BitmapDrawable(items.get(position).thumbnail));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateRow(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class WallpaperViewHolder extends RecyclerView.ViewHolder {
            public ImageButton imageButton;

            public WallpaperViewHolder(View itemView) {
                super(itemView);
                imageButton = itemView.findViewById(R.id.imageWallpaper);
            }
        }

        public String getSelectedPath() {
            // Valid only after a tap has set selectedPosition; the initial -1 is not a list index.
            return items.get(selectedPosition).path;
        }

        public void enableDeleteMode() {
            deleteMode = true;
        }

        public void selectPosition(int position) {
            this.selectedPosition = position;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        public void removeItem(int position) {
            Log.e("Wallpaper", "Item Deleted" + items.get(position).path);
            // Only the list changes here; the caller updates the saved path list itself.
            items.remove(position);
            notifyDataSetChanged();
        }

        public void disableDeleteMode() {
            deleteMode = false;
        }
    }
}
