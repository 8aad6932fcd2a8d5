/*
 * Maps a user's search text to a numeric language id. It reads the keyword JSON on each call and
 * picks the keyword column that matches the current system language code. It then returns the id
 * of the first entry whose keyword equals the input. Codes "0", "1" and "2" compare against
 * keywords with their spaces removed, and code "1" also converts the input to traditional Chinese
 * first. Code "3" compares case-insensitively after trimming the input. A result of 0 covers no
 * match, empty input, an unknown language code and an unparseable id alike.
 */
package com.fenrorex.search.util;

import android.content.Context;
import android.text.TextUtils;

import com.fenrorex.bridge.arouterservice.setting.SystemLanguageService;
import com.fenrorex.search.Constant;
import com.fenrorex.search.FileUtils;
import com.fenrorex.search.entity.LanguageKeyWordBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 过滤用户用户输入内容中特殊
 * <p>
 * 词汇
 */
public class FilterUtils {

    /**
     * @param filter 过滤用户输入的内容
     * @return 最终查询的数据库的条件
     */
    public static int filterLanguage(Context context, String filter) {
        // Null or empty input returns 0 before any file is read.
        if (TextUtils.isEmpty(filter)) {
            return 0;
        }
        // The code is compared as a string; any value other than "0" to "3" skips every branch and
        // ends at 0.
        String curLanguage = SystemLanguageService.getSystemLanguage();
        Gson gson = new Gson();
        // The file is read and parsed again on every call; nothing is cached between searches.
        LanguageKeyWordBean languageKeyWordBean = gson.fromJson(FileUtils.getJson(context, Constant
                .SEARCH_LANGUAGE_KEY_FILE_NAME), LanguageKeyWordBean.class);
        List<LanguageKeyWordBean.LanguageBean> languageBeans = languageKeyWordBean.getLanguage();
        if (null != languageBeans) {
            if (curLanguage.equals("0")) {
                for (LanguageKeyWordBean.LanguageBean languageBean : languageBeans) {
                    // A keyword such as "a b" becomes "ab" before comparison, so input typed
                    // without spaces matches, while input "a b" does not, because the filter
                    // itself is never stripped.
                    if (languageBean.getZhSearchKeyword().contains(" ")) {
                        String[] ss = languageBean.getZhSearchKeyword().split(" ");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String s : ss) {
                            stringBuffer.append(s);
                        }
                        // The first matching entry wins; a later entry with the same keyword is
                        // never reached.
                        if (stringBuffer.toString().equals(filter)) {
                            return covertToInt(languageBean.getLanguageId());
                        }
                    } else {
                        if (languageBean.getZhSearchKeyword().equals(filter)) {
                            return covertToInt(languageBean.getLanguageId());
                        }
                    }
                }
            } else if (curLanguage.equals("1")) {
                for (LanguageKeyWordBean.LanguageBean languageBean : languageBeans) {
                    if (languageBean.getKoreaSearchKeyword().contains(" ")) {
                        String[] ss = languageBean.getKoreaSearchKeyword().split(" ");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String s : ss) {
                            stringBuffer.append(s);
                        }
                        // The input is converted again on each loop iteration, once per keyword
                        // compared.
                        if (stringBuffer.toString().equals(ConvertorUtils.convertor2Traditional(filter,context))) {
                            return covertToInt(languageBean.getLanguageId());
                        }
                    } else {
                        if (languageBean.getKoreaSearchKeyword().equals(ConvertorUtils.convertor2Traditional(filter,context))) {
                            return covertToInt(languageBean.getLanguageId());
                        }
                    }
                }

            } else if (curLanguage.equals("2")) {
                for (LanguageKeyWordBean.LanguageBean languageBean : languageBeans) {
                    if (languageBean.getJpSearchKeyword().contains(" ")) {
                        String[] ss = languageBean.getJpSearchKeyword().split(" ");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String s : ss) {
                            stringBuffer.append(s);
                        }
                        if (stringBuffer.toString().equals(filter)) {
                            return covertToInt(languageBean.getLanguageId());
                        }
                    } else {
                        if (languageBean.getJpSearchKeyword().equals(filter)) {
                            return covertToInt(languageBean.getLanguageId());
                        }
                    }
                }

            } else if (curLanguage.equals("3")) {
                for (LanguageKeyWordBean.LanguageBean languageBean : languageBeans) {
                    // Only the input is trimmed, so "Foo " matches a keyword "foo", but a keyword
                    // stored with surrounding spaces never matches.
                    if (languageBean.getEnSearchKeyword().toLowerCase().equals(filter.trim().toLowerCase())) {
                        return covertToInt(languageBean.getLanguageId());
                    }
                }

            }
        }
        // Reached when the list is null, the language code is unknown or no entry matched.
        return 0;
    }

    /**
     * Returns 0 when str is null, empty or not a plain integer, so a malformed id looks the same
     * to callers as no match.
     */
    private static int covertToInt(String str) {
        int id = 0;
        try {
            id = Integer.parseInt(str);
        } catch (Exception e) {

        }
        return id;
    }

}
