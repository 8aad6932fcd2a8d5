/*
 * Checks that FilterUtils.filterLanguage maps a language name to its flag id only in the column of
 * the default locale's language, and that ConvertorUtils converts between Chinese scripts.
 */
package com.fenrorex.search

import com.fenrorex.search.util.ConvertorUtils
import com.fenrorex.search.util.FilterUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FilterUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Locale.setDefault is global and outlives the test, so every call sets it first.
     */
    private fun find(locale: Locale, text: String?): Int {
        Locale.setDefault(locale)
        return FilterUtils.filterLanguage(context, text)
    }

    @Test
    fun eachSystemLanguageFindsTheIdInItsOwnColumn() {
        assertEquals(1, find(Locale.CHINESE, "英语"))
        assertEquals(2, find(Locale.KOREAN, "중국어간체"))
        assertEquals(5, find(Locale.JAPANESE, "日本語"))
        // Surrounding spaces and letter case are ignored.
        assertEquals(12, find(Locale.ENGLISH, "  dUTCH "))
    }

    @Test
    fun emptyTextUnknownKeywordsAndOtherSystemLanguagesGiveZero() {
        assertEquals(0, find(Locale.ENGLISH, ""))
        assertEquals(0, find(Locale.ENGLISH, "Klingon"))
        // A Chinese system language doesn't look at the English column.
        assertEquals(0, find(Locale.CHINESE, "English"))
        // French is not one of the four codes, so SystemLanguageService gives "-1" and nothing
        // matches.
        assertEquals(0, find(Locale.FRENCH, "French"))
    }

    @Test
    fun convertsBetweenSimplifiedAndTraditionalChinese() {
        assertEquals("簡體中文語言", ConvertorUtils.convertor2Traditional("简体中文语言", context))
        assertEquals("简体中文语言", ConvertorUtils.convertor2Simplified("簡體中文語言", context))
    }
}
