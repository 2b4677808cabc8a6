/*
 * Drives the home page's top tab strip and ViewPager from an IHomeConfig. onReceiveData drops a
 * config whose JSON hash matches the last one and passes any other config to setupPager.
 * setupPager normalizes the tab list, feeds HomePagerAdapter, and then either hides the TabLayout
 * for a single tab or builds each tab's custom view, images, badge, exposure tracking and
 * listeners. After that, HomeTabSelectListener and the page change listener restyle tabs, remember
 * shown badges, track clicks and switch page style for the type 8 tab. getTheme turns a tab's
 * background fields into 0 or -1 for HomeTopThemeModule and the text colors.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.tab

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.ut.DogCat
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.homepage.adapter.HomePagerAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.NestScrollBehavior
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.TopThemeBehavior
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentBannerHelper
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.ViewStyleChangeHelper
import com.taobao.movie.android.arch.FragmentModule
import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.commonui.widget.MaterialTabLayout
import com.taobao.movie.android.commonui.widget.PullRefreshView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.uiInfo.IHomeConfig
import com.taobao.movie.android.integration.oscar.uiInfo.PositionTab
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.MovieCacheSet
import unnamed.AppEntry
import unnamed.BehaviorUtil
import unnamed.BooleanUtil
import unnamed.DensityUtil4
import unnamed.ExposureUtils2
import unnamed.ImageLoader2
import unnamed.Logger4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TrackEventBuilder
import unnamed.UtTracker

/**
 * Adapter, listeners, lastIndex and the pending type persist across setupPager calls. homeConfig
 * and currentTab are replaced by each new config.
 */
class PagerModuleImpl(fragment: HomePageListFragment) : FragmentModule<HomePageListFragment>(fragment), PagerModule {
    private var pagerAdapter //父子Fragement
            : HomePagerAdapter? = null
    var currentTab //当前tab
            : PositionTab? = null

    var paddingTop = 0
    var homeConfig //保存一份数据源
            : IHomeConfig? = null
    private var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var onPageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Null until the first config arrives, so the first onReceiveData always reaches setupPager;
     * after that it holds the hash of the last accepted config's JSON string.
     */
    var currentHomeDataHashCode: Int? = null
    var type = -1 // 跳转到type所对应的ITEM
    /**
     * Written by HomeTabSelectListener.onTabUnselected with whatever tab was just left.
     */
    var unselectedTab: TabLayout.Tab? = null
    private var lastIndex = -1 // 记录上次选中项
    var lastHomePageTabsSize = 0 // 上次记录的tab数量
    var mQuickVideoTabIndex = -1 //视频tab位置
    var behavior // 背景替换behaviour
            : TopThemeBehavior<*>? = null

    /**
     * Keeps currentTab when a tab with the same id is still present. Otherwise, or when currentTab
     * is null, it switches to the first type 3 tab, or to null if there is none. Returns true
     * whenever a reset happened, including the null case; setupPager ignores the result.
     */
    private fun checkAndResetCurrentTab(homeConfig: IHomeConfig): Boolean {
        var isReset = true
        val tabs = homeConfig.tabs
        if (tabs != null) {
            for (_tab in tabs) {
                if (currentTab != null) {
                    if (_tab.id == currentTab!!.id) {
                        isReset = false
                    }
                }
            }
        }
        if (currentTab == null || isReset) {
            val themeTabs = homeConfig.tabs
            var currentTabTemp: PositionTab? = null
            if (themeTabs != null) {
                for (_tab in themeTabs) {
                    if (_tab.type == 3) {
                        currentTabTemp = _tab
                        break
                    }
                }
            }
            currentTab = currentTabTemp
        }
        return isReset
    }

    /**
     * 查找主题类型的tab
     */
    private fun getThemePositionTab(): PositionTab? {
        // Reads the stored homeConfig, so the result reflects whichever config setupPager or
        // setRefreshData stored last.
        return homeConfig?.tabs?.firstOrNull { it.type == 3 }
    }

    /**
     * 根据type跳转到相应item
     *
     * @param type
     */
    private fun jump2Item(type: Int) {
        // Looks the type up in the adapter's own config, so the index matches the pages the
        // adapter actually has. The first tab with that type wins. A missing adapter, config or
        // type leaves the selection untouched, and the switch happens without smooth scrolling.
        if (pagerAdapter == null) {
            return
        }
        val fragmentAdapter = pagerAdapter?.currentHomeConfig
        if (fragmentAdapter == null) {
            return
        }
        val tabs = fragmentAdapter.tabs
        var index = -1
        if (tabs != null) {
            for (i in tabs.indices) {
                if (tabs[i].type == type) {
                    index = i
                    break
                }
            }
        }
        if (index == -1) {
            return
        }
        if (fragment.homePager != null) {
            fragment.homePager.setCurrentItem(index, false)
        }
    }

