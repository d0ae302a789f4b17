/*
 * Shows four settings rows and a banner area, and opens LatinIMESettings with a different "which"
 * extra for each row. The fragment is its own click listener, and onClick tells the rows apart by
 * view id. On each view creation it loads a banner into the bottom layout. It also shows an
 * AdClient ad when AdClient.shouldShow allows one.
 */
package com.dravilix.pink.keyboard.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dexati.adclient.AdClient;
import com.dravilix.ads.BannerAds;
import com.dravilix.pink.keyboard.R;

public class SettingsFragment extends Fragment implements View.OnClickListener {


    private RelativeLayout keyBehaviourRow, keyFeedbackRow, wordSuggestionRow, inputModeRow;
    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_keyboard_setting, container, false);
        inputModeRow = view.findViewById(R.id.tableRow_input_mode_settings);
        keyBehaviourRow = view.findViewById(R.id.tableRow_key_behaviour_settings);
        wordSuggestionRow = view.findViewById(R.id.tableRow_word_suggestion_settings);
        keyFeedbackRow = view.findViewById(R.id.tableRow_key_feedback_settings);


        // All four rows share onClick, which branches on the clicked view's id.
        inputModeRow.setOnClickListener(this);
        keyBehaviourRow.setOnClickListener(this);
        wordSuggestionRow.setOnClickListener(this);
        keyFeedbackRow.setOnClickListener(this);

        LinearLayout bottomLayout = view.findViewById(R.id.adViewBottom);
        BannerAds.load(bottomLayout, getActivity());

        // Checked on every view creation, so coming back to this screen can show another ad when
        // shouldShow allows it.
        if (AdClient.shouldShow(getActivity().getApplication()))
            AdClient.show();



        return view;
    }



    @Override
    public void onClick(View view) {

        // The case that matches fills in this intent. An id outside the four rows starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tableRow_key_behaviour_settings:

                // Extra values by row: key behaviour 0, key feedback 1, word suggestion 2, input
                // mode 3.
                intent.putExtra("which", 0);
                intent.setClass(getActivity(), LatinIMESettings.class);
                startActivity(intent);

                break;
            case R.id.tableRow_key_feedback_settings:
                intent.putExtra("which", 1);
                intent.setClass(getActivity(), LatinIMESettings.class);
                startActivity(intent);
                break;
            case R.id.tableRow_word_suggestion_settings:
                intent.putExtra("which", 2);
                intent.setClass(getActivity(), LatinIMESettings.class);
                startActivity(intent);
                break;
            case R.id.tableRow_input_mode_settings:
                intent.putExtra("which", 3);
                intent.setClass(getActivity(), LatinIMESettings.class);
                startActivity(intent);
                break;


        }
    }
}
