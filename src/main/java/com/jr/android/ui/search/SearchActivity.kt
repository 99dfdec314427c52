/*
 * Search entry screen. onInit() builds one tab per site, selects the one given by "id", and loads
 * the history from the "searchKey" preference. start() fetches the hot words once. search() puts
 * the keyword first in the stored history, capped at 20 entries, and opens the results screen for
 * the current site. If that screen returns a keyword, it is put back into the input field. The
 * history is reread on every resume.
 */
package com.jr.android.ui.search

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.feedback.AppUserPrefs
import app.res.model.SearchParams
import app.search.view.HistoryTagClickListener
import app.search.view.SearchHistoryAdapter
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.searchResult.SearchResultActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.alnotia.http.HttpRequest
import org.alnotia.http.JsonUtils
import org.alnotia.http.callback.HttpCallback

/**
 * The search page: a site (tab index in "id": 0 Taobao, 1 JD, 2 PDD, 3 VPH, 4 Suning), the hot words
 * (goods/get_search_tag) and the search history (pref "searchKey", comma-separated, newest first).
 * Searching opens SearchResultActivity; tapping its keyword there brings it back here.
 */
class SearchActivity : BaseActivity() {

    /**
     * The pair order is the tab order. Each pair holds the site code sent in SearchParams and the
     * tab label.
     */
    private val sites = arrayOf("haodanku" to "淘宝", "jd" to "京东", "pdd" to "拼多多", "vph" to "唯品会", "suning" to "苏宁易购")

    /** The selected site's code. */
    var site = "haodanku"

    /** The history shown, newest first. */
    val historyData: MutableList<String> = mutableListOf()

    /**
     * Filled only from a successful hot-word reply; the tag list reads this list by position.
     */
    private val hotWords: MutableList<String> = mutableListOf()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_search

    override fun onInit() {
        // Out-of-range ids are clamped. For example, 7 gives 4 (suning) and -1 gives 0.
        val index = getParams("id", 0).coerceIn(0, sites.size - 1)
        // The site is set here directly as well, since the tab listener also writes it.
        site = sites[index].first
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        sites.forEach { tabs.addTab(tabs.newTab().setText(it.second)) }
        tabs.getTabAt(index)?.select()
        loadHistory()
    }

    override fun onBindListener() {
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        findViewById<View>(R.id.search).setOnClickListener { search(editText().text.toString()) }
        // Both the IME search action and the Enter key start a search. Other actions return false,
        // so they keep their default handling.
        editText().setOnEditorActionListener { v, actionId, event ->
            val enter = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (enter) search(v.text.toString())
            enter
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position indexes into sites, because the tabs were added in that order.
                site = sites[tab.position].first
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        findViewById<TagFlowLayout>(R.id.historyList).setOnTagClickListener(HistoryTagClickListener(this))
        findViewById<TagFlowLayout>(R.id.hotList).setOnTagClickListener { _, position, _ ->
            hotWords.getOrNull(position)?.let { search(it) }
            true
        }
        findViewById<View>(R.id.clearTv).setOnClickListener {
            // Clearing stores an empty string, which loadHistory() splits and filters down to an
            // empty list.
            AppUserPrefs.putValue("searchKey", "")
            loadHistory()
        }
    }

    override fun start() {
        HttpRequest.RequestBuilder(ApiUrls.searchHot)
                .binder(this)
                .enqueue(object : HttpCallback<HotWordsModel>() {
                    override fun onResponse(value: HotWordsModel?) {
                        // Only code 1 counts as success. Any other reply leaves the previous hot
                        // words in place.
                        if (value?.code != 1) return
                        hotWords.clear()
                        // Blank words are dropped before being shown.
                        value.data?.filter { it.isNotBlank() }?.let { hotWords.addAll(it) }
                        showHotWords()
                    }

                    // Failures are ignored; the hot-word section keeps its current state.
                    override fun onFailure(e: Throwable, isNetworkError: Boolean) {}
                })
    }

    override fun onResume() {
        super.onResume()
        // The history is reread from the preference each time the screen returns.
        loadHistory()
    }

    private fun editText(): EditText = findViewById(R.id.searchEdit)

    /** Keeps [text] first in the history and opens its results on the selected site. */
    private fun search(text: String) {
        val keyword = text.trim()
        // Input is trimmed first, so whitespace alone counts as empty.
        if (keyword.isEmpty()) {
            toast("请输入搜索关键词")
            return
        }
        // A keyword containing a comma is searched but not stored, because the comma separates the
        // stored entries.
        if (!keyword.contains(",")) {
            val history = mutableListOf(keyword)
            // Earlier copies of the keyword are removed. For example, stored "b,a,c" with a search
            // for "a" becomes "a,b,c".
            history.addAll(AppUserPrefs.getValue("searchKey", "").split(",").filter { it.isNotEmpty() && it != keyword })
            // Only the newest 20 entries are kept.
            AppUserPrefs.putValue("searchKey", history.take(20).joinToString(","))
        }
        loadHistory()
        val params = SearchParams()
        params.site = site
        params.keyword = keyword
        // The search opens with coupon "0" and no order or sort.
        params.coupon = "0"
        params.order_by = ""
        params.sort = ""
        startActivity(SearchResultActivity::class.java)
                .addParams("data", JsonUtils.parseToJson(params))
                .navigation { resultCode, data ->
                    val back = data?.getCharSequenceExtra("search_content")
                    // The returned text is used only with RESULT_OK and a present extra. The
                    // cursor is then placed at its end.
                    if (resultCode == Activity.RESULT_OK && back != null) {
                        editText().setText(back)
                        editText().setSelection(back.length)
                    }
                }
    }

    private fun loadHistory() {
        historyData.clear()
        // Empty pieces are dropped, so an empty preference gives an empty list.
        historyData.addAll(AppUserPrefs.getValue("searchKey", "").split(",").filter { it.isNotEmpty() })
        findViewById<TagFlowLayout>(R.id.historyList).adapter = SearchHistoryAdapter(this, historyData)
        // The history section is hidden when there is nothing to show.
        findViewById<View>(R.id.historyContainer).visibility = if (historyData.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showHotWords() {
        val list = findViewById<TagFlowLayout>(R.id.hotList)
        list.adapter = object : TagAdapter<String>(hotWords) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                // Inflated with the list as parent but not attached; the flow layout adds the view
                // itself.
                val tv = LayoutInflater.from(this@SearchActivity).inflate(R.layout.item_text, list, false) as TextView
                tv.text = t
                return tv
            }
        }
        // The section is hidden when the reply held no usable words.
        findViewById<View>(R.id.hotContainer).visibility = if (hotWords.isEmpty()) View.GONE else View.VISIBLE
    }

    /** goods/get_search_tag: the hot words. */
    class HotWordsModel {
        /**
         * Only 1 is treated as success in start().
         */
        var code: Int = 0
        var msg: String? = null
        var data: List<String>? = null
    }
}
