/*
 * Runs a channel page's header (back button, city label, rotating search hints, search button)
 * above a horizontal tab strip and a ViewPager of per-tab child fragments. On view creation it
 * sizes the header and shows whatever tabs HomeTabListHelper builds from a null bean. It then
 * requests tab data asynchronously and rebuilds the tab strip and pager adapter through updateTab
 * when the result differs. Tab clicks only move the pager, so every selection passes through
 * changePage, which keeps the strip, the selected-tab fields and tracking in step. Pager scroll
 * state and outside callers drive renderTopBlockAtmosphere, which recolours the header, status bar
 * and search bar and remembers the last style and alpha to skip repeats.
 */
package com.alibaba.pictures.bricks.channel.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.ixtanix.channel.atmosphere.AtmosphereVO
import cn.ixtanix.channel.atmosphere.ChannelTopBlockStyle
import cn.ixtanix.common.uikit.MoTipWithClosePopWindow
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.base.PicturesBaseFragment
import com.alibaba.pictures.bricks.bean.TabExtra
import com.alibaba.pictures.bricks.bean.tab.PageTabBean
import com.alibaba.pictures.bricks.bean.tab.PageTabListBean
import com.alibaba.pictures.bricks.bean.tab.ScrollTitleBean
import com.alibaba.pictures.bricks.channel.request.BricksChannelTabRequest
import com.alibaba.pictures.bricks.channel.request.BricksMergeChannelTabRequest
import com.alibaba.pictures.bricks.fragment.NewChannelFragment
import com.alibaba.pictures.bricks.home.DMHomePageBaseGuideBar
import com.alibaba.pictures.bricks.home.KeyWord
import com.alibaba.pictures.bricks.ui.listener.HomeTopBgListener
import com.alibaba.pictures.bricks.ui.listener.IsRefreshListener
import com.alibaba.pictures.bricks.ui.listener.OnTabClickListener
import com.alibaba.pictures.bricks.ui.pageadapter.TabPagerAdapter
import com.alibaba.pictures.bricks.util.Constants
import com.alibaba.pictures.bricks.util.isHuaweiOrHonor
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.isTppClient
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.DMUpMarqueeView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.bricks.view.tab.HomeTabScrollView
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.common.IRegionChangeListener
import com.alibaba.pictures.cornerstone.common.RegionMo
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.pictures.moimage.MoImageView
import com.youku.arch.v3.util.ColorUtil
import de.greenrobot.event.EventBus
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.CollectionUtils4
import unnamed.DisplayHelper
import unnamed.DoloresRequestBuilder
import unnamed.ErrorLogUtils
import unnamed.ErrorLogger2
import unnamed.HomeTabListHelper
import unnamed.JsonUtils3
import unnamed.LifecycleRunnables
import unnamed.LoginManagerProxy
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy
import unnamed.SearchTracker2
import unnamed.ShapeBuilder
import unnamed.StatusBarUtils2
import com.taobao.movie.android.commonui.widget.IconFontTextView
import unnamed.UtTracker

/**
 * Implements IRegionChangeListener so the city label follows region changes; arguments are read in
 * onCreateView and views are wired in onViewCreated, so members that touch views assume
 * onViewCreated has already run.
 */
class BricksChannelPageTabFragment : PicturesBaseFragment(), IRegionChangeListener {

    // Parameters
    private var mTabExtra: TabExtra? = null
    /**
     * Page type from arguments; compared with Constants.Channel.mergePageType() to choose the
     * request class, the page name and the isMergeCategory flag.
     */
    private var mChannelPageType: String? = null

    /**
     * Non-null only when the host is a BricksChannelPageActivity; otherwise initStatueBar and the
     * back button do nothing.
     */
    private var mActivity: BricksChannelPageActivity? = null
    private var mTitleBar: View? = null
    private var mCityBlock: View? = null
    private var mCityNameTV: TextView? = null
    private var mCityArrow: TextView? = null
    private var mSearchView: LinearLayout? = null
    /**
     * Rotating hint bar; each item view carries its raw keyword string as tag, which search jumps
     * and exposure tracking read from currentView.
     */
    private var mSearchText: DMUpMarqueeView? = null
    private var mSearchBtn: TextView? = null
    private var mSearchBack: BricksIconFontTextView? = null
    private var mViewPager: ViewPager? = null
    /**
     * Tab title strip; its first child is the LinearLayout of tab views that tabExposure walks.
     */
    private var mScrollView: HomeTabScrollView? = null
    // Temp
    var currentAtmosphereVO: AtmosphereVO? = null
    /**
     * Tab beans as last built by HomeTabListHelper; mTabList holds the same beans for the strip
     * and is indexed by pager position.
     */
    private var mHomeTabBeanList: List<PageTabBean>? = ArrayList()
    /**
     * Index of the selected tab, set from the tab extra in updateTab and from changePage; it also
     * supplies the tab_N part of spm values.
     */
    var mCurIndex = 0
    private val mTabList = ArrayList<ScrollTitleBean>()
    private var mPagerAdapter: TabPagerAdapter? = null
    /**
     * False until updateCustomPagePropertiesOnPageShow first runs; from then on each page change
     * pushes page properties itself.
     */
    var canUpdatePageProAfterSelected: Boolean = false
    /**
     * Starts at -1 so the first changePage for any real position passes the duplicate check.
     */
    private var mOldPosition: Int = -1
    /**
     * Tab of the current page; mSelectTab2 is also set as soon as a tab is clicked, before the
     * pager settles, and mOldSelectTab keeps the tab that was selected before the last page
     * change.
     */
    var mSelectTab: PageTabBean? = null
    var mSelectTab2: PageTabBean? = null
    var mOldSelectTab: PageTabBean? = null
    private var pageTopBlock: View? = null
    private var mTabClickListener: OnTabClickListener? = null