    /**
     * 背景相关字段都为空时视为无主题
     */
    private fun noTheme(positionTab: PositionTab?): Boolean {
        // A null tab counts as unthemed, because each safe call yields null and
        // TextUtils.isEmpty(null) is true.
        return TextUtils.isEmpty(positionTab?.backgroundLottieUrl)
                && TextUtils.isEmpty(positionTab?.backgroundImageUrl)
                && TextUtils.isEmpty(positionTab?.backgroundGradualColor)
                && TextUtils.isEmpty(positionTab?.backgroundColor)
    }

    /**
     * Edits c.tabs in place (insert, remove, recolor), so the caller's config object changes too
     * and its list must be mutable. After normalization the list holds exactly one type 3 tab and
     * no type 5 tab, so count is at least 1.
     */
    private fun setupPager(c: IHomeConfig) {
        homeConfig = c
        fragment.homePager?.setScrollable(true)
        val allTabs = c.tabs
        // With no tabs, a single default type 3 tab is created, which makes hasTabs false below
        // and hides the tab strip.
        if (allTabs == null || allTabs.isEmpty()) {
            val positionTab = PositionTab()
            positionTab.type = 3
            c.setTabs(arrayListOf(positionTab))
        } else {
            val tabs = c.tabs
            if (tabs != null) {
                val theme = ArrayList<Int>()
                for (i in tabs.indices) {
                    if (tabs[i].type == 3) {
                        // Tells the banner helper whether this theme tab sets any background
                        // field.
                        HomeEnvironmentBannerHelper.setHasTheme(!noTheme(tabs[i]))
                        theme.add(i)
                    } else if (tabs[i].type == 8) {
                        mQuickVideoTabIndex = i
                        // Gives the type 8 tab a fully transparent color string, so it takes the
                        // parsed-color branch when the tab color list is built below.
                        tabs[i].backgroundColor = "#00000000"
                    }
                }
                // Exactly one theme tab must remain. A missing one is added at the front, named
                // 精选; extra ones are dropped.
                if (theme.size == 0) {
                    val themeTab = PositionTab()
                    themeTab.type = 3
                    themeTab.name = "精选"
                    tabs.add(0, themeTab)
                } else if (theme.size > 1) {
                    // Removes from the highest recorded index down to index 1, so earlier indices
                    // stay valid and theme[0] is kept. For example, theme tabs at 1, 4 and 6 lose
                    // 6, then 4, and the one at 1 stays.
                    for (i in theme.size - 1 downTo 1) {
                        tabs.removeAt(theme[i])
                    }
                }
            }
        }
        // 移除 type 为 5 的 tab
        val iterator = c.tabs.iterator()
        while (iterator.hasNext()) {
            val _tab = iterator.next()
            if (_tab.type == 5) {
                iterator.remove()
            }
        }
        // The adapter is created and attached only once; later configs are pushed into the same
        // instance.
        if (pagerAdapter == null) {
            pagerAdapter = HomePagerAdapter(fragment.childFragmentManager, c)
            fragment.homePager?.adapter = pagerAdapter
        } else {
            pagerAdapter!!.updateHomeConfig(c)
        }
        // 跳转到type所对应的ITEM
        if (this.type != -1) {
            jump2Item(this.type)
            this.type = -1
        }

        //判断并重置当前tab
        checkAndResetCurrentTab(c)
        // Only the current tab's background image is sampled for the environment color. Tabs
        // without one leave homeTopEnvironmentColor as it was.
        if (currentTab != null) {
            if (!TextUtils.isEmpty(currentTab?.backgroundImageUrl)) {
                setHomeEnvironmentColor(currentTab?.backgroundImageUrl)
            }
        }
        val count = c.tabs?.size ?: 0
        // The tab strip shows only for two or more tabs; a lone theme tab gets the hidden-strip
        // branch at the end.
        val hasTabs = count > 1
        setPagerTopMargin(hasTabs)
        // getModule may return null, so every theme call below is skipped when that module is
        // absent.
        val themeModule = getModule(HomeTopThemeModule::class.java)
        themeModule?.setHasTabs(hasTabs)
        //重置提示角标
        if (fragment.tabLayout != null) {
            fragment.tabLayout?.removeAllBadges()
        }
        //重新获取behaviour
        behavior = BehaviorUtil.getBehavior(findViewById(R.id.layoutTopTheme)) as TopThemeBehavior<*>?
        themeModule?.setBannerColors(null)
        val refreshLayout = fragment.findViewById(R.id.refresh_layout) as PullRefreshView?
        if (hasTabs) {
            if (c.tabs != null) {
                // One entry per tab, in tab order: the parsed color when backgroundColor is set, 0
                // when the tab has no background fields at all, and null when it has only an
                // image, lottie or gradient background.
                val colors = ArrayList<Int?>()
                for (_tab in c.tabs) {
                    if (!TextUtils.isEmpty(_tab.backgroundColor)) {
                        colors.add(BooleanUtil.parseColor(_tab.backgroundColor, 0))
                    } else {
                        if (noTheme(_tab)) {
                            colors.add(0)
                        } else {
                            colors.add(null)
                        }
                    }
                }
                themeModule?.setTabColors(colors)
            }
            fragment.tabLayout?.visibility = View.VISIBLE
            // Offsets the pull-to-refresh view by the strip height. A positive layout height is
            // used directly; otherwise the measured height is used.
            val height = fragment.tabLayout?.layoutParams?.height ?: 0
            if (height > 0) {
                refreshLayout?.setExtraOffsetHeight(fragment.tabLayout?.layoutParams?.height ?: 0)
            } else {
                // measure(0, 0) passes UNSPECIFIED specs, so the strip reports its natural height
                // when it has not been laid out yet.
                if (fragment.tabLayout != null && fragment.tabLayout?.getMeasuredHeight() == 0) {
                    fragment.tabLayout?.measure(0, 0)
                }
                refreshLayout?.setExtraOffsetHeight(fragment.tabLayout?.getMeasuredHeight() ?: 0)
            }
            fragment.let {
                // setupWithViewPager recreates the tabs from the adapter's pages, which is why
                // custom views, tags and badges are set only after this call.
                it.tabLayout?.setupWithViewPager(it.homePager)
            }
            // Keeps every page alive for one or two tabs, and otherwise TAB_COUNT pages per side.
            // Five tabs, for example, give a limit of 2.
            fragment.homePager.offscreenPageLimit = if (count <= 2) count else TAB_COUNT
            // 当前选中tab带背景图时不使用默认指示器
            val backgroundTabs = c.tabs?.takeIf {
                val currentItem = fragment.homePager.currentItem
                currentItem in 0 until count
                        && BooleanUtil.isTrue(it[fragment.homePager.currentItem]?.hasBackgroundUrl())
            }
            // The indicator is cleared first and gets the default drawable back only when the
            // selected tab has no background, so a background tab shows no drawable indicator.
            fragment.tabLayout?.setSelectedTabIndicator(null)
            fragment.tabLayout?.setSelectedTabIndicatorColor(ContextCompat.getColor(context!!, R.color.white))
            if (backgroundTabs == null) {
                fragment.tabLayout?.setSelectedTabIndicator(ContextCompat.getDrawable(context!!, R.drawable.home_top_tab_indicator_color_normal))
            }
            // Indexes c.tabs by tab position, so tab i must correspond to c.tabs[i], as the
            // adapter built from c provides.
            for (i in 0 until (fragment.tabLayout?.getTabCount())!!) {
                fragment.tabLayout?.getTabAt(i)?.let {
                    // The PositionTab is stored as the tab's tag so later code can read the data
                    // behind a tab.
                    it.setCustomView(R.layout.tab_home_top_scroll)
                    //记录tab对应的数据
                    it.setTag(c.tabs?.get(i))
                }
                val positionTab = c.tabs?.get(i)
                val tabImage = positionTab?.image
                if (!TextUtils.isEmpty(tabImage)) {
                    val activeIcon = positionTab?.activeImage
                    // An empty or null activeImage falls back to the plain image.
                    val tabStateIcon = if (activeIcon == null || activeIcon.isEmpty()) positionTab?.image else activeIcon
                    val tabItemDT = fragment.tabLayout?.getTabAt(i)
                    if (tabItemDT != null) {
                        val itemDTView = tabItemDT.customView
                        if (itemDTView != null) {
                            if (positionTab != null && positionTab.imageWidth > 0 && positionTab.imageHeight > 0) {
                                // Makes the tab at least as wide as the image scaled to a
                                // dp2px(25f) height. Multiplying before dividing keeps integer
                                // precision: imageWidth 120, imageHeight 40 and dp2px(25f) = 75
                                // give 120 * 75 / 40 = 225.
                                itemDTView.setMinimumWidth(positionTab.imageWidth * DensityUtil4.dp2px(25f) / positionTab.imageHeight)
                            }
                            // downLoadImgForTab loads tabStateIcon only for the current item and
                            // the plain image for every other tab.
                            downLoadImgForTab(
                                itemDTView.findViewById<ImageView>(R.id.img),
                                tabStateIcon,
                                i,
                                positionTab
                            )
                        }
                    }

                    // 设定文字样式
                    setTabNameStyle(positionTab, i)
                    // Text and image styling run even for image tabs. The text is hidden later,
                    // once TabImageRequestListener sees the image load.
                    setTabImgStyle(i)
                } else if (!TextUtils.isEmpty(positionTab?.name)) {
                    val itemDTView = fragment.tabLayout?.getTabAt(i)?.customView
                    // Text-only tabs hide the image view, so the selection listener skips their
                    // image handling.
                    itemDTView?.findViewById<ImageView>(R.id.img)?.visibility = View.GONE

                    // 设定文字样式
                    setTabNameStyle(positionTab, i)
                    setTabImgStyle(i)
                }
                //对应的index设置角标
                if (i != 0 && !TextUtils.isEmpty(positionTab?.superscript)) {
                    // 点击过后，后台返回的角标数字，相同时，不再展示
                    val isNotDiff = TextUtils.equals(
                        MovieCacheSet.getDefault().getString("BADGE_TAB_HOME_SHOW_" + positionTab?.id),
                        positionTab?.superscript
                    )
                    val tab = fragment.tabLayout?.getTabAt(i)
                    if (!isNotDiff && tab != null) {
                        val badgeView = TextView(fragment.context)
                        badgeView.gravity = Gravity.CENTER
                        badgeView.maxLines = 1
                        // -0x1 is 0xFFFFFFFF, opaque white; the stroke below uses the same value.
                        badgeView.setTextColor(-0x1)
                        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                        badgeView.text = positionTab?.superscript
                        badgeView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Gives the badge four corner radii, one of them 0, a red fill and a white
                        // border before it is attached to the tab.
                        ShapeBuilder.create()
                            .corners(DensityUtil4.dp2pxFloat(4f), DensityUtil4.dp2pxFloat(7f), 0f, DensityUtil4.dp2pxFloat(7f))
                            .solid(ResourceUtils.getColor(R.color.tpp_primary_red)).stroke(DensityUtil4.dp2px(1f), -0x1)
                            .into(badgeView)
                        badgeView.setPaddingRelative(DensityUtil4.dp2px(4f), DensityUtil4.dp2px(1f), DensityUtil4.dp2px(4f), DensityUtil4.dp2px(1f))
                        tab.setCustomBadgeView(badgeView)
                    }
                } else {
                    fragment.tabLayout?.getTabAt(i)?.removeCustomBadgeView()
                }

                // 埋点
                val tabItem = fragment.tabLayout?.getTabAt(i)
                if (tabItem != null) {
                    val view = tabItem.customView
                    if (view != null) {
                        val dItem = view
                        // The custom view receives taps itself, so it selects its own tab
                        // explicitly; the listener looks the tab up by index at click time.
                        dItem.setOnClickListener { fragment.tabLayout?.getTabAt(i)?.select() }
                        // Registers an exposure record per tab. position is reported 1-based (i +
                        // 1), while the spm item uses the 0-based index.
                        ExposureUtils2.trackExposure(
                            "ditem_",
                            i,
                            DogCat.exposure(view)
                                .control("TopMultipleTabExpose")
                                .page("Page_MVHomePage")
                                .uniqueKey(positionTab?.id.toString()),
                            "11118525",
                            "topTab"
                        )
                            .property("tabid", positionTab?.id.toString())
                            .property("position", (i + 1).toString())
                            .property("dispatch_id", positionTab?.dispatchId)
                            .property("dispatch_system", positionTab?.comboDispatchSystem)
                            .commit()
                    }
                }
            }

            //根据主题tab设置样式
            val themePositionTabTemp = getThemePositionTab()
            // The strip's theme always follows the theme tab, whichever tab is currently selected.
            val theme = getTheme(themePositionTabTemp)
            themeModule?.setTheme(theme, themePositionTabTemp)
            // The previous listeners are removed before new ones are added, so repeated setupPager
            // calls never stack listeners that hold stale configs.
            if (onTabSelectedListener != null) {
                fragment.tabLayout?.removeOnTabSelectedListener(onTabSelectedListener!!)
            }
            onTabSelectedListener = HomeTabSelectListener(c)
            fragment.tabLayout?.addOnTabSelectedListener(onTabSelectedListener!!)
            if (onPageChangeListener != null) {
                fragment.homePager.removeOnPageChangeListener(onPageChangeListener!!)
            }
            onPageChangeListener = object : ViewPager.OnPageChangeListener {
                // Per listener instance, so refreshFinished is triggered only by the first drag
                // after each setupPager.
                var refreshTriggered = false
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING && !refreshTriggered) {
                        refreshTriggered = true
                        if (fragment != null) {
                            fragment.refreshLayout?.refreshFinished()
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // A position beyond the config's tabs returns early, leaving currentTab and
                    // lastIndex unchanged.
                    val positionTab: PositionTab? = if ((c.tabs?.size ?: 0) <= position) {
                        return
                    } else {
                        c.tabs?.get(position)
                    }
                    currentTab = positionTab
                    // Click tracking is skipped when the same index is selected again. lastIndex
                    // starts at -1, so the first selection is always tracked.
                    if (position != lastIndex) {
                        TrackEventBuilder.click(UtTracker, "Page_MVHomePage", "TopMultipleTabClick")
                            .spm("11118525", "topTab", "ditem_$position")
                            .property("tabid", currentTab?.id.toString())
                            .property("position", (position + 1).toString())
                            .property("dispatch_id", currentTab?.dispatchId)
                            .property("dispatch_system", currentTab?.comboDispatchSystem).commit()
                    }
                    // Only a type 8 tab switches the page to the quick video style; every other
                    // tab restores the normal style.
                    val isQuickVideo = c.tabs != null && positionTab != null && positionTab.type == 8
                    switchPageStyle(isQuickVideo)
                    lastIndex = position
                }
            }
            fragment.homePager.addOnPageChangeListener(onPageChangeListener!!)
        } else {
            // Single-tab branch: the strip is hidden, and the theme comes from tab 0, which is the
            // only tab and is the theme tab.
            fragment.tabLayout?.visibility = View.GONE
            refreshLayout?.setExtraOffsetHeight(0)
            val theme = getTheme(c.tabs?.get(0))
            themeModule?.setTheme(theme, getThemePositionTab())
        }
    }

