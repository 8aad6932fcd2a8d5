/*
 * Reads a text asset whole into one string, for callers that parse it as JSON.
 */
package com.fenrorex.search;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Returns the UTF-8 text of the named file in the module's assets.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with nothing between them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only printed: the caller gets whatever was read,
            // which is an empty string if the open failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
