/*
 * Sends messages to Android's log under one fixed tag shared by every call.
 */
package com.fenrorex.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    /**
     * Writes the message to Android's log at info level.
     */
    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
