/*
 * Shows a two-tab album screen for one venue, with an official album and a user-posted album, each
 * held by a fragment inside a ViewPager2. onCreate applies the theme and layout, reads the venue
 * and tag ids from the intent, and only then calls initView, because the tab tracking and the
 * fragment arguments both read those ids. initView sets up the background, the title bar and tabs,
 * and then the pager. Tab clicks and the pager callback both end in updateTab, which restyles the
 * two tab labels from curSelectTab. Exposure and click tracking share utPageName and venueId.
 */
package com.alibaba.pictures.bricks.album

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.album.fragment.AlbumCommonFragment
import com.alibaba.pictures.bricks.album.fragment.AlbumTagCommonFragment
import com.alibaba.pictures.bricks.album.ui.AlbumTabAdapter
import com.alibaba.pictures.bricks.base.PicturesBaseActivity
import com.alibaba.pictures.bricks.base.PicturesBaseFragment
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.moimage.MoImageView
import unnamed.AppEnvironment
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ShapeBuilder2
import unnamed.StatusBarUtils2
import unnamed.UtTracker
import unnamed.isPioneerOpen

class AlbumCommonActivity : PicturesBaseActivity() {

    /**
     * Page name sent with every exposure and click report; it starts as the venue album name and
     * can be replaced through setUtPageName.
     */
    private var utPageName: String? = UT_PAGE_NAME_VENUE_ALBUM
    private lateinit var tabOfficial: TextView
    private lateinit var tabUser: TextView
    private lateinit var viewPager: ViewPager2

    /**
     * Both ids are filled from intent extras in onCreate before initView, and stay null when the
     * extra is absent.
     */
    private var venueId: String? = null
    private var tagId: String? = null
    private var officialAlbumFragment: AlbumTagCommonFragment? = null
    private var userAlbumFragment: AlbumCommonFragment? = null

    // 当前选中tab
    private var curSelectTab: TabType = TabType.OFFICIAL

    private fun initView() {
        findViewById<MoImageView>(R.id.img_bg)?.let {
            it.setUrl("https://gw.alicdn.com/imgextra/i3/O1CN01H6mOmY1rWiJjTTGcL_!!6000000005639-0-tps-1125-1050.jpg")
            // 动态设置宽度铺满
            it.layoutParams?.let { layoutParams ->
                layoutParams.width = DisplayHelper.instance.screenWidth()
                // Keeps a 5:4 width-to-height ratio with integer math, so a 1080px screen width
                // gives a height of 864px.
                layoutParams.height = (DisplayHelper.instance.screenWidth() * 4 / 5)
            }
        }

        viewPager = findViewById(R.id.view_pager2_album)

        onCreateTitleBar()

        initViewPager()
        setTitleBar()
    }

