/*
 * Plain data holder that Gson fills from the keyword JSON: a top-level list under the key
 * "language", each element carrying one id string plus one search keyword per supported language.
 * Field names must match the JSON keys, because Gson maps by field name by default, and a renamed
 * field is silently left null.
 */
package com.fenrorex.search.entity;

import java.util.List;

public class LanguageKeyWordBean {

    /**
     * Null when the JSON lacks this key; FilterUtils checks for that before iterating.
     */
    private List<LanguageBean> language;

    public List<LanguageBean> getLanguage() {
        return language;
    }

    public void setLanguage(List<LanguageBean> language) {
        this.language = language;
    }

    public static class LanguageBean {

        /**
         * Matched case-insensitively against trimmed input, with no space stripping, when the
         * system language code is "3".
         */
        private String enSearchKeyword;
        /**
         * FilterUtils strips spaces from this, the Korea and the zh keyword before an exact
         * comparison, and calls methods on them directly, so each must be non-null in every entry
         * when its language is active.
         */
        private String jpSearchKeyword;
        private String koreaSearchKeyword;
        /**
         * Kept as a string; FilterUtils parses it to an int and falls back to 0 if it is not
         * numeric.
         */
        private String languageId;
        private String zhSearchKeyword;

        public String getEnSearchKeyword() {
            return enSearchKeyword;
        }

        public void setEnSearchKeyword(String enSearchKeyword) {
            this.enSearchKeyword = enSearchKeyword;
        }

        public String getJpSearchKeyword() {
            return jpSearchKeyword;
        }

        public void setJpSearchKeyword(String jpSearchKeyword) {
            this.jpSearchKeyword = jpSearchKeyword;
        }

        public String getKoreaSearchKeyword() {
            return koreaSearchKeyword;
        }

        public void setKoreaSearchKeyword(String koreaSearchKeyword) {
            this.koreaSearchKeyword = koreaSearchKeyword;
        }

        public String getLanguageId() {
            return languageId;
        }

        public void setLanguageId(String languageId) {
            this.languageId = languageId;
        }

        public String getZhSearchKeyword() {
            return zhSearchKeyword;
        }

        public void setZhSearchKeyword(String zhSearchKeyword) {
            this.zhSearchKeyword = zhSearchKeyword;
        }
    }
}
