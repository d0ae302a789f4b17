// Stand-in for the Android design library's Snackbar: it shows the message as a platform Toast,
// which has no action button.
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    /** A duration of 0 is the library's LENGTH_LONG. */
    public static Snackbar make(View view, int resId, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), resId,
                duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    /** A Toast shows no action. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        return this;
    }

    public void show() {
        toast.show();
    }
}