    /**
     * Shows the image view before loading. tabCount is captured now and used later for badge
     * positioning.
     */
    private fun downLoadImgForTab(tabTagView: ImageView?, url: String?, index: Int, tabItem: PositionTab?) {
        if (tabTagView == null) {
            return
        }
        tabTagView.visibility = View.VISIBLE
        val tabCount = fragment.tabLayout?.getTabCount()
        // Requests a dp2px(25f) high image with -1 for the width argument. The URL is null when
        // the fragment has no context.
        ImageLoader2.with(context)
            .load(if (fragment.context == null) null else CDNHelper.getInstance().getDefaultImageUrl(fragment.context!!, if (index == fragment.homePager.currentItem) url else tabItem?.image),
                -1, DensityUtil4.dp2px(25f))
            .fitCenter().listener(TabImageRequestListener(tabTagView, index, tabCount)).into(tabTagView)
    }

    /**
     * 切换页面样式
     *
     * @param switchTo
     */
    fun switchPageStyle(switchTo: Boolean) {
        // Style changes are disabled before the style is set explicitly. The same call order holds
        // for both branches.
        ViewStyleChangeHelper.getInstance().setStyleChangeEnabled(false)
        if (switchTo) {
            // Chooses 0 or 5 by screen height to width ratio. For example, 1080 x 1920 gives
            // 1.777, which is 1.78 or less, so 0; 1080 x 2340 gives about 2.17, so 5. Non-video
            // tabs always get 1.
            if (DensityUtil4.getScreenHeight().toFloat() / DensityUtil4.getScreenWidth() <= 1.78f) {
                ViewStyleChangeHelper.getInstance()
                    .setViewStyle(0, false)
            } else {
                ViewStyleChangeHelper.getInstance()
                    .setViewStyle(5, false)
            }
        } else {
            ViewStyleChangeHelper.getInstance()
                .setViewStyle(1, false)
        }
        // Goes through getViewPager, which can look the pager up by id before the fragment is
        // started.
        val viewPager = viewPager
        if (viewPager != null) {
            // The video tab drops the 50 dp bottom padding and pins the nested scroll behavior;
            // the other tabs restore both.
            val bottom = if (switchTo) 0f else DensityUtil4.dp2pxFloat(50f)
            viewPager.setPadding(viewPager.paddingLeft, viewPager.paddingTop, viewPager.paddingRight, bottom.toInt())
            val nestScrollBehavior = BehaviorUtil.getBehavior(viewPager) as NestScrollBehavior?
            nestScrollBehavior?.setFixed(switchTo)
        }
    }

