/*
 * Writes message to the Android log at debug level under the given tag.
 */
package com.selveno.kxcc.utils;

import android.util.Log;

public class LogsUtil {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
