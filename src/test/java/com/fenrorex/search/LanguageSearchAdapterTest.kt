/*
 * Robolectric tests of LanguageSearchAdapter. Rows show the name chosen by the language tag, plus
 * a flag image that is loaded later. Its Filter matches country codes, names and, under Chinese,
 * pinyin, and returns flags sorted by id. Filtering and image loading finish off the test thread,
 * so the helpers poll the main looper until the results arrive.
 */
package com.fenrorex.search

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.fenrorex.universal.entity.flag.Flag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageSearchAdapterTest {

    /**
     * Only the English and Chinese names are set; every other subname_ field stays null.
     */
    private fun flag(id: Int, code: String?, en: String?, zh: String, image: String? = null) = Flag().apply {
        this.id = id
        countryCode = code
        subname_en = en
        subname_zh = zh
        flag = image
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper each time so that results posted
     * from background work are delivered. On timeout, check throws IllegalStateException.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The colour of the top-left pixel, or null when the icon holds no bitmap.
     */
    private fun pixel(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)

    /**
     * Writes an 8×8 PNG of one colour to a temp file and returns its path, for use as Flag.flag.
     */
    private fun png(color: Int) = File.createTempFile("flag", ".png").apply {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    @Test
    fun showsEachLanguageWithItsFlag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listView = ListView(activity)
        activity.setContentView(listView)
        val flags = listOf(flag(1, "GB", "English", "英语", png(Color.RED)), flag(5, "JP", "Japanese", "日语", png(Color.BLUE)))
        val adapter = LanguageSearchAdapter(activity, android.R.layout.activity_list_item,
                android.R.id.icon, android.R.id.text1, "en", flags)
        listView.adapter = adapter
        // Laid out here, the rows are checked before the main looper can deliver any image.
        val size = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY)
        listView.measure(size, size)
        listView.layout(0, 0, 480, 480)

        assertEquals(2, listView.childCount)
        val icons = (0..1).map { listView.getChildAt(it).findViewById<ImageView>(android.R.id.icon) }
        assertEquals(listOf("English", "Japanese"),
                (0..1).map { listView.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() })
        // Both rows start with the same grey placeholder.
        assertEquals(listOf(0xFF9E9E9E.toInt(), 0xFF9E9E9E.toInt()), icons.map { pixel(it) })
        // Red and then blue proves that each image lands in its own row.
        awaitMain { icons.map { pixel(it) } == listOf(Color.RED, Color.BLUE) }
    }

    @Test
    fun namesFollowTheSystemLanguageAndAViewIdOfZeroOrLessTurnsThatViewOff() {
        val context = RuntimeEnvironment.getApplication()
        val flag = Flag().apply {
            subname_en = "en"; subname_zh = "zh"; subname_tw = "tw"; subname_vi = "vi"; subname_ja = "ja"
            subname_ko = "ko"; subname_fr = "fr"; subname_it = "it"; subname_es = "es"; subname_pt = "pt"
            subname_ru = "ru"; subname_nl = "nl"
        }
        // A fresh row built with getView and no recycled view.
        fun row(lang: String, iconViewId: Int, textViewId: Int) = LanguageSearchAdapter(context,
                android.R.layout.activity_list_item, iconViewId, textViewId, lang, listOf(flag))
                .getView(0, null, ListView(context))
        // zh-TW and zh-HK share subname_tw, and an unknown tag such as de-DE falls back to
        // subname_zh.
        val names = mapOf("en" to "en", "zh" to "zh", "zh-TW" to "tw", "zh-HK" to "tw", "vi" to "vi",
                "ja-JP" to "ja", "ko-KR" to "ko", "fr-FR" to "fr", "it-IT" to "it", "es-ES" to "es",
                "pt-PT" to "pt", "ru-RU" to "ru", "nl-NL" to "nl", "de-DE" to "zh")
        for ((lang, name) in names) {
            val view = row(lang, 0, android.R.id.text1)
            assertEquals(lang, name, view.findViewById<TextView>(android.R.id.text1).text.toString())
            // An icon view id of 0 leaves the icon empty.
            assertNull(view.findViewById<ImageView>(android.R.id.icon).drawable)
        }
        // With both ids set to -1, the text view is never filled.
        assertEquals("", row("en", -1, -1).findViewById<TextView>(android.R.id.text1).text.toString())
    }

    private fun LanguageSearchAdapter<Flag>.search(text: String?): List<Int> {
        var done = false
        // The listener runs once the results are delivered through the main looper, so awaitMain
        // must idle it for done to flip.
        filter.filter(text) { done = true }
        awaitMain { done }
        return (0 until count).map { getItem(it)!!.id }
    }

    /**
     * The flags are given out of id order, and flag 12 has no country code or English name.
     */
    private fun adapter(lang: String) = LanguageSearchAdapter(RuntimeEnvironment.getApplication(),
            android.R.layout.activity_list_item, android.R.id.icon, android.R.id.text1, lang,
            listOf(flag(7, "FR", "French", "法语"), flag(1, "GB", "English", "英语"),
                    flag(6, "KP", "Korean", "朝鲜语"), flag(5, "JP", "Japanese", "日语"),
                    flag(12, null, null, "荷兰语")))

    @Test
    fun typingFindsByCountryCodeOrNameSortedById() {
        val adapter = adapter("en")
        assertEquals(listOf(5), adapter.search("Jp"))
        assertEquals(listOf(1), adapter.search("ENG"))
        // A substring match: Japanese and Korean contain "an", while French and English don't.
        assertEquals(listOf(5, 6), adapter.search("an"))
        // Empty and null text both list everything.
        assertEquals(listOf(1, 5, 6, 7, 12), adapter.search(""))
        assertEquals(listOf<Int>(), adapter.search("xyz"))
        assertEquals(listOf(1, 5, 6, 7, 12), adapter.search(null))
    }

    @Test
    fun pinyinFindsChineseNamesOnlyUnderChinese() {
        val adapter = adapter("zh")
        assertEquals(listOf(5), adapter.search("riyu"))
        assertEquals(listOf(1), adapter.search("YING"))
        // 朝 has two readings, so both spellings find 朝鲜语.
        assertEquals(listOf(6), adapter.search("chaoxian"))
        assertEquals(listOf(6), adapter.search("zhaoxian"))
        // Under "en", pinyin isn't tried.
        assertEquals(listOf<Int>(), adapter("en").search("riyu"))
    }

    @Test
    fun aSpokenKeywordShowsItsLanguageForOnePass() {
        // The keyword lookup reads the default locale, as FilterUtilsTest shows, so it is fixed
        // here.
        Locale.setDefault(Locale.ENGLISH)
        val adapter = adapter("en")
        adapter.setRegion(true)
        assertEquals(listOf(1), adapter.search("English"))
        // After the keyword pass, plain name matching is back.
        assertEquals(listOf(5, 6), adapter.search("an"))
    }
}
