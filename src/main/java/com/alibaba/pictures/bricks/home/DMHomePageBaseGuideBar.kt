/*
 * Builds the home-page header bar. It holds a status-bar spacer, a cert-info tag, a flipping
 * search hint and a search button. setSearchText fills the companion-level keyword list and map,
 * which all instances share, and updateSearchText turns them into flipping items. initDefault adds
 * the default hint, and only when it gets an activity does it wire the click handlers and size the
 * status bar and title bar. A click runs the private jumpSearch, which reads the shown item's tag,
 * logs a tracking event and hands a Bundle to the open jumpSearch(Bundle), which does nothing in
 * this class. Subclasses can change the layout and backgrounds through the open resource-ID
 * properties; layoutID is read during construction.
 */
package com.alibaba.pictures.bricks.home

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import cn.ixtanix.uikit.copy.tag.DMCertInfoTagView
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.DMUpMarqueeView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import unnamed.ActionBarHeightHelper
import unnamed.AppEntry
import unnamed.StatusBarUtils2
import unnamed.UtPage
import unnamed.UtTracker

open class DMHomePageBaseGuideBar @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    /**
     * 标题 背景控件
     */
    protected val mTitleBar: View

    private val mStatusBarSpace: View

    /**
     * 授权信息view
     */
    private val mCertInfoView: DMCertInfoTagView

    /**
     * 搜索框背景view
     */
    private var mSearchView: View

    /**
     * 搜索框view
     */
    private var mSearchText: DMUpMarqueeView

    /**
     * 搜索框跳转按钮
     */
    private var mSearchBtn: TextView

    /**
     * Actions by key; only "license" is read here, for the cert-info click and exposure. Set by
     * setTrackInfo.
     */
    var mActions: Map<String, Action>? = null

    /**
     * Stays null until showTransBg is first called.
     */
    var isInTransBgState: Boolean? = null

    open val layoutID: Int
        get() = R.layout.bricks_dm_homepage_base_guide_bar

    open val searchTextViewResID: Int
        get() = R.layout.bricks_dm_channel_page_bar_text

    open val backgroundResID: Int
        get() = R.drawable.bricks_dm_home_guide_bar

    open val searchBarBackgroundResID: Int
        get() = R.drawable.bricks_dm_home_guide_search_bg

    var pioneerEntrance: PioneerEntrance? = null

    init {
        // Attaching to this bar makes the inflated views its children, so the findViewById calls
        // below find them within this bar.
        LayoutInflater.from(context).inflate(layoutID, this, true)

        mTitleBar = findViewById(R.id.homepage_header_bar)
        mStatusBarSpace = findViewById(R.id.status_bar_space)
        mCertInfoView = findViewById(R.id.homepage_header_cert_info)
        mSearchView = findViewById(R.id.homepage_header_search_layout)
        mSearchText = findViewById(R.id.homepage_header_search)
        mSearchBtn = findViewById(R.id.homepage_header_search_btn)

        initView()
    }

    private fun initView() {
        mCertInfoView.setPosition(1)
        // Items flip every 5000 ms, and each flip animates for 500 ms.
        mSearchText.setFlipInterval(5000)
        mSearchText.setAnimationDuration(500)
    }

    companion object {
        /**
         * Companion state is shared by every instance: setSearchText replaces it, and initDefault
         * appends to the list.
         */
        var SEARCH_TEXT_LIST: MutableList<String> = mutableListOf()
            private set
        /**
         * Keyword text to its KeyWord, cleared and rebuilt on each non-empty setSearchText call.
         */
        private val TEXT_MAPPING = hashMapOf<String, KeyWord>()

        /** The preset search texts the guide bar shows in turn. */
        fun getPresetWords(): List<String> = SEARCH_TEXT_LIST
    }

    private fun createView(item: KeyWord): View {
        val itemView = LayoutInflater.from(context).inflate(searchTextViewResID, null)
        // The text is shown as HTML, but the tag keeps the raw keyword, which jumpSearch reads
        // back as the TEXT_MAPPING lookup key.
        itemView.findViewById<TextView>(R.id.channel_search_text).text = Html.fromHtml(item.keyword)
        itemView.tag = item.keyword
        return itemView
    }

    private fun initStateBar(activity: Activity) {
        //定义标题栏高度
        val guideHeight = getHomeGuideHeightHeight(activity)
        // On API 23 and above, the spacer takes the status-bar height and the status bar is set to
        // dark mode; below that, the spacer is hidden. The title bar height is set either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mStatusBarSpace.layoutParams.height = StatusBarUtils2.getStatusBarHeight(activity)
            mStatusBarSpace.visibility = View.VISIBLE
            StatusBarUtils2.setStatusBarCompat(activity, true, R.color.black)
            StatusBarUtils2.setStatusBarDarkMode(true, activity)
        } else {
            StatusBarUtils2.setStatusBarCompat(activity, false, R.color.black)
            mStatusBarSpace.visibility = View.GONE
        }
        mTitleBar.layoutParams.height = guideHeight
        invalidate()
    }

    private fun jumpCertInfo() {
        mActions?.get("license")?.let {
            // 跳转链接
            NavProviderProxy.toUri(context, it)
        }
    }

    private fun jumpSearch(isInSearchButton: Boolean) {
        var currentKeywords = ""
        try {
            // If there is no current view or its tag is not a String, the caught exception leaves
            // the keyword empty, so no KeyWord is found below.
            currentKeywords = mSearchText.currentView.tag as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val keyword = TEXT_MAPPING[currentKeywords]
        val bundle: Bundle = bundleOf(
            Pair("keywords", currentKeywords),
            Pair("describe", currentKeywords)
        )

        val argMap = mutableMapOf<String, String>()
        // Only non-empty KeyWord fields are copied into the tracking params.
        if (keyword != null) {
            if (!keyword.alg.isNullOrEmpty()) {
                argMap["alg"] = keyword.alg
            }
            if (!keyword.comboDispatchSystem.isNullOrEmpty()) {
                argMap["dispatch_system"] = keyword.comboDispatchSystem
            }
            if (!keyword.comboDispatchId.isNullOrEmpty()) {
                argMap["dispatch_id"] = keyword.comboDispatchId
            }
        }

        // The button path adds autowords to the bundle and presetword to the params, then logs
        // "search". The text path logs "searchtext" and adds keyword only when it is non-empty.
        // Both paths then pass the bundle on.
        if (isInSearchButton) {
            // 添加autowords关键字
            bundle.putString("autowords", currentKeywords)
            argMap["presetword"] = currentKeywords
            UtTracker.builder()
                .withEnable(true)
                .event(UtPage.pageName, "top", "search")
                .params(argMap)
                .commit()
        } else {
            if (!currentKeywords.isNullOrEmpty()) {
                argMap["keyword"] = currentKeywords
            }
            UtTracker.builder()
                .withEnable(true)
                .event(UtPage.pageName, "top", "searchtext")
                .params(argMap)
                .commit()
        }
        jumpSearch(bundle)
    }

    private fun updateSearchText() {
        val viewList = mutableListOf<View>()
        // Texts with no mapping entry are skipped, and items keep the list order; for example, a
        // list [a, b] with only b mapped gives one item, b.
        SEARCH_TEXT_LIST.forEach { text ->
            TEXT_MAPPING[text]?.let { viewList.add(createView(it)) }
        }
        mSearchText.setItems(viewList)
    }

    /**
     * The result becomes the title bar height in initStateBar; subclasses may override it.
     */
    open fun getHomeGuideHeightHeight(activity: Activity): Int {
        return ActionBarHeightHelper.getContentTopOffset(activity)
    }

    /**
     * Empty hook, so a search click navigates only if a subclass overrides this.
     */
    open fun jumpSearch(params: Bundle) {
    }

    /**
     * A null map leaves mActions unchanged. Otherwise each action's trackInfo gets spmb before the
     * map is stored, and the license action, if present, is registered for exposure on the cert
     * view.
     */
    open fun setTrackInfo(actions: Map<String, Action>?, spmb: String?) {
        if (actions == null) return
        for (action in actions) {
            action.value.trackInfo.spmb = spmb
        }
        this.mActions = actions
        //做权益汇交互的埋点
        actions["license"]?.let {
            // 曝光
            it.trackInfo?.let {
                UserTrackProviderProxy.expose(mCertInfoView, it)
            }
        }
    }

    open fun setWhiteStyle(isWhite: Boolean) {
        mCertInfoView.setWhiteMode(isWhite)
    }

    /**
     * Gives the height set by initStateBar, or the layout's own value before that runs.
     */
    fun getGuideLayoutHeight(): Int {
        return mTitleBar.layoutParams.height
    }

    /**
     * The transparent state uses fixed transparent and white-search drawables; the normal state
     * uses the overridable resource IDs.
     */
    fun showTransBg(isInTransBg: Boolean) {
        this.isInTransBgState = isInTransBg
        if (isInTransBg) {
            mTitleBar.background = ResourcesCompat.getDrawable(resources, R.drawable.bricks_transparent_bg, null)
            mSearchView.background = ResourcesCompat.getDrawable(resources, R.drawable.bricks_dm_home_guide_search_white_bg, null)
            setWhiteStyle(true)
        } else {
            setWhiteStyle(false)
            mSearchView.background = ResourcesCompat.getDrawable(resources, searchBarBackgroundResID, null)
            mTitleBar.background = ResourcesCompat.getDrawable(resources, backgroundResID, null)
        }
    }

    /**
     * 用于更新外部数据
     */
    open fun setPioneerData(data: PioneerEntrance?) {
        // Only stores the data; this class updates no view from it.
        this.pioneerEntrance = data
    }

    /**
     * A license click both navigates and reports a click event, and the search hint and button
     * both route to jumpSearch with different flags.
     */
    open fun initClickByActivity(activity: Activity) {
        // 授权汇
        mCertInfoView.setOnClickListener {
            jumpCertInfo()
            mActions?.get("license")?.trackInfo?.let {
                UserTrackProviderProxy.click(it, true)
            }
        }
        // 搜索框文字跳转
        mSearchText.setOnItemClickListener { _, _ ->
            jumpSearch(false)
        }
        // 搜索按钮跳转
        mSearchBtn.setOnClickListener {
            jumpSearch(true)
        }

        UtTracker.exposure(mSearchBtn)
            .pageName(UtPage.pageName)
            .spm(UtPage.pageName, "top", "searchtext")
            .params(mutableMapOf<String, String>())
            .expose()
    }

    fun setSearchText(keyword: List<String>, orgList: List<KeyWord>) {
        // An empty keyword list returns early and keeps the earlier map, list and cached JSON.
        if (keyword.isEmpty()) return
        TEXT_MAPPING.clear()
        for (k in orgList) {
            TEXT_MAPPING[k.keyword] = k
        }
        // 记录一份返回的key,用于曝光
        SEARCH_TEXT_LIST.clear()
        SEARCH_TEXT_LIST.addAll(keyword)
        // orgList is saved as a JSON string under search_text_cache_key.
        AppEntry.getAbGroups().putString("search_text_cache_key", JSON.toJSONString(orgList))
        updateSearchText()
    }

    /**
     * A null activity skips the click wiring and status-bar sizing, but the default hint, white
     * mode and search exposure still apply.
     */
    open fun initDefault(activity: FragmentActivity?, isWhiteBg: Boolean) {
        // This entry is appended, if not already present, without clearing the list. The shown
        // items are built from TEXT_MAPPING, so the entry reaches only the presetword exposure below.
        if (!SEARCH_TEXT_LIST.contains("搜索明星 演出 赛事 场馆")) {
            SEARCH_TEXT_LIST.add("搜索明星 演出 赛事 场馆")
        }
        updateSearchText()
        mCertInfoView.setWhiteMode(isWhiteBg)
        activity?.let {
            initClickByActivity(it)
            initStateBar(it)
        }

        val argMap = mutableMapOf<String, String>()
        // The whole list goes in as one JSON array string; for example, a list of a and b gives
        // ["a","b"].
        argMap["presetword"] = JSON.toJSONString(SEARCH_TEXT_LIST)
        UtTracker.exposure(mSearchView)
            .pageName(UtPage.pageName)
            .spm(UtPage.pageName, "top", "search")
            .params(argMap)
            .expose()
    }

    /**
     * Empty hook for subclasses.
     */
    open fun logoutUpdateUI() {
    }
}
