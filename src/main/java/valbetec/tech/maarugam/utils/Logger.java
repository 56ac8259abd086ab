/*
 * Thin static wrappers over android.util.Log. info and the two-argument log write with Log.i, and
 * debug writes with Log.d. error, logError and the Throwable log all write with Log.e.
 */
package valbetec.tech.maarugam.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * Logging to android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    public static String makeTag(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so null is never passed on to
        // Log.
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, Throwable t, Object... messages) {
        // The extra values print as one list, so messages "load" and 3 give "[load, 3]", and the
        // stack trace of t follows them.
        Log.e(tag, Arrays.toString(messages), t);
    }

    public static void error(String tag, Throwable t, Object... messages) {
        log(tag, t, messages);
    }

    public static void logError(String tag, Throwable t, Object... messages) {
        log(tag, t, messages);
    }
}
