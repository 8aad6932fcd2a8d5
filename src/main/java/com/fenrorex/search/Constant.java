/*
 * Names the JSON file that FilterUtils parses for keyword-to-id mappings.
 */
package com.fenrorex.search;

public class Constant {
    public static final String SEARCH_LANGUAGE_KEY_FILE_NAME = "language_kerword.json";
}
