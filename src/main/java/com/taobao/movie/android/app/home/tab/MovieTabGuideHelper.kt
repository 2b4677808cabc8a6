/*
 * Shows and removes text bubbles on bottom tabs, each held in a ViewFlipper tagged per tab
 * position and laid over the tab's badge. setTabContainer must run first; showBubble,
 * dismissTabBubble and clearBubbles find tabs through that weak reference and do nothing once it
 * is empty. showBubble records each shown bubble's sign in bubbleSigns, and dismissTabBubble moves
 * that sign into the cached per-tab list that showBubble checks before showing content again. With
 * two titles, startFlipperAnimation runs a tilt, swing-back and flip loop through the two listener
 * classes.
 */
package com.taobao.movie.android.app.home.tab

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO
import com.taobao.movie.android.utils.MovieCacheSet

import java.lang.ref.WeakReference

import unnamed.DensityUtil
import unnamed.ResourceUtils

object MovieTabGuideHelper {

    /**
     * Maps a tab position's click key to contentSign plus position for the bubble last shown
     * there; dismissTabBubble reads it to persist that sign, and entries are overwritten but never
     * removed.
     */
    private val bubbleSigns: HashMap<String, String> = HashMap()

    /**
     * Stays null until setTabContainer runs; startFlipperAnimation tests only this reference, not
     * whether its container still exists.
     */
    private var tabContainerRef: WeakReference<TabButtonSkinContainer?>? = null

    fun setTabContainer(tabContainer: TabButtonSkinContainer?) {
            // A weak reference lets this singleton hold the container without keeping it from
            // being garbage collected.
            tabContainerRef = WeakReference(tabContainer)
    }