    private fun onCreateTitleBar() {
        findViewById<BricksIconFontTextView>(R.id.left_back).apply {
            ShapeBuilder2.create()
                .solidColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_70_black))
                .cornerRadius(DisplayHelper.instance.dpToPx(6f))
                .into(this)
            // The left_back view is also given a rounded background of 6dp in the primary 70 black
            // colour.
            setOnClickListener { onBackClick(it) }
        }

        tabOfficial = findViewById(R.id.tab_official)
        tabUser = findViewById(R.id.tab_user)

        tabOfficial.apply {
            text = TabType.OFFICIAL.value
            setTextSize(18f)
            setTextColor(ColorResolver.instance.getColor(R.color.white))
            setOnClickListener { onOfficialTabClick(it) }
            // 曝光
            UtTracker.instance.exposure(this).pageName(getUtPageName())
                .control("phototype", "tab_0")
                .arg("venue_id", venueId)
                .arg("tabname", TabType.OFFICIAL.value)
                .report()
        }

        tabUser.apply {
            text = TabType.USER.value
            setTextSize(15f)
            setTextColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_70_white))
            setOnClickListener { onUserTabClick(it) }
            // 曝光
            UtTracker.instance.exposure(this).pageName(getUtPageName())
                .control("phototype", "tab_1")
                .arg("venue_id", venueId)
                .arg("tabname", TabType.USER.value)
                .report()
        }
    }

    /**
     * Pager position follows insertion order, so the official fragment becomes position 0 and the
     * user fragment position 1, which the click handlers and updateTab hard-code.
     */
    private fun initViewPager() {
        val fragmentList = arrayListOf<PicturesBaseFragment>()
        // The null checks mean a fragment is created and added only while its cached field is
        // still unset.
        if (officialAlbumFragment == null) {
            val officialFragment = AlbumTagCommonFragment()
            officialFragment.arguments = Bundle().apply {
                putString("album_tab_name", TabType.OFFICIAL.value)
                putString(VENUE_ID, venueId)
                // Only the official tab receives the tag id; the user tab gets just the venue id.
                putString(TAG_ID, tagId)
            }
            fragmentList.add(officialFragment)
            officialAlbumFragment = officialFragment
        }
        if (userAlbumFragment == null) {
            // This local shadows the field of the same name, so the field is assigned through this
            // below.
            val userAlbumFragment = AlbumCommonFragment()
            userAlbumFragment.arguments = Bundle().apply {
                putString("album_tab_name", TabType.USER.value)
                putString(VENUE_ID, venueId)
            }
            fragmentList.add(userAlbumFragment)
            this.userAlbumFragment = userAlbumFragment
        }
        // Swiping is turned off, so a page changes only when code calls setCurrentItem, as the tab
        // click handlers do.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = AlbumTabAdapter(this@AlbumCommonActivity, fragmentList)
        // 注册页面切换事件回调
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Both overrides funnel into updateTab, so tab styling follows the pager no matter what moved
     * it.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                updateTab(position)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTab(position)
            }

        }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onOfficialTabClick(view: View) {
        // Jumps without animation and restyles at once; the page callback may call updateTab again
        // with the same position, which leaves the result the same.
        viewPager.setCurrentItem(0, false)
        updateTab(0)
        UtTracker.instance.click().pageName(getUtPageName())
            .jump(false)
            .control("phototype", "tab_0")
            .arg("venue_id", venueId)
            .arg("tabname", TabType.OFFICIAL.value).report()
    }

    private fun onUserTabClick(view: View) {
        viewPager.setCurrentItem(1, false)
        updateTab(1)
        UtTracker.instance.click().pageName(getUtPageName())
            .jump(false)
            .control("phototype", "tab_1")
            .arg("venue_id", venueId)
            .arg("tabname", TabType.USER.value).report()
    }

    private fun updateTab(position: Int) {
        // Any position other than 0 or 1 falls back to the official tab.
        curSelectTab = when (position) {
            0 -> TabType.OFFICIAL
            1 -> TabType.USER
            else -> TabType.OFFICIAL
        }
        // Matches on the label strings, which differ between the two entries, so this picks the
        // same branch as matching on the enum itself.
        when (curSelectTab.value) {
            TabType.OFFICIAL.value -> {
                tabOfficial.apply {
                    // The selected tab is white at 18sp, and the other tab is the 70 white colour
                    // at 15sp, matching the initial styling in onCreateTitleBar.
                    setTextColor(ColorResolver.instance.getColor(R.color.white))
                    setTextSize(18f)
                }
                tabUser.apply {
                    setTextColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_70_white))
                    setTextSize(15f)
                }
            }
            TabType.USER.value -> {
                tabOfficial.apply {
                    setTextColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_70_white))
                    setTextSize(15f)
                }
                tabUser.apply {
                    setTextColor(ColorResolver.instance.getColor(R.color.white))
                    setTextSize(18f)
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the callback registered in initViewPager before the activity is torn down.
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun getUtPageName(): String? {
        return utPageName
    }

    private fun setTitleBar() {
    }

    /**
     * Returning true turns on page-level tracking for this activity in the base class.
     */
    override fun enableUTReport(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before setContentView, and the theme is set before
        // super.onCreate so that it applies to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // The provider is checked for null before isPioneerOpen is asked; when it is null, the
        // classic theme is used.
        if (AppEnvironment.instance.appConfigProvider != null && isPioneerOpen(AppEnvironment.instance)) {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer)
        } else {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_album_common)

        startExpoTrack(this)

        // The status bar gap spans the status bar height plus 25dp, which pushes the title bar
        // down below the system bar.
        findViewById<View>(R.id.status_bar_gap).layoutParams.height =
            StatusBarUtils2.getStatusBarHeight(this) + DisplayHelper.instance.dpToPxInt(25f)

        // Only on API 23 and above is the second argument to setStatusBarCompat true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils2.setStatusBarCompat(this, true, R.color.black)
        } else {
            StatusBarUtils2.setStatusBarCompat(
                this,
                false,
                R.color.black
            )
        }
        val intent = intent
        venueId = intent.getStringExtra(VENUE_ID)
        tagId = intent.getStringExtra(TAG_ID)
        // Must run after the ids are read, since the tab tracking and fragment arguments use them.
        initView()
    }

    companion object {
        const val VENUE_ID = "venueId"
        const val TAG_ID = "tagId"
        const val UT_PAGE_NAME_VENUE_ALBUM = "venue_album"
    }


    /**
     * Each value is the visible tab label, and it is also sent as the tabname tracking argument
     * and passed to the fragments as album_tab_name.
     */
    enum class TabType(val value: String) {
        OFFICIAL("官方相册"),
        USER("用户晒图"),
    }
}