    /**
     * Returns only -1 (dark text colors, per setTabNameStyle) or 0. A theme tab with an image,
     * lottie, gradient or no color follows HomeEnvironmentBannerHelper.isDarkTheme. A theme tab
     * with only a color gives 0 when it contains ffffff, so "#FFFFFF" gives 0 and "#000000" gives
     * -1.
     */
    override fun getTheme(positionTab: PositionTab?): Int {
        val scene: Int
        if (positionTab != null && positionTab.type == 3) {
            if (!TextUtils.isEmpty(positionTab.backgroundLottieUrl)
                || !TextUtils.isEmpty(positionTab.backgroundImageUrl)
                || !TextUtils.isEmpty(positionTab.backgroundGradualColor)
                || TextUtils.isEmpty(positionTab.backgroundColor)
            ) {
                scene = if (HomeEnvironmentBannerHelper.isDarkTheme()) -1 else 0
            } else {
                scene = if (BooleanUtil.isTrue(positionTab.backgroundColor?.lowercase()
                        ?.contains("ffffff"))
                ) 0 else -1
            }
        } else if (positionTab != null && positionTab.type == 8) {
            // The type 8 quick video tab always uses the dark variant.
            scene = -1
        } else if (TextUtils.isEmpty(positionTab?.backgroundLottieUrl)
            && TextUtils.isEmpty(positionTab?.backgroundImageUrl)
            && TextUtils.isEmpty(positionTab?.backgroundGradualColor)
            && TextUtils.isEmpty(positionTab?.backgroundColor)
        ) {
            // A null tab also lands here, since every isEmpty check on null is true.
            scene = 0
        } else if ((TextUtils.isEmpty(positionTab?.backgroundLottieUrl)
                    && TextUtils.isEmpty(positionTab?.backgroundImageUrl)
                    && TextUtils.isEmpty(positionTab?.backgroundGradualColor)
                    && BooleanUtil.isTrue(positionTab?.backgroundColor?.lowercase()?.contains("ffffff")))
        ) {
            // Any other tab carrying only a white-containing color also gives 0; image, lottie or
            // gradient backgrounds give -1.
            scene = 0
        } else {
            scene = -1
        }
        return scene
    }