    fun showBubble(bottomTab: HomeConfigVO.BottomTabVO.Tab?) {
            val tabContainer: TabButtonSkinContainer? = tabContainerRef?.get()
            if (tabContainer != null && bottomTab != null && bottomTab.contentSign != null) {
                // Unknown tab types map to -1; that case is rejected below, after the cache
                // lookup.
                val tabPosition = getTabPosition(bottomTab.type)
                // The cached value is a comma-joined list written by dismissTabBubble; for
                // contentSign "abc" on tab 1 the entry is "abc1", and a match means this content
                // was already dismissed, so nothing is shown.
                if (MovieCacheSet.getInstance().getString("BasicTabBubbleIds_$tabPosition").split(",")
                        .indexOf(bottomTab.contentSign + tabPosition) > -1) {
                    return
                }

                // No bubble on an unknown tab or on the tab that is currently selected.
                if (tabPosition == -1 || tabContainer.getCurrentTab() == tabPosition) {
                    return
                }
                val tabButton = getTabButton(tabContainer, tabPosition)
                if (tabButton != null) {
                    // Before the first layout measuredWidth is 0, so the width is estimated as an
                    // even share of the screen, e.g. 1080 / 5 = 216 with five tabs or no
                    // container.
                    val width: Int = if (tabButton.measuredWidth == 0) {
                        val screenWidth = DensityUtil.getScreenWidth()
                        val tabChildCount = tabContainerRef?.get()?.getTabChildCount() ?: 5
                        screenWidth / tabChildCount
                    } else {
                        tabButton.measuredWidth
                    }

                    // Picks whichever title is non-empty, or the wider one when both are set, so
                    // the margin below leaves room for the widest bubble the flipper will show;
                    // with neither, pickTitle is null and the bubble width counts as 0.
                    var pickTitle = bottomTab.actionTitle
                    val actionTitle2 = bottomTab.actionTitle2
                    if (pickTitle.isNullOrEmpty() && actionTitle2.isNullOrEmpty()) {
                        pickTitle = null
                    } else if (!pickTitle.isNullOrEmpty() && actionTitle2.isNullOrEmpty()) {
                        // only the first title is present
                    } else if (pickTitle.isNullOrEmpty() && !actionTitle2.isNullOrEmpty()) {
                        pickTitle = actionTitle2
                    } else if (measureTextWidth(pickTitle.orEmpty()) >= measureTextWidth(
                            actionTitle2.orEmpty()
                        )
                    ) {
                        // the first title is the wider one
                    } else {
                        pickTitle = actionTitle2
                    }

                    val bubbleWidth = if (pickTitle != null) {
                        // Measured at 8 dp, the size createBubbleView uses for bubble text.
                        val paint = TextPaint()
                        paint.textSize = DensityUtil.dip2pxFloat(8f)
                        paint.measureText(pickTitle)
                    } else {
                        0f
                    }
                    // freeSpace is the tab width minus the bubble and its 4 dp padding on each
                    // side; originMargin puts the bubble's left edge 3 dp right of the tab's
                    // center.
                    val freeSpace = width - (bubbleWidth + DensityUtil.dip2pxFloat((4 * 2).toFloat()))
                    val originMargin = (width / 2 + DensityUtil.dip2pxFloat(3f)).toInt()
                    val marginLeft: Int
                    // The margin is capped at originMargin, pulled left to freeSpace so the
                    // bubble's right edge stays inside the tab, or set to 5 dp when the bubble is
                    // wider than the tab. Example: width 216, bubble 60, dip2pxFloat giving 24 for
                    // 8 and 9 for 3: freeSpace = 216 - 84 = 132, originMargin = 108 + 9 = 117, so
                    // marginLeft = 117.
                    if (freeSpace < 0) {
                        marginLeft = DensityUtil.dip2px(5f)
                    } else if (freeSpace > originMargin) {
                        marginLeft = originMargin
                    } else {
                        marginLeft = freeSpace.toInt()
                    }

                    val tag = buildBadgeTagKey(tabPosition)
                    // Finding the flipper by its per-position tag makes repeated calls reuse one
                    // flipper per tab instead of stacking new ones.
                    var tabBadgeFlipper = tabButton.findViewWithTag<ViewFlipper>(tag)
                    if (tabBadgeFlipper == null) {
                        tabBadgeFlipper = ViewFlipper(tabButton.context)
                        tabBadgeFlipper.tag = tag
                        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(12f))
                        params.topMargin = DensityUtil.dip2px(8f)
                        params.leftMargin = marginLeft
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        tabBadgeFlipper.layoutParams = params
                        tabButton.addView(tabBadgeFlipper)
                    } else {
                        // A reused flipper drops its old bubbles and only has its left margin
                        // updated; its top margin and height stay as first set.
                        tabBadgeFlipper.removeAllViews()
                        (tabBadgeFlipper.layoutParams as? RelativeLayout.LayoutParams)?.leftMargin =
                            marginLeft
                    }

                    // Each non-empty title becomes one child, so the flipper holds zero, one or
                    // two bubbles.
                    if (!bottomTab.actionTitle.isNullOrEmpty()) {
                        tabBadgeFlipper.addView(
                            createBubbleView(
                                tabButton.context,
                                bottomTab.actionTitle,
                                8F,
                                4F
                            )
                        )
                    }

                    if (!bottomTab.actionTitle2.isNullOrEmpty()) {
                        tabBadgeFlipper.addView(
                            createBubbleView(
                                tabButton.context,
                                bottomTab.actionTitle2,
                                8F,
                                4F
                            )
                        )
                    }

                    tabBadgeFlipper.clearAnimation()
                    tabBadgeFlipper.removeCallbacks(null)
                    // The tab's own badge is hidden while a bubble shows; INVISIBLE keeps its
                    // layout space, and dismissTabBubble or clearBubbles make it visible again.
                    if (tabBadgeFlipper.childCount > 0) {
                        tabButton.tabBadgeView.visibility = View.INVISIBLE
                    }

                    // Only two bubbles need flipping: they cross-fade over 350 ms on each showNext
                    // and the tilt loop starts, while a single bubble stays still.
                    if (tabBadgeFlipper.childCount > 1) {
                        val animEnter = AlphaAnimation(0f, 1f)
                        animEnter.duration = 350
                        val animExit = AlphaAnimation(1f, 0f)
                        animExit.duration = 350
                        tabBadgeFlipper.inAnimation = animEnter
                        tabBadgeFlipper.outAnimation = animExit
                        startFlipperAnimation(tabBadgeFlipper)
                    }

                    // The sign is stored only after the bubble is built, so a later
                    // dismissTabBubble for this position can persist it.
                    val contentSign = bottomTab.contentSign
                    if (contentSign != null) {
                        bubbleSigns[buildTabClickKey(tabPosition)] = contentSign + tabPosition
                    }
                }
            }
    }

    /**
     * One cycle tilts 6 degrees counter-clockwise about the flipper's bottom-left corner over 350
     * ms, FlipperRotateListener starts the 350 ms swing back, and FlipperShowNextListener shows
     * the next child and calls this again after 1000 ms; the loop ends once the flipper is GONE or
     * has fewer than two children.
     */
    fun startFlipperAnimation(flipper: ViewFlipper) {
            if (tabContainerRef != null && flipper.visibility != View.GONE && flipper.childCount > 1) {
                flipper.clearAnimation()
                flipper.removeCallbacks(null)
                val rotation = RotateAnimation(
                    0f, -6f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f
                )
                rotation.duration = 350
                // fillAfter keeps each rotation's end angle until the next animation replaces it.
                rotation.fillAfter = true
                val rotationBack = RotateAnimation(
                    -6f, 0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f
                )
                rotationBack.duration = 350
                rotationBack.fillAfter = true
                rotation.setAnimationListener(FlipperRotateListener(flipper, rotationBack))
                rotationBack.setAnimationListener(FlipperShowNextListener(flipper))
                flipper.startAnimation(rotation)
            }
    }

    private fun getTabButton(at: TabButtonSkinContainer, tabPosition: Int): TabButton? {
            // Null for positions outside the container's child range or for children that are not
            // TabButton.
            return if ((tabPosition < 0) || (tabPosition >= at.getTabChildCount())) null else at.getTabChildAt(
                tabPosition
            ) as? TabButton
    }

    /**
     * Shows the tab's badge again and removes its bubble flipper; only when a flipper was found is
     * the stored sign for that position appended to the cached list, which keeps showBubble from
     * showing that content again.
     */
    fun dismissTabBubble(tabPosition: Int) {
            val flipper: TabButton? = tabContainerRef?.get()
                ?.let { tabContainer -> tabContainer.getTabChildAt(tabPosition)
                    ?.let { child -> child as? TabButton } }

            if (flipper != null) {
                flipper.tabBadgeView.visibility = View.VISIBLE
                val tabBadgeFlipper = flipper.findViewWithTag<ViewFlipper>(buildBadgeTagKey(tabPosition))
                if (tabBadgeFlipper != null) {
                    tabBadgeFlipper.clearAnimation()
                    flipper.removeView(tabBadgeFlipper)

                    val bubbleSign = bubbleSigns[buildTabClickKey(tabPosition)]
                    if (bubbleSign != null) {
                        // An empty list gets the sign alone, so "" becomes "abc1" and "abc1"
                        // becomes "abc1,xyz1", with no leading comma.
                        val tabBubbleIds = MovieCacheSet.getInstance().getString("BasicTabBubbleIds_$tabPosition")
                        MovieCacheSet.getInstance().putString("BasicTabBubbleIds_$tabPosition", if (tabBubbleIds.isNotEmpty()) {
                            "$tabBubbleIds,$bubbleSign"
                        } else bubbleSign)
                    }
                }
            }
    }

    /**
     * Removes bubbles from every tab and shows each badge again without writing any sign to the
     * cache, so the same content can appear on a later showBubble.
     */
    fun clearBubbles() {
            val flipper: TabButtonSkinContainer? = tabContainerRef?.get()
            if (flipper != null) {
                val tabChildCount = flipper.getTabChildCount()
                for (tabPosition in 0 until tabChildCount) {
                    val tabButton = getTabButton(flipper, tabPosition)
                    if (tabButton != null) {
                        tabButton.tabBadgeView.visibility = View.VISIBLE
                        val tabBadgeFlipper = tabButton.findViewWithTag<ViewFlipper>(
                            buildBadgeTagKey(tabPosition)
                        )
                        if (tabBadgeFlipper != null) {
                            tabBadgeFlipper.clearAnimation()
                            tabButton.removeView(tabBadgeFlipper)
                        }
                    }
                }
            }
    }

    private fun buildTabClickKey(position: Int): String {
            return "tppBottomTabTextClick_tabType_$position"
    }

    /**
     * showBubble, dismissTabBubble and clearBubbles all build this tag the same way to find a
     * tab's flipper.
     */
    private fun buildBadgeTagKey(position: Int): String {
            return "tag_tab_badge$position"
    }

    /**
     * Maps tab types 1 to 5 to container indexes 0 to 4 through BottomTabEnum; any other type
     * gives -1.
     */
    private fun getTabPosition(tabType: Int): Int {
            return when (tabType) {
                BottomTabEnum.HOME_PAGE.type -> BottomTabEnum.HOME_PAGE.containerIndex
                BottomTabEnum.CINEMA_PAGE.type -> BottomTabEnum.CINEMA_PAGE.containerIndex
                BottomTabEnum.MEMBER_PAGE.type -> BottomTabEnum.MEMBER_PAGE.containerIndex
                BottomTabEnum.PERFORMANCE_PAGE.type -> BottomTabEnum.PERFORMANCE_PAGE.containerIndex
                BottomTabEnum.MY_PAGE.type -> BottomTabEnum.MY_PAGE.containerIndex
                else -> -1
            }
    }

    /**
     * Used only to compare the two titles in showBubble, so both calls share the fixed 12 px size.
     */
    private fun measureTextWidth(text: String): Float {
            val paint = Paint()
            paint.textSize = 12f
            return paint.measureText(text)
    }

    /**
     * Builds one bubble: a single line of white text (-0x1 is opaque white ARGB) centered on the
     * home_tab_bubble_bg drawable, 12 dp tall like the flipper, padded by paddingDp on both sides
     * and ellipsized at the end.
     */
    private fun createBubbleView(
        context: Context,
        text: String?,
        textSize: Float,
        paddingDp: Float
    ): TextView {
            val view = TextView(context)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(12f))
            view.layoutParams = params
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            view.setTextColor(-0x1)
            view.background = ResourceUtils.getDrawable(R.drawable.home_tab_bubble_bg)
            view.gravity = Gravity.CENTER
            view.text = text ?: ""
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.setPadding(
                DensityUtil.dip2px(paddingDp),
                DensityUtil.dip2px(0f),
                DensityUtil.dip2px(paddingDp),
                DensityUtil.dip2px(0f)
            )
            return view
    }

    /**
     * getTabPosition matches type against a tab's type and returns containerIndex as that tab's
     * child position in the container.
     */
    enum class BottomTabEnum {
        HOME_PAGE(1, 0, "首页"), CINEMA_PAGE(2, 1, "影院"), MEMBER_PAGE(
            3,
            2,
            "会员"
        ),
        PERFORMANCE_PAGE(4, 3, "演出"), MY_PAGE(5, 4, "我的");

        private constructor(type: Int, containerIndex: Int, desc: String) {
            this.type = type
            this.containerIndex = containerIndex
            this.desc = desc
        }

        val type: Int
        val containerIndex: Int
        val desc: String
    }
}
