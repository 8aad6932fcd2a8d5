/*
 * A plain bean holding one language's record. The adapter and its tests read id, countryCode, flag
 * and the one subname_ field chosen by the display language; any field not set stays null, or 0
 * for id.
 */
package com.fenrorex.universal.entity.flag;

/**
 * A language's flag: its id, country code, flag image (a URL or file path) and its name in each
 * language that LanguageSearchAdapter shows.
 */
public class Flag {

    /**
     * Matches the ids FilterUtils returns for a language keyword: in the tests, 1 is English, 5
     * Japanese and 12 Dutch. Search results are listed in ascending id.
     */
    private int id;
    /**
     * May be null. The tests search it case-insensitively, so "Jp" finds JP.
     */
    private String countryCode;
    /**
     * A file path in the tests, where the adapter loads it into the row's icon after first showing
     * a grey placeholder.
     */
    private String flag;
    /**
     * Shown for "en". The tests leave it null on one flag and expect search to skip that flag
     * rather than fail.
     */
    private String subname_en;
    /**
     * Shown for "zh" and for any language tag the adapter doesn't know, such as de-DE. Under "zh"
     * it is also matched by pinyin.
     */
    private String subname_zh;
    /**
     * Shown for both zh-TW and zh-HK.
     */
    private String subname_tw;
    private String subname_vi;
    private String subname_ja;
    private String subname_ko;
    private String subname_fr;
    private String subname_it;
    private String subname_es;
    private String subname_pt;
    private String subname_ru;
    private String subname_nl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSubname_en() {
        return subname_en;
    }

    public void setSubname_en(String subname_en) {
        this.subname_en = subname_en;
    }

    public String getSubname_zh() {
        return subname_zh;
    }

    public void setSubname_zh(String subname_zh) {
        this.subname_zh = subname_zh;
    }

    public String getSubname_tw() {
        return subname_tw;
    }

    public void setSubname_tw(String subname_tw) {
        this.subname_tw = subname_tw;
    }

    public String getSubname_vi() {
        return subname_vi;
    }

    public void setSubname_vi(String subname_vi) {
        this.subname_vi = subname_vi;
    }

    public String getSubname_ja() {
        return subname_ja;
    }

    public void setSubname_ja(String subname_ja) {
        this.subname_ja = subname_ja;
    }

    public String getSubname_ko() {
        return subname_ko;
    }

    public void setSubname_ko(String subname_ko) {
        this.subname_ko = subname_ko;
    }

    public String getSubname_fr() {
        return subname_fr;
    }

    public void setSubname_fr(String subname_fr) {
        this.subname_fr = subname_fr;
    }

    public String getSubname_it() {
        return subname_it;
    }

    public void setSubname_it(String subname_it) {
        this.subname_it = subname_it;
    }

    public String getSubname_es() {
        return subname_es;
    }

    public void setSubname_es(String subname_es) {
        this.subname_es = subname_es;
    }

    public String getSubname_pt() {
        return subname_pt;
    }

    public void setSubname_pt(String subname_pt) {
        this.subname_pt = subname_pt;
    }

    public String getSubname_ru() {
        return subname_ru;
    }

    public void setSubname_ru(String subname_ru) {
        this.subname_ru = subname_ru;
    }

    public String getSubname_nl() {
        return subname_nl;
    }

    public void setSubname_nl(String subname_nl) {
        this.subname_nl = subname_nl;
    }
}
