// Stand-in shared by the ad SDK stand-ins: no real ad serving, no network; see README.md.
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;

/** A full-screen ad placeholder: a Dialog of one solid colour with a "Close" button. */
public final class FullScreenPlaceholder {
    private FullScreenPlaceholder() {
    }

    /** Opens the placeholder; onClose runs when its button closes it (Back does not). */
    public static void open(Activity activity, int color, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            onClose.run();
        });
        dialog.setContentView(close, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
