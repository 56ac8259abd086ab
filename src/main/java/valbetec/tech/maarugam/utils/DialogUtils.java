/*
 * Keeps at most one progress dialog in a static field and builds alerts whose button clicks reach
 * a caller's Handler as Messages, not as callbacks. showProgress always closes any earlier dialog
 * before it opens a new one, and hideProgress can be called any number of times. Because a Handler
 * is used, the caller's click work runs on that Handler's own looper thread.
 */
package valbetec.tech.maarugam.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

/**
 * One progress dialog at a time, and alerts whose buttons send the handler a Message: what 0 for
 * the positive button, 1 for the negative one.
 */
public final class DialogUtils {
    /**
     * Holds the dialog, and with it the dialog's Context, until hideProgress clears it; null means
     * that no dialog is showing.
     */
    private static ProgressDialog progress;

    private DialogUtils() {
    }

    public static void showProgress(Context context) {
        hideProgress();
        // The dialog is indeterminate and not cancelable, so the back key does not close it.
        progress = ProgressDialog.show(context, null, null, true, false);
    }

    public static void hideProgress() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            progress = null;
        }
    }

    public static void showAlert(Context context, String title, String message, String positive, String negative,
                                 final Handler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, reply(handler, 0));
        // A null negative label gives a one-button alert, such as an OK-only notice.
        if (negative != null) {
            builder.setNegativeButton(negative, reply(handler, 1));
        }
        builder.show();
    }

    private static DialogInterface.OnClickListener reply(final Handler handler, final int what) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (handler != null) {
                    handler.sendEmptyMessage(what);
                }
            }
        };
    }
}
