package com.dravilix.pink.keyboard.ui;

/** Told which grid item the user tapped; each screen implements the one it uses. */
public interface ItemClickListener {
    /**
     * Empty defaults let each screen override only the callback it uses.
     */
    default void onItemSelected(int position) {
    }

    default void onItemClick(int position) {
    }
}
