/*
 * Drives the home page's top theme header: the views are looked up once the fragment's view
 * exists, then repainted on each setTheme call with either a tab-specific backdrop or a fixed
 * default. A tab's backdrop can be a Lottie animation, a downloaded cover bitmap, a two-stop
 * gradient or a flat color, and the app bar and tab labels are recolored to match. Listeners
 * attached in onViewCreated feed list scroll and pager state into shared fields such as mState,
 * selectedPageIndex and recommendRecyclerView; these pause or resume the animation and toggle the
 * second-floor container. setAnimateValue blends tab label colors while the header crossfades
 * between skins. useLottie stays true until setHasTabs reads the switch, so setHasTabs is expected
 * to run before setTheme.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.tab

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.app.home.activity.splash.IMainPageBringFrontListener
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper
import com.taobao.movie.android.app.oscar.ui.homepage.adapter.HomePagerAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.TopThemeBehavior
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskLottieView
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskView
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLottieSwitchHelper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentBannerHelper
import com.taobao.movie.android.arch.FragmentModule
import com.taobao.movie.android.common.Region.RegionBiz
import com.taobao.movie.android.commonui.widget.Appbar
import com.taobao.movie.android.commonui.widget.MaterialTabLayout
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.uiInfo.PositionTab

import unnamed.BehaviorUtil
import unnamed.BooleanUtil
import unnamed.DensityUtil4
import unnamed.ImageDownloadConfig
import unnamed.ImageScaleUtils
import unnamed.ImmersionStatusBar
import unnamed.Logger
import unnamed.ResourceUtils
import unnamed.UiUtils

class HomeTopThemeModuleImpl(fragment: HomePageListFragment) : FragmentModule<HomePageListFragment>(fragment),
    IMainPageBringFrontListener, HomeTopThemeModule {
    private var topThemeImage: MaskView? = null
    private var topThemeAnimImage: MaskLottieView? = null
    private var topThemeNewcomerImage: ImageView? = null
    private var appbar: Appbar? = null
    private var tabLayout: MaterialTabLayout? = null
    private var topThemeLayer: MaskView? = null
    private var overlayPullDownMaskView: View? = null
    private var overlayTopMaskView: View? = null
    private var overlayHomeTopMaskView: View? = null
    private var overlayRecommendTopGradient: View? = null
    private var overlayRecommendTopMute: View? = null
    private var overlayRecommendTopView: View? = null
    private var topThemeLayout: View? = null
    private var homeTopBackgroundImage: MaskView? = null
    /**
     * Gates the Lottie backdrop in setTheme; replaced by HomeLottieSwitchHelper's value each time
     * setHasTabs runs.
     */
    private var useLottie = true
    private var homeSecondFloorParent: FrameLayout? = null

    // tab栏强制背景色
    private var forceTopBgColor: Int? = null

    private var viewPager: ViewPager? = null

    /**
     * Public state below is written by the listeners and setters in this class and read back by
     * its other methods, so every access is expected on the main thread.
     */
    var animator: Animator? = null
    var behavior: TopThemeBehavior<*>? = null
    var city: String? = null
    var currentPageBackgroundColor: String? = null
    /**
     * Resolved backdrop color of the current page; setTheme sets it from the tab, and the list
     * scroll listener clears it to transparent once the list leaves its top.
     */
    var currentPageColor: Int? = null
    var currentTab: PositionTab? = null
    /**
     * Latest pager scroll state; onPageScrollStateChanged copies the old value into
     * previousScrollState before overwriting it.
     */
    var mPageScrollState = 0
    /**
     * Last RecyclerView scroll state seen by scrollListener; onScrolled returns early while it is
     * idle.
     */
    var mState = 0
    var previousScrollState = 0
    /**
     * Found either by findListView among the pager's direct children or by the scroll listener
     * from whichever list reports a scroll.
     */
    var recommendRecyclerView: RecyclerView? = null
    var selectedIndex = 0
    var selectedPageIndex = 0
    var style: Int? = null
    /**
     * Once set to true by setTabColors it stays true, because no method here resets it.
     */
    var tabHasNullColor = false
    var theme: Int? = null

    var _tabColors: List<Int?>? = null

    /**
     * True only when a list is known and cannot scroll further up; before any list is found it
     * reports false rather than true.
     */
    val isScroll2Top: Boolean
        get() {
            val view = recommendRecyclerView
            return view != null && !view.canScrollVertically(-1)
        }

    /**
     * Waits 100 ms, forces a relayout of the cover image, then downloads the current tab's bitmap
     * again. Attachment is checked both before and after the download because both steps are
     * asynchronous. A failed download leaves the old bitmap in place.
     */
    override fun onMainPageBringFront() {
        // 延迟后重新布局并重新加载背景图
        topThemeImage?.postDelayed({
            if (UiUtils.isFragmentAttached(fragment)) {
                topThemeImage?.let { image ->
                    image.requestLayout()
                    image.invalidate()
                    // Skipped when the tab has no image URL, so only the relayout happens.
                    currentTab?.backgroundImageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        image.post {
                            MoImageDownloader.getInstance().load(url)
                                .download(object : DownloadImgListener<Bitmap> {
                                    override fun onDownloaded(s: String?, source: Bitmap) {
                                        if (UiUtils.isFragmentAttached(fragment)) {
                                            // Scales the bitmap to cover the screen width before
                                            // it is shown, the same way TopThemeImageListener
                                            // does.
                                            ImageScaleUtils.setCoverMatrix(
                                                image, source, DensityUtil4.getScreenWidth()
                                            )
                                            image.setImageBitmap(source)
                                        }
                                    }

                                    override fun onFail(exception: MoImageLoadException, s: String?) {
                                    }
                                })
                        }
                    }
                }
            }
        }, 100L)
    }

    /**
     * Binds every header view by id; any id missing from the layout leaves its field null, and all
     * later calls skip that view through safe calls. Listener registration happens here, so scroll
     * and page tracking starts only after this runs.
     */
    override fun onViewCreated() {
        topThemeImage = findViewById(R.id.imgTheme) as MaskView?
        topThemeAnimImage = findViewById(R.id.imgAnim) as MaskLottieView?
        topThemeLayout = findViewById(R.id.layoutTopTheme)
        topThemeLayer = findViewById(R.id.overlay_top_theme_layer) as MaskView?
        topThemeAnimImage?.let {
            it.setLottieStatisticScene("home_top")
        }
        overlayRecommendTopGradient = findViewById(R.id.overlay_home_top_gradient)
        overlayRecommendTopMute = findViewById(R.id.overlay_home_top_mute)
        overlayRecommendTopView = findViewById(R.id.layout_home_top_theme)
        overlayHomeTopMaskView = findViewById(R.id.overlay_home_top_mask)
        overlayTopMaskView = findViewById(R.id.overlay_top_mask)
        overlayPullDownMaskView = findViewById(R.id.overlay_pull_down_mask)
        homeTopBackgroundImage = findViewById(R.id.home_top_background_image) as MaskView?
        homeSecondFloorParent = findViewById(R.id.second_floor_parent) as FrameLayout?
        appbar = findViewById(R.id.title_bar) as Appbar?
        tabLayout = findViewById(R.id.tab_layout) as MaterialTabLayout?
        viewPager = findViewById(R.id.homePager) as ViewPager?
        behavior = BehaviorUtil.getBehavior(findViewById(R.id.layoutTopTheme)) as TopThemeBehavior<*>?
        behavior?.setScrollListener(scrollListener)
        // This listener only records selectedIndex; the second-floor logic lives in
        // homePageScrollListener on the real pager below.
        behavior?.setOnPageChangeListener(onPageScrollListener)
        viewPager?.addOnPageChangeListener(homePageScrollListener);
        // Makes onMainPageBringFront run when the splash helper brings the main page forward.
        SplashPageHelper.instance.addMainPageBringFrontListener(this)
    }

    /**
     * Spreads one 0..1 alpha across the pull-down mask and the mask views; MaskView takes 0..255,
     * so 0.5f becomes (0.5 * 255).toInt() = 127.
     */
    override fun setAlpha(alpha: Float) {
        overlayPullDownMaskView?.setAlpha(alpha)
        topThemeLayer?.setViewAlpha((alpha * 255).toInt())
        homeTopBackgroundImage?.setViewAlpha((alpha * 255).toInt())
        topThemeImage?.setViewAlpha((alpha * 255).toInt())
        topThemeAnimImage?.setViewAlpha((alpha * 255).toInt())
        // While partly transparent, the Lottie view is given its own current drawable again.
        if (topThemeAnimImage != null && alpha < 1.0f) {
            topThemeAnimImage?.setImageDrawable(topThemeAnimImage?.drawable)
        }
        (if (fragment.isShowSecondFloor && alpha < 1.0f) homeSecondFloorParent else null)?.let {
            it.visibility = View.VISIBLE
            fragment.setHomePullRefreshAnimIsDisplay(false, true)
        }
    }

    /**
     * value picks the target skin (-1 or 0; other values only animate the app bar), position is
     * the transition progress from 0 to 1, and currentPosition is the selected tab index. That
     * index must be valid in the adapter's tab list whenever the list is non-null, because
     * tabs.get is not range-checked.
     */
    fun setAnimateValue(value: Int, position: Float, currentPosition: Int) {

        val adapter = viewPager?.adapter as? HomePagerAdapter
        val tabs = adapter?.currentHomeConfig?.tabs
        val tab = tabs?.get(currentPosition)
        // Tab type 8 switches the dark-skin palette to the quick-video color list.
        val isQuickVideo = tab != null && tab.type == 8
        appbar?.animateTheme(value, position)
        tabLayout?.let { tabLayout ->
            val currentTabTextColor = tabLayout.tabTextColors?.defaultColor
            val videoSelectedColor = if (isQuickVideo) {
                tabLayout.resources.getColorStateList(R.color.color_tab_quick_video_dark_theme)
            } else {
                tabLayout.resources.getColorStateList(R.color.color_tab_home_dark_theme)
            }
            val selectedColor = tabLayout.resources.getColorStateList(R.color.color_tab_home)
            // For value 0 this is the dark default, otherwise the light default; each branch below
            // compares labels against it.
            val videoDefaultColor = if (value == 0) {
                videoSelectedColor.getDefaultColor()
            } else {
                selectedColor.getDefaultColor()
            }

            val videoSelectedSelectedColor = if (value == 0) {
                // 白色皮肤
                getSelectedColor(selectedColor)
            } else {
                // 黑色皮肤
                getSelectedColor(videoSelectedColor)
            }
            // Both branches blend label colors with ColorUtils.blendARGB, so at position 0.25 the
            // color is 25% of the way from colorNormal to colorSelected, channel by channel.
            when (value) {
                -1 -> {

                    // Moving to the dark skin: each label goes from the light palette toward the
                    // dark one, and the selected tab uses each palette's selected-state color.
                    // Labels whose default color already equals the dark default are left
                    // unchanged.
                    if (currentTabTextColor == videoDefaultColor
                        || currentTabTextColor != videoSelectedColor.getDefaultColor() || currentTabTextColor != videoSelectedSelectedColor
                    ) {
                        for (i in 0 ..< tabLayout.getTabCount()) {
                            val tab = tabLayout.getTabAt(i)
                            val tabCustomView_test = tab?.customView
                            if (tabCustomView_test != null) {
                                val tv = tabCustomView_test.findViewById<TextView?>(R.id.txt)
                                if (tv != null) {
                                    tv.setSelected(i == currentPosition)
                                    val colorNormal =
                                        if (tv.isSelected()) getSelectedColor(
                                            selectedColor
                                        ) else selectedColor.getDefaultColor()
                                    val colorSelected =
                                        if (tv.isSelected()) videoSelectedSelectedColor else videoSelectedColor.getDefaultColor()
                                    if (tv.getTextColors().getDefaultColor() != videoSelectedColor.getDefaultColor()) tv.setTextColor(
                                        ColorUtils.blendARGB(
                                            colorNormal, colorSelected, position
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The whole tab layout's color list and the status bar are switched only when
                    // position is exactly 1.0f; until then only the individual labels change.
                    if (position == 1.0f) {
                        tabLayout.setTabTextColors(videoSelectedColor)
                        ImmersionStatusBar.setFragmentStatusBarDark(fragment, false)
                    }
                }

                // Moving to the light skin is the mirror case: only visible labels blend, and
                // labels already at the light default are skipped.
                0 -> {

                    run {
                        if (currentTabTextColor == videoDefaultColor
                            || currentTabTextColor != selectedColor.getDefaultColor() || currentTabTextColor != videoSelectedSelectedColor
                        ) {
                            for (i in 0 ..< tabLayout.getTabCount()) {
                                val tab = tabLayout.getTabAt(i)
                                val tabCustomView_test = tab?.customView
                                if (tabCustomView_test != null) {
                                    val tv = tabCustomView_test.findViewById<TextView?>(R.id.txt)
                                    if (tv != null) {
                                        tv.setSelected(i == currentPosition)
                                        if (tv.getVisibility() == View.VISIBLE) {
                                            val colorNormal =
                                                if (tv.isSelected()) getSelectedColor(
                                                    videoSelectedColor
                                                ) else videoSelectedColor.getDefaultColor()
                                            val colorSelected = if (tv.isSelected())
                                                videoSelectedSelectedColor
                                            else
                                                selectedColor.getDefaultColor()
                                            val color = tv.getTextColors().getDefaultColor()
                                            if (color != selectedColor.getDefaultColor()) {
                                                tv.setTextColor(
                                                    ColorUtils.blendARGB(
                                                        colorNormal, colorSelected, position
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // As above, the final commit needs position to reach exactly 1.0f.
                    if (position == 1.0f) {
                        tabLayout.setTabTextColors(selectedColor)
                        ImmersionStatusBar.setFragmentStatusBarDark(fragment, true)
                    }
                }
            }
        }
    }

    /**
     * Looks for the list among the pager's direct children; if the pager has no children yet, it
     * retries once through post so the pager can add them first.
     */
    override fun setBannerColors(colors: IntArray?) {
        viewPager?.apply {
            if (childCount > 0) {
                findListView(this)
            } else {
                post { findListView(this) }
            }
        }
    }

    /**
     * Paints the top mask and the pull-down mask with the same color; the page listener uses this
     * to force a color on type 8 tabs during swipes.
     */
    override fun setForceTopBgColor(color: Int) {
        forceTopBgColor = color
        Logger.debug("setForceTopBgColor", "setForceTopBgColor: $forceTopBgColor")
        overlayTopMaskView?.setBackgroundColor(color)
        overlayPullDownMaskView?.setBackgroundColor(color)
    }

    /**
     * Refreshes the Lottie switch and rebinds the header views; the newcomer image is looked up
     * only here, so setTheme can hide it only after this has run.
     */
    override fun setHasTabs(hasTabs: Boolean) {
        useLottie = HomeLottieSwitchHelper.getInstance().isLottieDetailEnabled()

        topThemeLayout = findViewById(R.id.layoutTopTheme)
        topThemeImage = findViewById(R.id.imgTheme) as MaskView?

        topThemeAnimImage = (findViewById(R.id.imgAnim) as MaskLottieView?).apply {
            this?.setLottieStatisticScene("home_top")
        }


        topThemeNewcomerImage = findViewById(R.id.iv_theme_bar_newcomer) as ImageView?
        appbar = findViewById(R.id.title_bar) as Appbar?
        tabLayout = findViewById(R.id.tab_layout) as MaterialTabLayout?
    }

    /**
     * Keeps the list and raises tabHasNullColor at the first null entry, stopping the scan there;
     * a null or empty list leaves the flag untouched.
     */
    override fun setTabColors(colors: List<Int?>?) {
        _tabColors = colors
        if (colors != null && colors.isNotEmpty()) {
            // The range (size - 1) + 1 is simply size, so every index is checked.
            for (i in 0..<(colors.size - 1) + 1) {
                if (colors[i] == null) {
                    tabHasNullColor = true
                    return
                }
            }
        }
    }

    /**
     * Records theme and tab, recolors the app bar and labels first, then resets the layer to
     * transparent before choosing a backdrop. Theme -1 builds the backdrop from the tab's fields;
     * any other theme applies the fixed default look.
     */
    override fun setTheme(theme: Int, currentTab: PositionTab?) {
        Logger.info("HomeTopTheme", "theme " + theme + " tab=" + currentTab)
        this.theme = theme
        this.currentTab = currentTab

        updateTabTheme(theme, currentTab)

        currentPageBackgroundColor = currentTab?.backgroundColor
        topThemeLayer?.setBackgroundColor(Color.TRANSPARENT)
        topThemeNewcomerImage?.visibility = View.GONE //这个一直是隐藏的
        when (theme) {
            -1 -> {

                tabLayout?.let {
                    it.setSelectedTabIndicator(null)
                    it.setSelectedTabIndicatorColor(-0x1)
                }
                topThemeNewcomerImage?.visibility = View.GONE //是隐藏的

                val bgLottieUrl = currentTab?.backgroundLottieUrl
                // The view's tag caches the loaded Lottie URL, so the same URL is not fetched
                // twice. On failure the tag is cleared to an empty string, so the next setTheme
                // with that URL loads it again.
                if (!TextUtils.isEmpty(bgLottieUrl) && useLottie) { //有背景Lottie了
                    val tag: Any? = topThemeAnimImage?.getTag()
                    if (tag !is String || !TextUtils.equals(bgLottieUrl, tag)) {
                        bgLottieUrl?.let {
                            topThemeAnimImage?.setAnimationFromUrl(it)
                        }

                        topThemeAnimImage?.setTag(bgLottieUrl)
                        topThemeAnimImage?.setOnLottieFailListener {
                            topThemeAnimImage?.setTag("")
                            topThemeAnimImage?.setVisibility(View.GONE)
                        }
                    }
                    // Playback restarts or continues on every call, even when the URL is
                    // unchanged.
                    topThemeAnimImage?.playAnimation()
                    if (topThemeAnimImage != null) topThemeAnimImage?.setVisibility(View.VISIBLE)
                    overlayRecommendTopView?.let {
                        it.visibility = View.GONE
                    }


                    currentPageBackgroundColor?.takeIf { it.isNotEmpty() }?.let {
                        val color = BooleanUtil.parseColor(
                            it, 0, 1
                        )
                        overlayTopMaskView?.setBackgroundColor(color)
                    }
                } else { //没有背景Lottie
                    // Without a Lottie URL, or with Lottie switched off, any running animation is
                    // cancelled before the view is hidden.
                    if (BooleanUtil.isTrue(topThemeAnimImage?.isAnimating)) topThemeAnimImage?.cancelAnimation()
                    if (topThemeAnimImage != null) topThemeAnimImage?.setVisibility(View.GONE)
                }
                // The image view becomes visible before the download finishes;
                // TopThemeImageListener fills it in later on the view's queue.
                if (!TextUtils.isEmpty(currentTab?.backgroundImageUrl)) {
                    topThemeImage?.let { image ->
                        image.visibility = View.VISIBLE
                        overlayRecommendTopView?.let {
                            it.visibility = View.GONE
                        }


                        currentTab?.backgroundImageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                            MoImageDownloader.getInstance().load(url)
                                .download(TopThemeImageListener(image))
                        }

                        currentPageBackgroundColor?.takeIf { it.isNotEmpty() }?.let {
                            val color =
                                BooleanUtil.parseColor(
                                    it, 0, 1
                                )
                            overlayTopMaskView?.setBackgroundColor(color)
                        }
                    }
                } else {
                    topThemeImage?.visibility = View.GONE
                }

                // The gradient string is split on "-": "A-B" gives top color A and bottom color B,
                // extra parts are ignored, and a single part leaves the layer as it was. This case
                // takes precedence over backgroundColor.
                if (!TextUtils.isEmpty(currentTab?.backgroundGradualColor)) {
                    val strings = currentTab?.backgroundGradualColor?.split("-")
                    strings?.let {
                        if (it.count() > 1) {
                            val orientation = GradientDrawable.Orientation.TOP_BOTTOM
                            try {
                                topThemeLayer?.setVisibility(View.VISIBLE)
                                overlayRecommendTopView?.let {
                                    it.visibility = View.GONE
                                }


                                val topColor = BooleanUtil.parseColor(it[0], 0, 1)
                                val endColor = BooleanUtil.parseColor(it[1], 0, 1)
                                val gd = GradientDrawable(
                                    orientation, intArrayOf(topColor, endColor)
                                )
                                topThemeLayer?.background = gd
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (BooleanUtil.isTrue(currentTab?.backgroundImageUrl?.isNotEmpty())) {
                                    topThemeLayer?.setBackgroundColor(Color.WHITE)
                                }
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(currentTab?.backgroundColor)) { //背景色不为空
                    // Both sub-branches below leave the same parsed color on the top mask and the
                    // pull-down mask and in currentPageColor; they differ only in the order of
                    // those calls.
                    homeTopBackgroundImage?.visibility = View.GONE

                    if (currentTab?.type == 3) {
                        val color = currentTab?.backgroundColor?.let {
                            it.takeIf { it.isNotEmpty() }
                        }
                        color?.let {
                            val finalColor = BooleanUtil.parseColor(it, 0, 1)
                            overlayPullDownMaskView?.setBackgroundColor(finalColor)
                            overlayTopMaskView?.let {
                                it.visibility = View.VISIBLE
                            }

                            overlayRecommendTopView?.let {
                                it.visibility = View.GONE
                            }


                            overlayTopMaskView?.setBackgroundColor(finalColor)
                            currentPageColor = finalColor
                        }
                    } else {
                        val color = currentTab?.backgroundColor?.let {
                            it.takeIf { it.isNotEmpty() }
                        }
                        color?.let { it ->

                            val finalColor = BooleanUtil.parseColor(it, 0, 1)
                            overlayTopMaskView?.let {
                                it.visibility = View.VISIBLE
                            }

                            overlayRecommendTopView?.let {
                                it.visibility = View.GONE
                            }

                            overlayTopMaskView?.setBackgroundColor(finalColor)
                            overlayPullDownMaskView?.setBackgroundColor(finalColor)
                            currentPageColor = finalColor
                        }
                    }
                } else {
                    // 背景色为空，显示背景图
                    homeTopBackgroundImage?.visibility = View.VISIBLE
                    // With neither a color nor an image, the top mask gets a fixed two-color
                    // vertical gradient ending in white; with an image URL it keeps its earlier
                    // background.
                    var finalGS: GradientDrawable? = null
                    if (TextUtils.isEmpty(currentTab?.backgroundImageUrl)) {
                        finalGS =
                            GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                    Color.parseColor("#FFF9FA"), Color.WHITE
                                )
                            )
                        overlayTopMaskView?.background = finalGS // 使用最终的 GradientDrawable 对象
                    }

                }


                ImmersionStatusBar.setFragmentStatusBarDark(fragment, false)
            }


            else -> {

                // Default look for every theme other than -1: fixed gradient mask, cover image
                // hidden but still laid out, animation hidden, and the page color cleared to
                // transparent.
                overlayTopMaskView?.visibility = View.VISIBLE
                homeTopBackgroundImage?.visibility = View.VISIBLE
                overlayRecommendTopView?.visibility = View.GONE
                overlayPullDownMaskView?.setBackgroundColor(Color.TRANSPARENT)
                overlayTopMaskView?.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor("#FFF9FA"), Color.WHITE
                    )
                )
                topThemeImage?.visibility = View.INVISIBLE
                topThemeAnimImage?.visibility = View.GONE
                ImmersionStatusBar.setFragmentStatusBarDark(fragment, true)
                currentPageColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * With no themeColor the default palette for the theme is used. Otherwise the parsed color
     * goes to the app bar and every label, and the search button reuses it when searchButtonColor
     * is empty. Any parse exception falls back to the default palette.
     */
    private fun updateTabTheme(theme: Int, curTab: PositionTab?) {
        val tabColor = curTab?.themeColor
        if (tabColor == null || tabColor.isEmpty()) {
            defaultColorTheme(theme)
        } else {
            try {
                val finalColor = ResourceUtils.parseColorHex(curTab?.themeColor)

                val btnColor = curTab?.searchButtonColor
                val finalBtnColor =
                    if (btnColor == null || btnColor.isEmpty()) finalColor else ResourceUtils.parseColorHex(
                        curTab?.searchButtonColor
                    )

                appbar?.setColorTheme(finalColor, finalBtnColor)

                tabLayout?.apply {
                    for (i in 0..<tabCount) {
                        val tab = getTabAt(i)
                        tab?.customView?.findViewById<TextView?>(R.id.txt)?.setTextColor(finalColor)
                    }
                }
            } catch (e: Exception) {
                Logger.debug(
                    "HomeTopTheme", "updateTabTheme error: " + e.message
                )
                defaultColorTheme(theme)
            }
        }
    }


    /**
     * Pauses the Lottie backdrop while the list moves and resumes it once the list is idle (state
     * 0), but only while the animation view is visible. mState is stored before that check, so
     * onScrolled sees it even when the animation is hidden.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mState = newState
                if (recyclerView.adapter == null || topThemeAnimImage == null || topThemeAnimImage?.visibility != View.VISIBLE) return
                ImageDownloadConfig.getInstance()
                if (newState != 0 && BooleanUtil.isTrue(topThemeAnimImage?.isAnimating)) {
                    topThemeAnimImage?.pauseAnimation()
                }
                if (newState == 0 && !BooleanUtil.isTrue(topThemeAnimImage?.isAnimating)) {
                    topThemeAnimImage?.playAnimation()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recommendRecyclerView = recyclerView
                if (mState == RecyclerView.SCROLL_STATE_IDLE) return

                // Once the list is away from its top, the page color is treated as transparent;
                // scrolling back up does not restore it here.
                if (recyclerView.canScrollVertically(-1)) {
                    currentPageColor = Color.TRANSPARENT
                }

                val styKle = if (HomeEnvironmentBannerHelper.isEnvironmentBannerShown()) -1 else 0

                updateAppbarStyle(styKle)
            }

            private fun updateAppbarStyle(style: Int) {
                appbar?.style
            }
        }

    private val onPageScrollListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                selectedIndex = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    /**
     * On each page change the second floor and pull-refresh animation are first hidden, then
     * reshown from fragment.isShowSecondFloor. Page 0 gets the activity float view refreshed with
     * true and other pages with false; only non-zero pages cache the user's city code.
     */
    private val homePageScrollListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                homeSecondFloorParent?.visibility = View.GONE
                fragment.setHomePullRefreshAnimIsDisplay(false, false)
                if (position != 0) {
                    city = RegionBiz.getUserRegion().cityCode
                    fragment.refreshActivityFloatView(false)
                } else {
                    fragment.refreshActivityFloatView(true)
                }
                homeSecondFloorParent?.run {
                    visibility =
                        if (fragment.isShowSecondFloor) View.VISIBLE else View.GONE
                }
                fragment.setHomePullRefreshAnimIsDisplay(
                    !fragment.isShowSecondFloor, fragment.isShowSecondFloor
                )
                selectedPageIndex = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // On a type 8 tab, the header is forced black while the pager is dragging or settling
            // and turned transparent again when it is idle.
            override fun onPageScrollStateChanged(state: Int) {
                previousScrollState = mPageScrollState
                mPageScrollState = state

                currentTab?.takeIf { it.type == 8 }?.let {
                    setForceTopBgColor(
                        if (state != ViewPager.SCROLL_STATE_IDLE) Color.parseColor("#000000") else Color.TRANSPARENT
                    )
                }
            }
        }

    /**
     * 还原成default theme配置
     */
    private fun defaultColorTheme(theme: Int) {
        // Theme -1 gets the dark tab color list and every other theme gets the light list; labels
        // without a txt view are skipped.
        appbar?.setTheme(theme)
        tabLayout?.apply {
            for (i in 0..<tabCount) {
                val tab = getTabAt(i)
                val tabCustomView = tab?.customView
                if (tabCustomView != null) {
                    val tv = tabCustomView.findViewById<TextView?>(R.id.txt)
                    if (tv != null) {
                        // 通过 ResourcesCompat.getColorStateList 获取 ColorStateList 对象
                        tv.setTextColor(
                            ResourcesCompat.getColorStateList(
                                resources,
                                if (theme == -1) R.color.color_tab_home_dark_theme else R.color.color_tab_home,
                                null
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Only direct children are searched and the first RecyclerView wins; if none is found, the
     * previous recommendRecyclerView is kept.
     */
    private fun findListView(viewPager: ViewPager) {
        // 从上到下 找到listview
        for (i in 0..<viewPager.childCount) {
            val childAt = viewPager.getChildAt(i)
            if (childAt is RecyclerView) {
                recommendRecyclerView = childAt
                break
            }
        }
    }

    /**
     * Returns the color for the selected state, falling back to the list's default color when the
     * list defines no selected entry.
     */
    private fun getSelectedColor(list: ColorStateList): Int {
        return list.getColorForState(
            intArrayOf(android.R.attr.state_selected), list.defaultColor
        )
    }

    /**
     * Applies one color resource to every tab label that has a txt view.
     */
    private fun setTabLayoutColor(@ColorRes id: Int) {
        tabLayout?.apply {
            for (i in 0..<tabCount) {

                val tab = getTabAt(i)
                val tabCustomView = tab?.customView
                if (tabCustomView != null) {
                    val tv = tabCustomView.findViewById<TextView?>(R.id.txt)
                    if (tv != null) {
                        tv.setTextColor(ResourcesCompat.getColorStateList(resources, id, null))
                    }
                }
            }
        }
    }

    /**
     * Paints the mute view solid and the gradient view from the color down to the same color at
     * zero alpha, so the overlay fades out toward the bottom.
     */
    private fun setHomeOverlayColor(color: Int) {
        overlayRecommendTopMute?.setBackgroundColor(color)
        overlayRecommendTopGradient?.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                color, ColorUtils.setAlphaComponent(color, 0)
            )
        )
    }
}
