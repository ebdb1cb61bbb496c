// Stand-in for appcompat's AlertDialog, not served here: the called members, handed on to android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

/**
 * Unlike appcompat's AlertDialog, which is itself a Dialog subclass with many more members, this
 * class only wraps a platform android.app.AlertDialog and offers just dismiss. The window that is
 * really shown is therefore the platform dialog, the one that Robolectric's ShadowAlertDialog
 * reports as the latest alert.
 */
public class AlertDialog {
    private final android.app.AlertDialog dialog;

    private AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context, int themeResId) {
            builder = new android.app.AlertDialog.Builder(context, themeResId);
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog(builder.show());
        }
    }
}
