/*
 * Static helpers that read system services from a Context or a View. When a service is missing,
 * each check returns false or does nothing, and does not throw.
 */
package valbetec.tech.maarugam.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Network checks, the mobile number rule and the soft keyboard.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network counts only if there is an active one and it reports isConnected; with no
        // active network, as in the no-network test, the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * A 10-digit mobile number; the screens show "+91 " before it.
     */
    public static boolean isValidMobile(String mobile) {
        // matches needs the whole string to be ten digits: "9876543210" passes, while "98111",
        // "+91 9876543210" and null all fail.
        return mobile != null && mobile.matches("\\d{10}");
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Closes the keyboard for the window that holds the given view, found through its
            // window token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