    /**
     * Called by setupPager with hasTabs; it deliberately changes nothing.
     */
    override fun setPagerTopMargin(show: Boolean) {
        // 无需调整
    }

    /**
     * 根据图片设置首页环境背景颜色
     *
     * @param imgUrl
     */
    private fun setHomeEnvironmentColor(imgUrl: String?) {
        // The downloaded bitmap goes to HomeEnvironmentColorListener, which writes the shared
        // companion color.
        MoImageDownloader.getInstance().load(imgUrl).asBitmap(HomeEnvironmentColorListener())
    }

    /**
     * 设定文字样式
     *
     */
    private fun setTabNameStyle(positionTab: PositionTab?, it: Int) {
        // Size 19 sp, bold and selected mark the pager's current item; other tabs get 16 sp,
        // regular weight, unselected. getTheme(positionTab) == -1 picks the dark color list, so a
        // type 8 tab always gets dark text.
        val tabItem = fragment.tabLayout?.getTabAt(it)
        if (tabItem != null) {
            val itemDTView = tabItem.customView
            if (itemDTView != null) {
                val tv = itemDTView.findViewById<TextView>(R.id.txt)
                if (tv != null) {
                    tv.isSelected = it == fragment.homePager.currentItem
                    tv.visibility = View.VISIBLE
                    tv.text = positionTab?.name
                    if (it == fragment.homePager.currentItem) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                    } else {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }
                    tv.paint.isFakeBoldText = it == fragment.homePager.currentItem
                    tv.setTextColor(
                        ResourcesCompat.getColorStateList(tv.resources,
                            if (getTheme(positionTab) == -1) R.color.color_tab_home_dark_theme else R.color.color_tab_home, null)
                    )
                }
            }
        }
    }

    /**
     * 设定图片样式
     *
     */
    private fun setTabImgStyle(it: Int) {
        val tabItem = fragment.tabLayout?.getTabAt(it)
        if (tabItem != null) {
            val itemDTView = tabItem.customView
            if (itemDTView != null) {
                val img = itemDTView.findViewById<ImageView>(R.id.img)
                if (img != null) {
                    // The current item's image is full size and other tabs are at 0.85, matching
                    // the scales HomeTabSelectListener sets on selection changes.
                    img.scaleX = if (it == fragment.homePager.currentItem) 1f else 0.85f
                    img.scaleY = if (it != fragment.homePager.currentItem) 0.85f else 1f
                }
            }
        }
    }

    override fun refreshCurrentTheme() {
        // Uses the stored homeConfig, so a config from setRefreshData is reflected even without
        // setupPager.
        val themePositionTabTemp = getThemePositionTab()
        val theme = getTheme(themePositionTabTemp)
        val themeModule = getModule(HomeTopThemeModule::class.java)
        themeModule?.setTheme(theme, getThemePositionTab())
    }

    /**
     * Stores the config without rebuilding the pager. Only a change in tab count, or null tabs,
     * schedules a tab view refresh.
     */
    override fun setRefreshData(data: Any) {
        if (data is IHomeConfig) {
            homeConfig = data
            val tabs = data.tabs
            if (tabs == null || lastHomePageTabsSize != tabs.size) {
                //出现了增减,我们重新刷一下
                val tabLayout = fragment.tabLayout
                if (tabLayout != null) {
                    // Runs 100 ms later on the tab layout's message queue rather than immediately.
                    tabLayout.postDelayed({ tabLayout.updateTabViews(true) }, 100)
                }
                // Null tabs record 0, so a later non-empty list counts as a change.
                lastHomePageTabsSize = data.tabs?.size ?: 0
            }
        }
    }

    /**
     * Null until the first setupPager creates the adapter.
     */
    override fun currentFragment(): Fragment? {
        return pagerAdapter?.getCurrentFragment()
    }

    override fun getViewPager(): ViewPager? {
            // Before STARTED, fragment.homePager is not used and the pager is found by its view id
            // instead.
            return if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                fragment.homePager
            } else {
                fragment.findViewById(R.id.homePager) as ViewPager?
            }
        }

    override fun itemCount(): Int {
        // Returns 0 until the first setupPager.
        return pagerAdapter?.count ?: 0
    }

    override fun jump2TabByType(type: Int) {
        // With no adapter yet, the type is stored and setupPager applies it once.
        if (pagerAdapter != null) {
            jump2Item(type)
        } else {   // 跳转到type所对应的ITEM
            this.type = type
        }
    }

    override fun onReceiveData(data: Any) {
        if (data is IHomeConfig) {
            // 用数据的JSON字符串计算哈希，判断首页数据是否变化
            val hasTopNativeOpt = AppEntry.getSwitchService().isExpected("home_data_load_opt", "true", true)
            // The switch is read with "true" and true as arguments; the hash is over the whole
            // config's JSON string, and 0 when serialization yields null.
            var homeDataHashCode = AppEntry.getJsonService().toJsonString(data)?.hashCode() ?: 0
            // An identical hash skips setupPager only while the switch is on; with it off, every
            // config rebuilds the pager.
            if (hasTopNativeOpt && currentHomeDataHashCode != null && currentHomeDataHashCode == homeDataHashCode) {
                Logger4.debug("PageModuleImpl", "onReceiveData,currentHomeDataHashCode==homeDataHashCode return")
                return
            }
            currentHomeDataHashCode = homeDataHashCode
            setupPager(data)
        }
    }

    override fun refreshAll() {
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * tab 图片加载完成后隐藏文字并调整角标位置
     */
    private inner class TabImageRequestListener(
        private val tabTagView: ImageView,
        private val index: Int,
        private val tabCount: Int?
    ) : MoImageView.SimpleRequestListener {

        /**
         * On failure the image view is hidden, so the tab's text, still visible, stays the only
         * label.
         */
        override fun onLoadFailed(e: Exception?, url: String?): Boolean {
            tabTagView.visibility = View.GONE
            return false
        }

        override fun onResourceReady(resource: Any?, url: String?, width: Int, height: Int): Boolean {
            // Posted to the image view's queue, so its width is read after layout.
            tabTagView.post {
                tabTagView.visibility = View.VISIBLE
                val txt = fragment.tabLayout?.getTabAt(index)?.customView?.findViewById<TextView>(R.id.txt)
                txt?.visibility = View.GONE
                val subscript = fragment.tabLayout?.getTabAt(index)?.customView
                    ?.findViewById<TextView>(R.id.tvSubscript)?.tag
                if (subscript is TextView) {
                    val viewWidth = tabTagView.width
                    // Splits the screen evenly by tab count. For example, a 1080 px screen with 4
                    // tabs gives itemWidth 270 and half 135; index 2 with a 60 px image puts x at
                    // 30 + 135 + 540 - dp2px(8f).
                    val itemWidth = DensityUtil4.getScreenWidth() / tabCount!!
                    val halfItemWidth = itemWidth / 2
                    subscript.x = (viewWidth / 2 + halfItemWidth + index * itemWidth - DensityUtil4.dp2px(8f)).toFloat()
                }
            }
            return false
        }
    }

    /**
     * 取图片像素作为首页环境背景色
     */
    private class HomeEnvironmentColorListener : DownloadImgListener<Bitmap> {

        override fun onDownloaded(url: String?, source: Bitmap) {
            // Samples the pixel at (1, 1) into the shared companion field, replacing the previous
            // value.
            homeTopEnvironmentColor = source.getPixel(1, 1)
        }

        override fun onFail(exception: MoImageLoadException, url: String?) {
            // 失败时保留原颜色
        }
    }

    /**
     * Bound to the config of the setupPager call that created it; setupPager replaces it on each
     * run.
     */
    private inner class HomeTabSelectListener(private val config: IHomeConfig) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            Logger4.info("sj", "onTabSelected:" + tab?.position)
            // Acts only for a position inside the config and once the tab layout has been laid
            // out.
            if (BooleanUtil.toInt(tab?.position, 0, 1) < BooleanUtil.toInt(config.tabs?.size, 0, 1)
                && ViewCompat.isLaidOut(fragment.tabLayout)
            ) {
                // Ends a running refresh when the fragment is not showing.
                if (!fragment.isShowing) {
                    fragment.refreshLayout.refreshFinished()
                }
                if (tab != null) {
                    val img = tab.customView?.findViewById<ImageView>(R.id.img)
                    if (img != null && img.visibility == View.VISIBLE) {
                        // Loads the active icon, falling back to the plain image, at dp2px(30f)
                        // height, and resets the scale to full size. Only tabs whose image is
                        // visible are touched.
                        var activeImage = config.tabs?.get(tab.position)?.activeImage
                        if (activeImage == null || activeImage.isEmpty()) {
                            activeImage = config.tabs?.get(tab.position)?.image
                        }
                        val loader = ImageLoader2.with(img.context)
                        val context = fragment.context
                        loader.load(if (context != null) CDNHelper.getInstance().getDefaultImageUrl(context, activeImage) else null,
                            -1, DensityUtil4.dp2px(30f)).fitCenter().into(img)
                        img.scaleX = 1f
                        img.scaleY = 1f
                    }
                }
                if (tab != null) {
                    val tv = tab.customView?.findViewById<TextView>(R.id.txt)
                    if (tv != null && tv.visibility == View.VISIBLE) {
                        tv.isSelected = true
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                        tv.paint.isFakeBoldText = true
                    }
                }
                // The badge goes away on selection. Storing the superscript under the tab id makes
                // setupPager skip the badge while the server sends the same text.
                tab?.removeCustomBadgeView()
                if (tab != null) {
                    val position = tab.position
                    val superscript = config.tabs?.get(position)?.superscript
                    if (!TextUtils.isEmpty(superscript)) {
                        // 记录已展示过的角标，相同时不再展示
                        val cacheSet = MovieCacheSet.getDefault()
                        val key = "BADGE_TAB_HOME_SHOW_" + config.tabs?.get(tab.position)?.id
                        cacheSet.putString(key, config.tabs?.get(tab.position)?.superscript ?: "")
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Records the tab being left before its style is reverted.
            unselectedTab = tab
            if (tab != null) {
                val img = tab.customView?.findViewById<ImageView>(R.id.img)
                if (img != null && img.visibility == View.VISIBLE) {
                    val loader = ImageLoader2.with(img.context)
                    val context = fragment.context
                    var url: String? = null
                    if (context != null) {
                        url = CDNHelper.getInstance().getDefaultImageUrl(context, config.tabs?.get(tab.position)?.image)
                    }
                    loader.load(url, -1, DensityUtil4.dp2px(30f)).fitCenter().into(img)
                    // Reverts to the plain image at 0.85 scale, and below to 16 sp regular text,
                    // mirroring onTabSelected.
                    img.scaleX = 0.85f
                    img.scaleY = 0.85f
                }
            }
            if (tab != null) {
                val tv = tab.customView?.findViewById<TextView>(R.id.txt)
                if (tv != null && tv.visibility == View.VISIBLE) {
                    tv.isSelected = false
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tv.paint.isFakeBoldText = false
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    companion object {
        /**
         * Offscreen page limit used when there are more than two tabs.
         */
        const val TAB_COUNT = 2

        @ColorInt
        @JvmField
        var homeTopEnvironmentColor = Int.MAX_VALUE
    }
}

/** Tag that marks the superscript view put on a tab by setCustomBadgeView. */
private const val CUSTOM_BADGE_TAG = "home_tab_custom_badge"

/** Shows [badge] on the tab, in its custom view (or the tab view), in place of an earlier one. */
private fun TabLayout.Tab.setCustomBadgeView(badge: View) {
    // Removing first keeps at most one tagged badge per tab container.
    removeCustomBadgeView()
    // The tab's custom view is used when it is a ViewGroup; otherwise the tab's own view is the
    // container.
    val container = customView as? ViewGroup ?: view
    badge.tag = CUSTOM_BADGE_TAG
    container.addView(badge)
}

/** Takes the superscript view that setCustomBadgeView put on the tab away again. */
private fun TabLayout.Tab.removeCustomBadgeView() {
    val container = customView as? ViewGroup ?: view
    // Finds the badge by the shared tag and removes it; if none is there, nothing happens.
    container.findViewWithTag<View>(CUSTOM_BADGE_TAG)?.let { container.removeView(it) }
}
