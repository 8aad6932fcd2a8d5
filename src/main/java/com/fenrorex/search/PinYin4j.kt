/*
 * Expands Chinese text into all of its toneless lowercase pinyin spellings, so that typed pinyin
 * can be matched against it.
 */
package com.fenrorex.search

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

class PinYin4j {

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        // WITH_V writes ü as v.
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * Every pinyin reading of the text, one string per combination of the readings of its
     * polyphonic characters. Characters without a reading stay as they are.
     */
    fun getPinyin(src: String): Set<String> {
        var result = setOf("")
        for (c in src) {
            val readings = PinyinHelper.toHanyuPinyinStringArray(c, format)?.toSet() ?: setOf(c.toString())
            // Each character multiplies the set. For 朝鲜, {""} becomes {zhao, chao} after 朝, and
            // then each gains xian after 鲜, whose readings differ only in tone and so merge in
            // toSet. An empty src gives a set holding one empty string.
            result = result.flatMap { prefix -> readings.map { prefix + it } }.toSet()
        }
        return result
    }
}
