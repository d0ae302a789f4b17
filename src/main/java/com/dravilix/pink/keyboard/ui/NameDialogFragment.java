/*
 * Shows a modal dialog with a name field that opens with the soft keyboard up and closes only
 * through its done button. Back presses and touches outside the dialog are ignored.
 */
package com.dravilix.pink.keyboard.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dravilix.pink.keyboard.R;

public class NameDialogFragment extends DialogFragment {


    private EditText nameInput;

    private Button doneButton;


    public NameDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.layout_dialog_preview, container);
        nameInput = view.findViewById(R.id.txt_your_name);
        doneButton = view.findViewById(R.id.buttonDialogDone);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        nameInput.requestFocus();
        // Together with the focus request on the name field, this asks for the soft keyboard to
        // show as the dialog opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // With both flags off, back and outside touches do nothing, so only the done button
        // dismisses the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Drops the dialog's title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


}
