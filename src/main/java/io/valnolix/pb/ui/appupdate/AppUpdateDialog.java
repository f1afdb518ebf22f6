/*
 * Bare Dialog subclass whose only member passes the given context to Dialog.
 */
package io.valnolix.pb.ui.appupdate;

import android.app.Dialog;
import android.content.Context;

public final class AppUpdateDialog extends Dialog {
    public AppUpdateDialog(Context context) {
        super(context);
    }
}
