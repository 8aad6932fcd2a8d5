/*
 * Turns the JVM default locale's language into a code string, so a change made through
 * Locale.setDefault takes effect on the next call.
 */
package com.fenrorex.bridge.arouterservice.setting;

import java.util.Locale;

public class SystemLanguageService {

    /**
     * The system's language as FilterUtils reads it: "0" Chinese, "1" Korean, "2" Japanese,
     * "3" English, "-1" any other language.
     */
    public static String getSystemLanguage() {
        // Only the language subtag counts, so zh-TW and zh-CN both give "zh" and then "0".
        switch (Locale.getDefault().getLanguage()) {
            case "zh":
                return "0";
            case "ko":
                return "1";
            case "ja":
                return "2";
            case "en":
                return "3";
            default:
                return "-1";
        }
    }
}