    /**
     * Guide bubble anchored to the city label; kept so onPause and the delayed runnable can
     * dismiss it.
     */
    var cityChangeGuidPop: MoTipWithClosePopWindow? = null
    /**
     * Null until onRegionChange receives a region name, then true; judgeIsCityChanged treats null
     * as false.
     */
    var isCityChanged: Boolean? = null

    /**
     * Style and alpha last applied by renderTopBlockAtmosphere; both start null so the first call
     * always repaints.
     */
    var topDisplayStyle: ChannelTopBlockStyle? = null
    var pageTopBlockAlpha: Float? = null
    private var utPageName: String? = null

    /**
     * Read once when the fragment is constructed; every layout and colour branch below uses this
     * snapshot.
     */
    var isPioneerMode: Boolean = isPioneerOpen()

    /**
     * No-op listeners handed to each TabPagerAdapter that updateViewPager creates.
     */
    private val mHomeIsRefreshListener = IsRefreshListener { }

    private val mHomeTopBgListener: HomeTopBgListener = object : HomeTopBgListener {}

    override fun enableUTReport() = true

    /**
     * Worked out from the page type on every call: mergecategory for a merge channel, new_category
     * otherwise.
     */
    override fun getUtPageName(): String? {
        return getPageName(mChannelPageType)
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    /**
     * Page the pager adapter reports as primary; null before the first adapter is set.
     */
    fun getCurFragment(): Fragment? {
        return mPagerAdapter?.primaryFragment
    }

    override fun getLayoutResId() = R.layout.bricks_channel_page_tab_fragment

    /**
     * Order matters: initTab must run before updateTab, which dereferences mScrollView with !!,
     * and updateTab(null) lays out the tabs HomeTabListHelper builds from a null bean before
     * requestTabData can replace them.
     */
    fun initView() {
        // Page Top Block
        pageTopBlock = getRealView()?.findViewById(R.id.bricks_channel_page_top_block)
        // Height is the status bar plus 82dp, as computed by getTopBlockHeight.
        pageTopBlock?.let { it.layoutParams.height = getTopBlockHeight() }
        initTitleBar()
        initStatueBar()
        initTab()
        updateTab(null)
        requestTabData()
    }

    /**
     * For the TPP client the block is always shown; otherwise hiding uses INVISIBLE, so the block
     * keeps its space in the layout.
     */
    fun changeTopBlockVisible(visible: Boolean) {
        if (isTppClient()) {
            pageTopBlock?.visibility = View.VISIBLE
        } else {
            pageTopBlock?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    fun changeTopBlockAlpha(alpha: Float) {
        pageTopBlock?.visibility = View.VISIBLE
        //TODO 这里可以动态变化透明度
    }

    /**
     * Called from onCreateView before the layout is inflated, so initView can already rely on the
     * page type and tab extra.
     */
    private fun initBundle() {
        if (arguments != null) {
            mTabExtra = requireArguments().getParcelable(Constants.Channel.tabExtraKey())
            mChannelPageType = arguments?.getString(Constants.Channel.pageTypeKey())
        }
    }

    @SuppressLint("NewApi")
    private fun initTitleBar() {
        mTitleBar = getRealView()?.findViewById(R.id.channel_header_bar)
        mCityBlock = getRealView()?.findViewById<View>(R.id.title_bar_city_block)
        mCityNameTV = mCityBlock?.findViewById(R.id.title_bar_city)
        mCityArrow = mCityBlock?.findViewById(R.id.title_bar_city_arrow)
        mSearchBack = getRealView()?.findViewById(R.id.channel_header_back)
        mSearchView = getRealView()?.findViewById(R.id.channel_header_search_layout)
        mSearchText = getRealView()?.findViewById(R.id.channel_header_search)
        mSearchBtn = getRealView()?.findViewById(R.id.channel_header_search_btn)

        // The TPP client only resizes the search button; every other client picks sizes by pioneer
        // mode, e.g. a search field 40dp tall with 5dp and 12dp margins in pioneer mode against
        // 32dp with 11dp and 21dp otherwise.
        if (AppEntry.dispatcher.appClientName == APPClient.TPP.clientName) {
            (mSearchBtn?.layoutParams as? LinearLayout.LayoutParams)?.height = AppEntry.router.dpToPxInt(32f)
            (mSearchBtn?.layoutParams as? LinearLayout.LayoutParams)?.setMarginEnd(0)
        } else {
            if (isPioneerMode) {
                mSearchBack?.setText(R.string.iconfont_xf_jiantoubig_zuo)
                mSearchBack?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f)
                (mSearchBack?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                    DisplayHelper.dpToPxInt(5F)
            } else {
                mSearchBack?.setText(R.string.iconfont_zuojiantou_)
                mSearchBack?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                (mSearchBack?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                    DisplayHelper.dpToPxInt(11F)
            }
            mSearchView?.layoutParams?.apply {
                if (isPioneerMode) {
                    height = AppEntry.router.dpToPxInt(40f)
                    (this as? ViewGroup.MarginLayoutParams)?.apply {
                        marginStart = DisplayHelper.dpToPxInt(5F)
                        marginEnd = DisplayHelper.dpToPxInt(12F)
                    }
                } else {
                    height = AppEntry.router.dpToPxInt(32f)
                    (this as? ViewGroup.MarginLayoutParams)?.apply {
                        marginStart = DisplayHelper.dpToPxInt(11F)
                        marginEnd = DisplayHelper.dpToPxInt(21F)
                    }
                }

            }
            (mSearchBtn?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                if (isPioneerMode) {
                    marginEnd = AppEntry.router.dpToPxInt(5f)
                    height = AppEntry.router.dpToPxInt(30f)
                    width = AppEntry.router.dpToPxInt(30f)
                } else {
                    marginEnd = AppEntry.router.dpToPxInt(3f)
                    height = AppEntry.router.dpToPxInt(26f)
                    width = AppEntry.router.dpToPxInt(54f)
                }
            }
            // Header container height: 40dp in pioneer mode, 44dp otherwise.
            getRealView()?.findViewById<View?>(R.id.channel_header_container)?.let { container ->
                container.layoutParams?.let {
                    if (isPioneerMode) {
                        it.height = AppEntry.router.dpToPxInt(40f)
                    } else {
                        it.height = AppEntry.router.dpToPxInt(44f)
                    }
                }
            }
        }

        // Default colours are applied before the hint items below are created, so those items take
        // their text colour from their layout until a later renderSearchBar pass recolours them.
        renderDefaultSearchBar()
        // Hints rotate every 5000ms with a 500ms transition between them.
        mSearchText?.setFlipInterval(5000)
        mSearchText?.setAnimationDuration(500L)

        val viewFlipperList = ArrayList<View>()
        // When getCacheSearchTextData returns null the bar gets an empty item list.
        getCacheSearchTextData()?.let {
            for (word in it) {
                val view = createView(word)
                viewFlipperList.add(view)
            }
        }
        mSearchText?.setItems(viewFlipperList)

        mSearchBack?.setOnClickListener { onBackClick(it) }

        // The label is empty when no user region is known.
        mCityNameTV?.text = RegionInfoProxy.getUserRegion()?.getRegionName() ?: ""
        mCityBlock?.setOnClickListener { onTitleItemClick(it) }
        //显示城市切换浮层
        if (!AppEntry.abGroups.getBoolean(CITY_CHANGE_GUIDE_POP_SHOWED, false)) {
            val popWindow = MoTipWithClosePopWindow(context)
            popWindow.setTips("这里可以切换城市哦～")
            val mArrowWidth = DisplayHelper.dpToPxInt(14F)
            val mArrowHeight = DisplayHelper.dpToPxInt(7F)
            popWindow.configPopArrowStyle(mArrowWidth, mArrowHeight)
            popWindow.configPopHorMargin(41F)
            cityChangeGuidPop = popWindow
            popWindow.showAsDropDownAuto(mCityNameTV, 0F, 0F)
            AppEntry.abGroups.putBoolean(CITY_CHANGE_GUIDE_POP_SHOWED, true)
            // Dismisses the bubble after 5000ms through a runnable tied to the activity lifecycle;
            // onPause also dismisses it.
            LifecycleRunnables.runOnLifecycleDelayed(activity, {
                if (cityChangeGuidPop != null && cityChangeGuidPop!!.isShowing) {
                    cityChangeGuidPop?.dismiss()
                }
            }, 5000L)
        }

        mSearchText?.setOnItemClickListener { position, view -> onSearchClick(position, view) }
        mSearchBtn?.setOnClickListener { onSearchAutoClick(it) }
        SearchTracker2.trackExposure(mSearchBtn)

        // If there is no current item or its tag is not a String, the cast throws and the catch
        // leaves the text empty for the exposure event.
        var currentText = ""
        try {
            currentText = mSearchText?.currentView?.tag as String
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        SearchTracker2.trackExposureWithText(mSearchText, currentText)

        // Search field exposure carries the city name with 市 appended and the preset words
        // serialized to JSON.
        if (null != mSearchView) {
            UtTracker.exposureView(mSearchView).pageName(getPageName(mChannelPageType))
                .spm(getPageName(mChannelPageType), "search", "top")
                .arg("city", RegionInfoProxy.getUserRegion()?.getRegionName() + "市")
                .arg("presetword", AppEntry.eventBus.toJsonString(DMHomePageBaseGuideBar.getPresetWords()))
                .send()
        }
    }

    /**
     * Recolours the city label, the hint items and the search button for an atmosphere; null
     * restores renderDefaultSearchBar. A value equal to currentAtmosphereVO returns at once, and
     * the field is updated before painting so nested calls see the new value.
     */
    private fun renderSearchBar(currentAtmosphereVO: AtmosphereVO? = null) {
        if (this.currentAtmosphereVO == currentAtmosphereVO) {
            return
        }
        this.currentAtmosphereVO = currentAtmosphereVO
        if (currentAtmosphereVO == null) {
            renderDefaultSearchBar()
        } else if (AppEntry.dispatcher.appClientName == APPClient.TPP.clientName) {
            mCityNameTV?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_white))
            mCityArrow?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_white))
            mSearchView?.setBackgroundResource(R.drawable.bricks_guide_search_bg_tpp_style_trans)
            if (null != mSearchText) {
                var i = 0
                val childCount: Int = mSearchText!!.getChildCount()
                while (i < childCount) {
                    val child: View = mSearchText!!.getChildAt(i)
                    val searchText: TextView =
                        (child.findViewById<View>(R.id.channel_search_text) as TextView)
                    searchText.setTextColor(Color.WHITE)
                    i++
                }
            }
            val builder = ShapeBuilder.newInstance()
            val btnBg: Drawable = builder
                .solidColor(Color.WHITE)
                .radius(AppEntry.router.dpToPx(16.0f))
                .build()
            mSearchBtn?.setBackground(btnBg)
            mSearchBtn?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_main_title))
            mSearchBtn?.setText(R.string.damai_channel_search_title)
        } else {
            mCityNameTV?.setTextColor(AppEntry.bridge.getColor(R.color.color_pioneer_primary_black))
            mCityArrow?.setTextColor(AppEntry.bridge.getColor(R.color.color_pioneer_primary_black))
            // Pioneer mode: the search button shows a bold icon-font glyph instead of the title
            // text.
            if (isPioneerMode) {
                mSearchView?.setBackgroundResource(R.drawable.bricks_guide_search_bg_white_pioneer)
                if (null != mSearchText) {
                    var i = 0
                    val childCount: Int = mSearchText!!.getChildCount()
                    while (i < childCount) {
                        val child: View = mSearchText!!.getChildAt(i)
                        val searchText: TextView =
                            (child.findViewById<View>(R.id.channel_search_text) as TextView)
                        searchText.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_assist))
                        i++
                    }
                }
                mSearchBtn?.apply {
                    setBackgroundResource(R.drawable.bricks_top_search_btn_pioneer)
                    setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                    setTypeface(IconFontTextView.referDMIconFont(context))
                    this.paint.isFakeBoldText = true
                    setText(R.string.iconfont_sousuo_pioneer)
                }
            } else {
                mSearchView?.setBackgroundResource(R.drawable.bricks_guide_search_bg_white)
                if (null != mSearchText) {
                    var i = 0
                    val childCount: Int = mSearchText!!.getChildCount()
                    while (i < childCount) {
                        val child: View = mSearchText!!.getChildAt(i)
                        val searchText: TextView =
                            (child.findViewById<View>(R.id.channel_search_text) as TextView)
                        searchText.setTextColor(AppEntry.bridge.parseColor("#e69C9CA5"))
                        i++
                    }
                }
                // Without an atmosphere colour the stock button drawable is used; otherwise a
                // shape with a 15dp radius is filled with the parsed colour, with primary red
                // passed as the default.
                if (currentAtmosphereVO.color == null) {
                    mSearchBtn?.setBackgroundResource(R.drawable.bricks_top_search_btn)
                } else {
                    val builder = ShapeBuilder.newInstance()
                    val btnBg: Drawable = builder
                        .solidColor(
                            AppEntry.bridge.parseColorOrDefault(
                                currentAtmosphereVO.color,
                                AppEntry.bridge.getColor(
                                    R.color.color_bricks_primary_red
                                )
                            )
                        )
                        .radius(AppEntry.router.dpToPx(15f))
                        .build()
                    mSearchBtn?.setBackground(btnBg)
                }
                mSearchBtn?.apply {
                    setTextColor(Color.WHITE)
                    PuHuiTiTextView.applyPuHuiTypeface(this)
                    this.paint.isFakeBoldText = false
                    setText(R.string.damai_channel_search_title)
                }
            }
        }
    }

    /**
     * Look used when no atmosphere applies; called at start-up and through renderSearchBar(null).
     * Besides backgrounds and colours it also sets the button's text size (18dp icon in pioneer
     * mode, 12dp title otherwise), which renderSearchBar never changes.
     */
    private fun renderDefaultSearchBar() {
        if (AppEntry.dispatcher.appClientName == APPClient.TPP.clientName) {
            mSearchView?.setBackgroundResource(R.drawable.bricks_guide_search_bg_tpp_style)
            mSearchBtn?.setBackgroundResource(R.drawable.bricks_guide_bg_search_btn)
        } else {
            if (isPioneerMode) {
                // Huawei and Honor devices get a different pioneer search background.
                mSearchView?.setBackgroundResource(if (isHuaweiOrHonor()) R.drawable.dm_pioneer_search_bg_v2 else R.drawable.bricks_guide_search_bg_pioneer)
                mSearchBtn?.setBackgroundResource(R.drawable.bricks_top_search_btn_pioneer)
            } else {
                mSearchView?.setBackgroundResource(R.drawable.bricks_guide_search_bg)
                mSearchBtn?.setBackgroundResource(R.drawable.bricks_top_search_btn)
            }
        }
        mCityNameTV?.setTextColor(AppEntry.bridge.getColor(R.color.color_pioneer_primary_black))
        mCityArrow?.setTextColor(AppEntry.bridge.getColor(R.color.color_pioneer_primary_black))
        if (null != mSearchText) {
            var i = 0
            val childCount: Int = mSearchText!!.getChildCount()
            while (i < childCount) {
                val child: View = mSearchText!!.getChildAt(i)
                val searchText: TextView =
                    (child.findViewById<View>(R.id.channel_search_text) as TextView)
                if (isPioneerMode) {
                    searchText.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_assist))
                } else {
                    searchText.setTextColor(AppEntry.bridge.parseColor("#e69C9CA5"))
                }
                i++
            }
        }

        mSearchBtn?.apply {
            if (isPioneerMode) {
                setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                setTypeface(IconFontTextView.referDMIconFont(context))
                this.paint.isFakeBoldText = true
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                setText(R.string.iconfont_sousuo_pioneer)
            } else {
                setTextColor(Color.WHITE)
                this.paint.isFakeBoldText = false
                PuHuiTiTextView.applyPuHuiTypeface(this)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setText(R.string.damai_channel_search_title)
            }
        }
    }

    /**
     * Reads cached keywords stored as a JSON array string; a blank cache or a parse failure yields
     * one built-in placeholder keyword, and any other exception is logged and yields null.
     */
    private fun getCacheSearchTextData(): MutableList<KeyWord>? {
        var keyWords: MutableList<KeyWord>? = null
        try {
            val keyWordList = AppEntry.abGroups.getString("search_text_cache_key", "")
            if (!keyWordList.isNullOrEmpty()) {
                keyWords = try {
                    JsonUtils3.parseArrayList(keyWordList, KeyWord::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            if (keyWords == null) {
                keyWords = ArrayList()
                val keyWord = KeyWord()
                keyWord.setKeyword("搜索明星 演出 赛事 场馆")
                keyWords.add(keyWord)
            }
        } catch (e: Exception) {
            AppEntry.deviceInfo.e(e.toString())
            return null
        }
        return keyWords
    }

    fun judgeIsCityChanged(): Boolean {
        return isCityChanged == true
    }

    /**
     * Builds one hint item inflated without a parent. The keyword is rendered as HTML for display,
     * while the tag keeps the raw keyword string that search and tracking read back.
     */
    private fun createView(word: KeyWord): View {
        val layoutInflater = LayoutInflater.from(context)
        val view =
            layoutInflater.inflate(R.layout.bricks_channel_page_bar_text, null)
        val channelSearch = view.findViewById<View>(R.id.channel_search_text) as TextView
        channelSearch.text = Html.fromHtml(word.getKeyword())

        val keyStr = word.labelText
        // The label block shows only when labelText is non-empty; its icon shows only when
        // labelIcon is set as well.
        if (!TextUtils.isEmpty(keyStr)) {
            val tag = view.findViewById<ViewGroup>(R.id.llSearchTag)
            //标签文字
            tag.visibility = View.VISIBLE

            val builder = ShapeBuilder.newInstance()
                .radius(DisplayHelper.dpToPx(3f))
            val labelColor1 = word.labelColor1
            val labelColor2 = word.labelColor2
            // Both colours give a left-to-right gradient, one colour gives a solid fill, and none
            // gives #ff5000; e.g. labelColor1 set with labelColor2 empty takes the second branch
            // with a solid labelColor1.
            if (!TextUtils.isEmpty(labelColor1) && !TextUtils.isEmpty(labelColor2)) {
                builder.gradientColors(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ColorUtil.parseColorSafely(word.labelColor1, "#ff5000"),
                    ColorUtil.parseColorSafely(word.labelColor2, "#ff5000")
                )
            } else if (!TextUtils.isEmpty(word.labelColor1)) {
                builder.solidColor(ColorUtil.parseColorSafely(word.labelColor1, "#ff5000"))
            } else if (!TextUtils.isEmpty(word.labelColor2)) {
                builder.solidColor(ColorUtil.parseColorSafely(word.labelColor2, "#ff5000"))
            } else {
                builder.solidColor(ColorUtil.parseColorSafely("#ff5000"))
            }
            tag.background = builder.build()

            val labelTv = view.findViewById<TextView>(R.id.tvSearchTag)
            labelTv.text = word.labelText

            if (!TextUtils.isEmpty(word.labelIcon)) {
                val labelIcon = view.findViewById<MoImageView>(R.id.ivSearchTag)
                labelIcon.visibility = View.VISIBLE
                labelIcon.setUrl(word.labelIcon)
            }
        }

        view.tag = word.getKeyword()
        return view
    }

    /**
     * Merge channels use BricksMergeChannelTabRequest; others use BricksChannelTabRequest with
     * source 1 in pioneer mode and 0 otherwise, since apply binds only to the else branch. A
     * result arriving after the fragment is detached is dropped, and a failure keeps the tabs
     * already shown.
     */
    fun requestTabData() {
        DoloresRequestBuilder.create(
            if (mChannelPageType == Constants.Channel.mergePageType()) BricksMergeChannelTabRequest() else BricksChannelTabRequest().apply {
                source = if (isPioneerMode) "1" else "0"
            }
        )
            .withContext(context)
            .executeAsync()
            .doOnKTSuccess {
                if (isAdded) {
                    updateTab(it)
                }
            }
            .doOnKTFail { }
    }

    /**
     * Does nothing unless hosted by BricksChannelPageActivity. From Android M the spacer takes the
     * status bar height and the title bar becomes 40dp plus that height, e.g. 120px plus a 72px
     * status bar gives 192px; below M the spacer is gone and the bar stays at 40dp.
     */
    private fun initStatueBar() {
        val spaceView = getRealView()?.findViewById<View?>(R.id.status_bar_space)
        mActivity?.run {
            var dstMainBarHeight = AppEntry.router.dpToPxInt(40f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                spaceView?.let {
                    val statusBarHeight = AppEntry.router.getStatusBarHeight()
                    it.layoutParams.height = statusBarHeight
                    it.visibility = View.VISIBLE
                    dstMainBarHeight = AppEntry.router.dpToPxInt(40f) + statusBarHeight
                }
                StatusBarUtils2.setStatusBarCompat(requireActivity(), true, R.color.black)
                StatusBarUtils2.setStatusBarDarkMode(true, this)
            } else {
                StatusBarUtils2.setStatusBarCompat(requireActivity(), false, R.color.black)
                spaceView?.visibility = View.GONE
                dstMainBarHeight = AppEntry.router.dpToPxInt(40f)
            }
            mTitleBar?.layoutParams?.height = dstMainBarHeight
        }
    }

    private fun initTab() {
        mScrollView = getRealView()?.findViewById(R.id.horScrollView)
        mViewPager = getRealView()?.findViewById(R.id.viewpager)
    }

    /**
     * Rebuilds only when HomeTabListHelper reports a change for this bean and channel kind, so
     * delivering the same data twice does nothing. It clears mTabList, picks mCurIndex from
     * mTabExtra, passes the list to fillReferItems, configures the strip, tracks the city
     * exposure, installs a new pager adapter and reports tab exposure.
     */
    private fun updateTab(bean: PageTabListBean?) {
        if (!HomeTabListHelper.isTabListChanged(bean, isMergeChannel(mChannelPageType))) {
            return
        }
        mTabList.clear()
        mHomeTabBeanList = HomeTabListHelper.getHomeTabList(bean, isMergeChannel(mChannelPageType))
        mCurIndex = HomeTabListHelper.indexOfMatchingTab(mTabExtra, mHomeTabBeanList)
        HomeTabListHelper.fillReferItems(mTabExtra, mHomeTabBeanList)
        mHomeTabBeanList?.let {
            mTabList.addAll(it)
        }
        // Pioneer mode uses font sizes 16 and 18 with a custom typeface pair; otherwise 16 and 20.
        // TAB_BAR_VIEW_HEIGHT of 42f reaches the strip as 42 through toInt.
        mScrollView!!.apply {
            setFontColor(R.color.color_000000, R.color.color_9C9CA5)
                .setTitle(mTabList)
                .setHeight(TAB_BAR_VIEW_HEIGHT.toInt())
                .setDefaultPadding(11)
                .setOnTitleClickListener { onTabItemClick(it) }
            if (this@BricksChannelPageTabFragment.isPioneerMode) {
                setFontSize(16, 18)
                setPioneerMode(this@BricksChannelPageTabFragment.isPioneerMode)
                setFontStyle(PuHuiTiTextView.getTypeface(), Typeface.DEFAULT)
                commit()
            } else {
                setFontSize(16, 20)
                commit()
            }
            selectTitle(mCurIndex)
        }
        // The strip list holds PageTabBean objects typed as ScrollTitleBean, so the cast back
        // works by construction.
        mSelectTab = mTabList[mCurIndex] as PageTabBean
        if (null != mCityBlock) {
            UtTracker.exposure().pageName(getPageName(mChannelPageType))
                .spmInPage("top", "city")
                .arg("titlelabel", mSelectTab?.name ?: "").send()
        }
        updateViewPager(mHomeTabBeanList)
        tabExposure()
    }

    /**
     * Ignores null. Moving the pager to a different position fires onPageSelected, which runs
     * changePage for tracking and selection state.
     */
    fun setSelectTab(tabExtra: TabExtra?) {
        tabExtra ?: return
        this.mTabExtra = tabExtra
        val position = HomeTabListHelper.indexOfMatchingTab(tabExtra, mHomeTabBeanList)
        mScrollView?.selectTitle(position)
        mViewPager?.currentItem = position
    }

    /**
     * Sends one exposure per tab view with spm tab_i matching the view's position; views past
     * mTabList's size are skipped and any exception is only printed.
     */
    private fun tabExposure() {
        try {
            val mLinearLayout = mScrollView?.getChildAt(0) as LinearLayout? ?: return
            var i = 0
            val childCount: Int = mLinearLayout.getChildCount()
            while (i < childCount) {
                val view: View? = mLinearLayout.getChildAt(i)
                if (null != view) {
                    if (mTabList.size > i) {
                        val bean = mTabList[i] as PageTabBean
                        UtTracker.exposureView(view).pageName(getPageName(mChannelPageType))
                            .spm(getPageName(mChannelPageType), "top", "tab_$i")
                            .args("usercode", LoginManagerProxy.getDMUserId())
                            .args(
                                "city",
                                RegionInfoProxy.getUserRegion()?.getRegionName() + "市"
                            )
                            .args("titlelabel", bean.name)
                            .send()
                    }
                }
                i++
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes ViewPager's private mCurItem field by reflection; updateViewPager calls it before
     * setAdapter so the first pages built sit around mCurIndex rather than page 0. Any failure is
     * printed and ignored.
     */
    private fun setViewPaperItem(item: Int) {
        try {
            val c: Class<*> = ViewPager::class.java
            val mCurItem = c.getDeclaredField("mCurItem")
            mCurItem.isAccessible = true
            mCurItem.setInt(mViewPager, item)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skipped for an empty list or a detached fragment, since the adapter needs
     * childFragmentManager; each call installs a new TabPagerAdapter.
     */
    private fun updateViewPager(list: List<PageTabBean>?) {
        if (list.isNullOrEmpty() || !isAdded) {
            return
        }
        setViewPaperItem(mCurIndex)
        mPagerAdapter = TabPagerAdapter(childFragmentManager, list, mHomeTopBgListener, mHomeIsRefreshListener)
        mViewPager?.adapter = mPagerAdapter
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changePage(position)
            }

            // While the pager drags or settles, the header falls back to NORMAL_BLACK_FONT; once
            // idle, the primary page, if it is a NewChannelFragment, is asked to reapply its own
            // top-block style.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    (mPagerAdapter?.primaryFragment as? NewChannelFragment)?.switchRootPageTopBlockStyle()
                } else {
                    renderTopBlockAtmosphere(ChannelTopBlockStyle.NORMAL_BLACK_FONT)
                }
            }
        })
        mViewPager?.currentItem = mCurIndex
    }

    /**
     * Pushes spm (also as spm-url) built from top.tab_<mCurIndex> and the page name, plus the
     * selected tab's name and the merge flag; e.g. tab 2 on a merge page uses top.tab_2 with
     * mergecategory and isMergeCategory 1.
     */
    fun updateCustomPageProperties() {
        UtTracker.apply {
            val properties = HashMap<String, String?>()
            val spm = buildSpm("top.tab_${mCurIndex}", getPageName(mChannelPageType))
            properties["spm"] = spm
            properties["spm-url"] = spm
            properties["titlelabel"] = mSelectTab?.name
            properties["isMergeCategory"] = if (isMergeChannel(mChannelPageType)) "1" else "0"
            updatePageProperties(properties)
        }
    }

    /**
     * Runs once: the first page show pushes properties and sets the flag, after which changePage
     * pushes them on each selection.
     */
    fun updateCustomPagePropertiesOnPageShow() {
        if (!canUpdatePageProAfterSelected) {
            updateCustomPageProperties()
            canUpdatePageProAfterSelected = true
        }
    }

    /**
     * The search bar is re-rendered on every call: the atmosphere is used only with
     * TRANSPARENT_WHITE_FONT, and any other style restores the default bar. The rest repaints only
     * when a non-null style differs from topDisplayStyle or the alpha differs from
     * pageTopBlockAlpha; a null style with a new alpha runs the normal branch and stores null.
     */
    fun renderTopBlockAtmosphere(
        switchStyle: ChannelTopBlockStyle?,
        atmosphereModel: AtmosphereVO? = null,
        alpha: Float = 1.0f
    ) {
        AppEntry.deviceInfo.d(
            "BricksChannelPageTab",
            "switchTopBlockAtmosphere;currentTopDisplayStyle=${topDisplayStyle}->${switchStyle}。0：非沉浸式-黑色字体;1：沉浸式-黑色字体;2：沉浸式-白色字体"
        )
        AppEntry.deviceInfo.d("BricksChannelPageTab::", "renderTopBlockAtmosphere: style=$switchStyle, atmosphereModel=$atmosphereModel, alpha=$alpha, forceUpdate=")
        if (switchStyle == ChannelTopBlockStyle.TRANSPARENT_WHITE_FONT) {
            renderSearchBar(atmosphereModel)
        } else {
            renderSearchBar()
        }
        if ((switchStyle != null && this.topDisplayStyle != switchStyle) || pageTopBlockAlpha != alpha) {
            when (switchStyle) {
                //透明背景，白色字体
                ChannelTopBlockStyle.TRANSPARENT_WHITE_FONT -> {
                    mSearchBack?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_white))
                    mScrollView?.run {
                        val white = R.color.color_bricks_primary_white
                        updateColor(white, white)
                        enableWhite()
                    }
                    // Transparent white style: the block loses its background and status bar dark
                    // mode is cleared.
                    pageTopBlock?.background = null
                    StatusBarUtils2.clearStatusBarDarkMode(activity)
                }
                //透明背景，黑色字体
                ChannelTopBlockStyle.TRANSPARENT_BLACK_FONT -> {
                    mSearchBack?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_back_icon))
                    mCityNameTV?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_back_icon))
                    mCityArrow?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_back_icon))

                    mScrollView?.run {
                        if (this@BricksChannelPageTabFragment.isPioneerMode) {
                            updateColor(R.color.color_pioneer_primary_black, R.color.color_pioneer_tab_title_gray)
                        } else {
                            updateColor(R.color.color_000000, R.color.color_9C9CA5)
                        }
                        enableColor()
                    }
                    // With the TPP client the TPP bar drawable is used whatever the alpha;
                    // otherwise a background appears only at alpha exactly 1, and any other alpha
                    // leaves the block without one.
                    val bg = when {
                        AppEntry.dispatcher.appClientName == APPClient.TPP.clientName -> AppEntry.bridge.getDrawable(R.drawable.bricks_guide_bar_tpp_client)
                        isPioneerMode -> if (alpha == 1F) AppEntry.bridge.getDrawable(R.drawable.bricks_guide_bar_pioneer_color) else null
                        else -> if (alpha == 1F) AppEntry.bridge.getDrawable(R.drawable.bricks_guide_bar) else null
                    }
                    pageTopBlock?.background = bg
                    StatusBarUtils2.setStatusBarDarkMode(true, activity)
                }
                //正常状态
                else -> {
                    mSearchBack?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_back_icon))
                    mCityNameTV?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_back_icon))
                    mCityArrow?.setTextColor(AppEntry.bridge.getColor(R.color.color_bricks_primary_back_icon))

                    mScrollView?.run {
                        if (this@BricksChannelPageTabFragment.isPioneerMode) {
                            updateColor(R.color.color_pioneer_primary_black, R.color.color_pioneer_tab_title_gray)
                        } else {
                            updateColor(R.color.color_000000, R.color.color_9C9CA5)
                        }
                        enableColor()
                    }
                    val bg = when {
                        AppEntry.dispatcher.appClientName == APPClient.TPP.clientName -> AppEntry.bridge.getDrawable(R.drawable.bricks_guide_bar_tpp_client)
                        isPioneerMode -> AppEntry.bridge.getDrawable(R.drawable.bricks_guide_bar_pioneer_color)
                        else -> AppEntry.bridge.getDrawable(R.drawable.bricks_guide_bar)
                    }
                    // Alpha is clamped to 0..1 and scaled to 0..255, e.g. 0.5 gives 127 and 1.3
                    // gives 255.
                    val drawable: Drawable? = bg?.apply {
                        this.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
                    }
                    pageTopBlock?.background = drawable
                    StatusBarUtils2.setStatusBarDarkMode(true, activity)
                }
            }
            // Recorded only after a repaint, so an identical later call is skipped.
            topDisplayStyle = switchStyle
            pageTopBlockAlpha = alpha
        }
    }

    /**
     * Single path for page selection. A repeat of the last position is ignored; otherwise it
     * notifies the tab listener, posts CinemaTabFilterViewHide on the default EventBus, moves the
     * strip, shifts mSelectTab into mOldSelectTab, sends the tab click with tab_<position> and,
     * once enabled, pushes page properties.
     */
    private fun changePage(position: Int) {
        if (mOldPosition == position) return
        mOldPosition = position
        mTabClickListener?.onTabSelect(position)
        EventBus.getDefault().post("CinemaTabFilterViewHide")
        mScrollView?.selectTitle(position)
        mOldSelectTab = mSelectTab
        mSelectTab = mTabList[position] as PageTabBean
        mSelectTab2 = mTabList[position] as PageTabBean
        if (null == mSelectTab) return
        mCurIndex = position
        UtTracker.click().pageName(getPageName(mChannelPageType))
            .spm(getPageName(mChannelPageType), "top", "tab_$mCurIndex")
            .args("usercode", LoginManagerProxy.getDMUserId())
            .args(
                "city",
                RegionInfoProxy.getUserRegion()?.getRegionName() + "市"
            )
            .args("titlelabel", mSelectTab?.name)
            .args("isMergeCategory", if (isMergeChannel(mChannelPageType)) "1" else "0")
            .updateNextSpm(false)
            .send()
        if (canUpdatePageProAfterSelected) {
            updateCustomPageProperties()
        }
    }

    /**
     * City label click: tracks it with the current tab name, then opens city selection.
     */
    private fun onTitleItemClick(view: View) {
        UtTracker.click().pageName(getPageName(mChannelPageType)).spmInPage("top", "city")
            .arg("titlelabel", mSelectTab?.name ?: "").send()
        jumpCitySelected()
    }

    /**
     * The clicked view's tag is its ScrollTitleBean, and a missing tag ends here. Setting
     * currentItem lets the page listener do the rest, and an index outside the list is logged
     * under CMSTAB.
     */
    private fun onTabItemClick(view: View) {
        val bean: ScrollTitleBean = view.tag as ScrollTitleBean? ?: return
        if (null != mViewPager && CollectionUtils4.isNotEmpty(mTabList)) {
            try {
                mSelectTab2 = mTabList[bean.index] as PageTabBean
                mViewPager!!.currentItem = bean.index
            } catch (e: java.lang.Exception) {
                ErrorLogger2.log(e, ErrorLogUtils.buildErrorMessage(e, "TabClick error "), "CMSTAB")
            }
        }
    }

    private fun onBackClick(view: View) {
        mActivity?.finish()
    }

    /**
     * The search button passes true, so the current hint is sent as autowords; a marquee tap
     * passes false and its position is not used.
     */
    private fun onSearchAutoClick(view: View) {
        jumpSearch(true)
    }

    private fun onSearchClick(mType: Int, view: View) {
        jumpSearch(false)
    }

    /**
     * Opens the DMCitySelect action with data set to home and skip set to true.
     */
    private fun jumpCitySelected() {
        val bundle = Bundle()
        bundle.putString("data", "home")
        bundle.putBoolean("skip", true)
        // 城市选择
        AppEntry.session.from(context)
            .withAction("DMCitySelect", INavigator.ActionBizType.DM)
            .withParams(bundle)
            .toPage()
    }

    /**
     * Reads the current hint from the marquee tag, leaving it empty if that fails, and tracks it
     * as a preset search or a text click. It then tracks the search field click and passes the
     * hint as both keywords and describe to the search page; nothing opens once the fragment has
     * no activity.
     */
    private fun jumpSearch(isAuto: Boolean) {
        var currentText = ""
        try {
            currentText = mSearchText?.currentView?.tag as String
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val bundle = Bundle()
        if (isAuto) {
            bundle.putString("autowords", currentText)
            SearchTracker2.trackPresetSearch(currentText)
        } else {
            SearchTracker2.trackSearchTextClick(currentText)
        }

        if (null != mSearchView) {
            UtTracker.clickView(mSearchView)
                .pageName(getPageName(mChannelPageType))
                .spm(getPageName(mChannelPageType), "search", "top")
                .arg("city", RegionInfoProxy.getUserRegion()?.getRegionName() + "市")
                .arg("presetword", AppEntry.eventBus.toJsonString(DMHomePageBaseGuideBar.getPresetWords()))
                .updateNextSpm(true)
                .send()
        }

        bundle.putString("keywords", currentText)
        bundle.putString("describe", currentText)
        activity?.let {
            AppEntry.session.handleUrl(
                it, "damai://V1/SearchMainPage", bundle
            )
        }
    }

    /**
     * The host activity and the arguments are captured before super inflates the layout, so
     * onViewCreated can use them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = activity as? BricksChannelPageActivity
        initBundle()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This registration pairs with the unregistration in onDestroy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        RegionInfoProxy.registerRegionChangeListener(this)
    }

    override fun onDestroy() {
        RegionInfoProxy.unregisterRegionChangeListener(this)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        //城市切换气泡取消
        cityChangeGuidPop?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    /**
     * A null region or name is ignored; otherwise the city is marked as changed and the label
     * shows the new name.
     */
    override fun onRegionChange(region: RegionMo?) {
        region?.regionName?.let {
            isCityChanged = true
            mCityNameTV?.text = it
        }
    }

    companion object {
        private const val CHANNEL_PAGE = "new_category"//频道页面
        private const val MERGER_CHANNEL_PAGE = "mergecategory"//合并频道页面

        private const val CITY_CHANGE_GUIDE_POP_SHOWED = "channel_city_guide_pop_showed"

        /**
         * Decides the request class, the page name and the isMergeCategory tracking flag
         * throughout the class.
         */
        fun isMergeChannel(pageType: String?): Boolean {
            return pageType == Constants.Channel.mergePageType()
        }

        fun getPageName(pageType: String?): String = if (isMergeChannel(pageType)) getMergerChannelPageName() else getDefaultPageName()

        fun getDefaultPageName() = CHANNEL_PAGE

        private fun getMergerChannelPageName() = MERGER_CHANNEL_PAGE

        /**
         * Status bar height plus 82dp; e.g. a 72px status bar with 82dp at 246px gives a 318px
         * block.
         */
        fun getTopBlockHeight(): Int {
            val dstMainBarHeight = AppEntry.router.getStatusBarHeight() + AppEntry.router.dpToPxInt(82f)
            return dstMainBarHeight
        }

        /** The pull-to-refresh header's height: 60dp, its text between 12dp and 18dp of padding. */
        @JvmStatic
        fun getRefreshHeaderHeight(): Int = AppEntry.router.dpToPxInt(60f)

        const val TOP_SEARCH_BAR_VIEW_HEIGHT = 40f

        /**
         * Handed to the tab strip as setHeight(42) in updateTab.
         */
        const val TAB_BAR_VIEW_HEIGHT = 42f

    }
}
