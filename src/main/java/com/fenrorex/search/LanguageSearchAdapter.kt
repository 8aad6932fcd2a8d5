/*
 * A list adapter for searching flag entries of type T, drawing each row as an icon plus a name in
 * the system language. Filtering runs through one lazily created FlagFilter. On its first run it
 * snapshots the constructor data into originalList, then matches entries by country code, by
 * localized name, or by pinyin for Chinese system languages. When setRegion(true) is called before
 * a run, that run looks up a single language id through FilterUtils instead. publishResults swaps
 * in the matches as mData, sorts them by id and notifies the list.
 */
package com.fenrorex.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrorex.logger.Logger
import com.fenrorex.search.util.FilterUtils
import com.fenrorex.universal.entity.flag.Flag
import com.google.gson.Gson

class LanguageSearchAdapter<T : Flag>(
        private val context: Context,
        private val layoutResId: Int,
        private val iconViewId: Int,
        private val textViewId: Int,
        private val systemLang: String,
        data: List<T>?) : BaseAdapter(), Filterable {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mLock = Any()
    private var mData: List<T>? = data
    private var originalList: List<T>? = null
    private var mFilter: Filter? = null
    private var pinyinList: MutableList<Item>? = null

    init {
        Logger.i("language count : ${mData?.size}")
        initData()
    }

    /**
     * pinyinList is always created, but it is filled only for the three Chinese system languages.
     * For any other language it stays empty, and the filter never reads it then.
     */
    private fun initData() {
        pinyinList = mutableListOf()
        when (systemLang) {
            "zh", "zh-HK", "zh-TW" -> {
            }
            else -> return
        }
        val flagList = mData
        val pinyin4j = PinYin4j()
        if (null != flagList && flagList.isNotEmpty()) {
            for (flag in flagList) {
                // Each entry is built from subname_zh and added in data order. Index i here
                // therefore lines up with index i of originalList, which is copied from the same
                // untouched mData on the first filter run.
                pinyinList!!.add(Item(flag.id, pinyin4j.getPinyin(flag.subname_zh)))
            }
        }
        Logger.i("pinyin count : ${pinyinList?.size}")
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val mConvertView = convertView
                ?: mInflater.inflate(layoutResId, parent, false)
        //文字
        try {
            // A view id of zero or below turns that part of the row off. Each part has its own try
            // block, so a failure in the text does not stop the icon from loading.
            if (textViewId > 0) {
                val textView = mConvertView.findViewById<TextView>(textViewId)
                textView.text = getShowText(getItem(position)) ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //图标
        try {
            if (iconViewId > 0) {
                val iconView: ImageView = mConvertView.findViewById<ImageView>(iconViewId)
                val options = RequestOptions().placeholder(R.mipmap.search_icon_placeholder)
                // thumbnail(0.1f) first shows a copy at a tenth of the size. The placeholder is
                // shown until the load finishes.
                Glide.with(context).load(getItem(position)?.flag).thumbnail(0.1f).apply(options).into(iconView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mConvertView
    }

    override fun getItem(position: Int): T? {
        return mData?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int = mData?.size?:0

    override fun getFilter(): Filter {
        if (null == mFilter) {
            mFilter = FlagFilter()
        }
        return mFilter!!
    }

    /**
     * The flag is read and cleared by the next performFiltering call, so it affects only one
     * filtering run.
     */
    fun setRegion(result: Boolean) {
        val filter: FlagFilter = getFilter() as LanguageSearchAdapter<T>.FlagFilter
        filter.mIsRecogion = result
    }

    /**
     * Both zh-HK and zh-TW use subname_tw. Any language not listed falls back to the simplified
     * Chinese name.
     */
    private fun getShowText(item: T?): String? {
        when (systemLang) {
            "en" -> return item?.subname_en
            "zh" -> return item?.subname_zh
            "zh-TW" -> return item?.subname_tw
            "zh-HK" -> return item?.subname_tw
            "vi" -> return item?.subname_vi
            "ja-JP" -> return item?.subname_ja
            "ko-KR" -> return item?.subname_ko
            "fr-FR" -> return item?.subname_fr
            "it-IT" -> return item?.subname_it
            "es-ES" -> return item?.subname_es
            "pt-PT" -> return item?.subname_pt
            "ru-RU" -> return item?.subname_ru
            "nl-NL" -> return item?.subname_nl
            else -> return item?.subname_zh
        }
    }

    private fun sortResult() {
        // The comparator subtracts ids, which sorts the list in ascending id order.
        mData = mData?.sortedWith(Comparator { flag1, flag2 -> flag1.id - flag2.id })
    }

    private inner class FlagFilter : Filter() {
        var mIsRecogion: Boolean = false
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()
            // 复制一份原始数据
            if (null == originalList) {
                // The snapshot is taken only once, before publishResults has ever replaced mData.
                // Every later search therefore filters the full constructor list, not the previous
                // result.
                synchronized(mLock) {
                    originalList = mData?.toMutableList()
                    Logger.i("original count : ${originalList?.size}")
                }
            }
            //搜索条件为空，恢复原始数据
            if (prefix.isNullOrEmpty()) {

                synchronized(mLock) {
                    // A fresh copy is handed out, so replacing and sorting mData later leaves
                    // originalList unchanged.
                    results.values = originalList?.toMutableList()
                    results.count = originalList?.size?:0
                    Logger.i("input text is null, show all")
                }

            } else {
                //原始数据为空，直接返回
                if (originalList!!.isEmpty()) return results

                // In this mode the input is turned into one language id, and only the first entry
                // with that id is kept.
                if (mIsRecogion) {
                    mIsRecogion = false
                    val languageId = FilterUtils.filterLanguage(context, prefix?.toString())
                    Logger.i("search_module:languageId=$languageId")
                    val newValues = HashSet<T>(1)
                    for (i in originalList!!.indices) {
                        val value = originalList!![i]
                        if (value.id == languageId) {
                            newValues.add(value)
                            Logger.i("search_module:找到相同的languageId")
                            break
                        }
                    }
                    results.count = 1
                    results.values = newValues.toMutableList()
                    Logger.i("search_module:搜索结果=" + Gson().toJson(newValues.toMutableList()))
                } else {
                    //筛选
                    val prefixString = prefix.toString().toLowerCase()
                    val values = originalList ?: return results
                    if (values.isNotEmpty()) {
                        val count = values.size
                        // A HashSet keeps an entry once, even if several of its pinyin readings
                        // match. Because it loses the order, publishResults sorts the result
                        // again.
                        val newValues = HashSet<T>(count)
                        for (i in 0 until count) {
                            val value = values[i]
                            val valueText = getShowText(value)?.toLowerCase()

                            val countryCode = value.countryCode?.toLowerCase()
                            // The check is a substring match on the lowercased country code, not a
                            // prefix match. For example, typing "CN" becomes "cn" and keeps an
                            // entry whose code is "CN" without looking at its name.
                            if ((countryCode?.indexOf(prefixString) ?: -1) != -1) {
                                newValues.add(value)
                                continue
                            }
                            if ((valueText?.indexOf(prefixString) ?: -1) == -1) {
                                // 只有中文才匹配拼音
                                when (systemLang) {
                                    "zh", "zh-HK", "zh-TW" -> {
                                    }
                                    else -> continue
                                }
                                // The loop index i is used directly on pinyinList, which depends
                                // on the order alignment set up in initData.
                                val item = pinyinList?.get(i)
                                val pinyinSet: Set<String>? = item?.value
                                if (null != pinyinSet && pinyinSet.isNotEmpty()) {
                                    for (tmp in pinyinSet) {
                                        val pinyin = tmp.toLowerCase()
                                        if (pinyin.indexOf(prefixString) != -1) {
                                            newValues.add(value)
                                        }
                                    }
                                }
                            } else {
                                //level1 搜索全文
                                newValues.add(value)
                            }
                        }
                        results.values = newValues.toMutableList()
                        results.count = newValues.size
                    }
                }

            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // When the original list is empty, the early return leaves values null. The adapter
            // then keeps showing what it had.
            if (null == results || null == results.values) return
            mData = results.values as MutableList<T>
            // The results come from a HashSet, so this sort restores a stable order by id.
            sortResult()
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                // An empty result is reported as invalidated rather than changed.
                notifyDataSetInvalidated()
            }
        }

    }

    /**
     * Holds a flag id and all pinyin readings of its Chinese name.
     */
    private data class Item(val langId: Int, val value: Set<String>) {}

}
