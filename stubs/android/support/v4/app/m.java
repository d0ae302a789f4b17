// Stand-in for the Android support library's DialogFragment (short name m in its shipped build);
// each call is handed on to the platform's android.app.DialogFragment.
package android.support.v4.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends DialogFragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** show */
    public void a(q manager, String tag) {
        show(manager.manager, tag);
    }

    /** dismiss */
    public void a() {
        dismiss();
    }

    /** getDialog */
    public Dialog b() {
        return getDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }
}
