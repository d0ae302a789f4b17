package com.dravilix.pink.keyboard.ui;

import android.os.Bundle;
import android.support.v4.app.m;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dravilix.pink.keyboard.R;

public class NameDialogFragment extends m {


    private EditText nameInput;

    private Button doneButton;


    public NameDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.layout_dialog_preview, container);
        nameInput = (EditText) view.findViewById(R.id.txt_your_name);
        doneButton = (Button)view.findViewById(R.id.buttonDialogDone);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                a();
            }
        });
        nameInput.requestFocus();
        b().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        b().setCancelable(false);
        b().setCanceledOnTouchOutside(false);
        b().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


}
