/*
 * Hosts the app's five tabbed screens in one container view. Each tab click builds a fresh
 * fragment for its screen and replaces the one in the container, so a screen is rebuilt from
 * scratch on every visit and shows only what it reads back from preferences. The themes screen is
 * shown first.
 */
package com.dravilix.pink.keyboard.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.dravilix.pink.keyboard.R;

public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_themes).setOnClickListener(this);
        findViewById(R.id.tab_fonts).setOnClickListener(this);
        findViewById(R.id.tab_font_size).setOnClickListener(this);
        findViewById(R.id.tab_wallpaper).setOnClickListener(this);
        findViewById(R.id.tab_settings).setOnClickListener(this);
        // On recreation the fragment manager restores the previous fragment by itself, and adding
        // another here would replace the user's tab with themes.
        if (savedInstanceState == null) {
            show(ThemeFragment.newInstance());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_themes:
                show(ThemeFragment.newInstance());
                break;
            case R.id.tab_fonts:
                show(FontFragment.newInstance());
                break;
            case R.id.tab_font_size:
                show(FontSizeFragment.newInstance());
                break;
            case R.id.tab_wallpaper:
                show(WallpaperFragment.newInstance());
                break;
            case R.id.tab_settings:
                show(SettingsFragment.newInstance());
                break;
        }
    }

    private void show(Fragment fragment) {
        // The transaction is not added to the back stack, so Back leaves the activity rather than
        // stepping through tabs. commit runs later on the main looper, which is why the tests idle
        // the looper after each tap before looking up views.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
