/*
 * Styles the buttons of two title bar widgets, MTitleBar and Appbar. Each button is made visible
 * and given an icon-font glyph, color, size and click handler, and each style choice branches on
 * OscarUtilV2.isTppClient. The display-state button does not keep any state of its own: on setup
 * it reads the current PageDisplayState from a SimplifiedBusinessActivity, and on each click it
 * asks that activity to switch state and then redraws its glyph through updateDisplayStateIcon.
 * Close buttons fall back to finishing the passed activity when no listener is given. Small
 * activity predicates and a price formatter finish the object.
 */
package unnamed

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.taobao.movie.android.app.home.simplified.PageDisplayState
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity
import com.taobao.movie.android.commonui.widget.Appbar
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.OscarUtilV2

import kotlin.jvm.JvmOverloads

/**
 * Styles the simplified-mode title bar and app bar. Each button gets one of two looks, chosen by
 * OscarUtilV2.isTppClient: the icon_font resource at 22dp, or the referDMIconFont typeface with
 * a 30dp button background, bold overlay and 25dp text.
 */
object SimplifiedTitleBarHelper {
    /** This object, for callers that read SimplifiedTitleBarHelper.instance. */
    @JvmField
    val instance: SimplifiedTitleBarHelper = this

    /**
     * JvmOverloads gives Java callers a two-argument form with no rightClickListener. Returns at
     * once on a null title bar. Otherwise every button except left2Button is reached through safe
     * calls, so a missing one is skipped. With a null activity the back and close handlers do
     * nothing, and the right-hand fonts load from the application context instead.
     */
    @JvmOverloads
    fun setupTitleBar(activity: Activity?, titleBar: MTitleBar?, rightClickListener: View.OnClickListener? = null) {
        if (titleBar == null) return

        // The leftButton member only gets visibility and elevation. The glyph, font, color and
        // click handler go on leftButtonView below.
        titleBar.leftButton?.apply {
            visibility = View.VISIBLE
            elevation = 2f
        }
        //左侧返回按钮
        titleBar.leftButtonView?.apply {
            visibility = View.VISIBLE
            if (OscarUtilV2.isTppClient) {
                typeface = ResourcesCompat.getFont(this.context, R.font.icon_font)
                text = ColorResolver.getString(R.string.icon_font_left_small)
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F)
            } else {
                typeface = IconFontTextView.referDMIconFont(this.context)
                text = ColorResolver.getString(R.string.iconfont_xf_jiantoubig_zuo)
                background = ColorResolver.getDrawable(R.drawable.pioneer_title_bar_btn_bg)
                // The 30dp square is written into the view's existing layout params. If the view
                // has none yet, the size is left alone.
                this.layoutParams?.apply {
                    width = DisplayHelper.dpToPxInt(30f)
                    height = DisplayHelper.dpToPxInt(30f)
                }
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setOverlayBold(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
            }
            // Back goes through the activity's onBackPressed, so that activity decides what back
            // means. No listener can be supplied here for this button.
            setOnClickListener { activity?.onBackPressed() }
        }

        titleBar.rightButton?.apply {
            visibility = View.VISIBLE
            elevation = 2f
        }

        //右侧关闭按钮
        titleBar.rightButtonView?.apply {
            visibility = View.VISIBLE
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            if (OscarUtilV2.isTppClient) {
                // The font loads from the activity when one is given, or from the application
                // context when it is null. The left button instead uses the view's own context.
                typeface = ResourcesCompat.getFont(activity ?: AppEntry.getApplication(), R.font.icon_font)
                setText(R.string.icon_font_close)
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_gray_c8))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F)
            } else {
                typeface = IconFontTextView.referDMIconFont(this.context)
                setText(R.string.iconfont_xf_guanbibig)
                background = ColorResolver.getDrawable(R.drawable.pioneer_title_bar_btn_bg)
                this.layoutParams?.apply {
                    width = DisplayHelper.dpToPxInt(30f)
                    height = DisplayHelper.dpToPxInt(30f)
                }
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setOverlayBold(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
            }
            // A caller's listener replaces the default close behavior entirely. Only without one
            // does the click finish the activity.
            if (rightClickListener != null) {
                setOnClickListener(rightClickListener)
            } else {
                setOnClickListener { activity?.finish() }
            }
        }

        titleBar.right2Button?.apply {
            visibility = View.VISIBLE
            elevation = 2f
        }

        //右侧图标
        titleBar.right2ButtonView?.apply {
            visibility = View.VISIBLE
            // Neither branch sets a glyph. The text comes from updateDisplayStateIcon below, so it
            // stays empty when the activity is not a SimplifiedBusinessActivity and no state can
            // be read.
            if (OscarUtilV2.isTppClient) {
                typeface = ResourcesCompat.getFont(activity ?: AppEntry.getApplication(), R.font.icon_font)
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F)
            } else {
                typeface = IconFontTextView.referDMIconFont(this.context)
                background = ColorResolver.getDrawable(R.drawable.pioneer_title_bar_btn_bg)
                this.layoutParams?.apply {
                    width = DisplayHelper.dpToPxInt(30f)
                    height = DisplayHelper.dpToPxInt(30f)
                }
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setOverlayBold(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
            }
            // Shows the glyph for the state the activity already holds, before any click.
            updateDisplayStateIcon(this, (activity as? SimplifiedBusinessActivity)?.currentPageDisplayState())
            // 切换页面显示状态并刷新图标
            setOnClickListener {
                // The activity flips its own state and returns the new one. If the activity is not
                // a SimplifiedBusinessActivity, the result is null and the icon is left unchanged.
                val state = (activity as? SimplifiedBusinessActivity)?.switchPageDisplayState()
                // Reads right2ButtonView from the title bar again at click time, not the view
                // captured during setup.
                updateDisplayStateIcon(titleBar.right2ButtonView, state)
            }
        }

        // left2Button is hidden in both client flavors, whatever its prior state.
        titleBar.left2Button.visibility = View.GONE
    }

    /**
     * Maps a state to a glyph. FULL_SCREEN gets one glyph and every other state gets the other.
     * For example, a TPP client in FULL_SCREEN shows icon_font_zoom_out, and a non-TPP client in
     * any other state shows iconfont_xf_quanping. If either argument is null, the view is
     * untouched.
     */
    fun updateDisplayStateIcon(view: IconFontTextView?, state: PageDisplayState?) {
        if (view == null || state == null) return
        if (OscarUtilV2.isTppClient){
            if (state == PageDisplayState.FULL_SCREEN) {
                view.setText(R.string.icon_font_zoom_out)
            } else {
                view.setText(R.string.icon_font_zoom)
            }
        }else{
            if (state == PageDisplayState.FULL_SCREEN) {
                view.setText(R.string.iconfont_xf_suofang)
            } else {
                view.setText(R.string.iconfont_xf_quanping)
            }
        }
    }

    /**
     * Unlike setupTitleBar, there is no early return; each block is skipped on its own when appBar
     * or its button is null. The navigation button is not made visible here. Its listener is set
     * to leftClickListener as given, so no default back action is supplied.
     */
    fun setupAppbar(
        activity: Activity?,
        appBar: Appbar?,
        leftClickListener: View.OnClickListener?,
        rightClickListener: View.OnClickListener?
    ) {
        //左侧返回按钮
        appBar?.appbarNavigation?.apply {
            if (OscarUtilV2.isTppClient) {
                typeface = ResourcesCompat.getFont(this.context, R.font.icon_font)
                text = ColorResolver.getString(R.string.icon_font_left_small)
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F)
            } else {
                typeface = IconFontTextView.referDMIconFont(this.context)
                text = ColorResolver.getString(R.string.iconfont_xf_jiantoubig_zuo)
                background = ColorResolver.getDrawable(R.drawable.pioneer_title_bar_btn_bg)
                this.layoutParams?.apply {
                    // Size and margin change only when the params are MarginLayoutParams. Other
                    // params types leave this button's size unchanged.
                    if (this is ViewGroup.MarginLayoutParams) {
                        width = DisplayHelper.dpToPxInt(30f)
                        height = DisplayHelper.dpToPxInt(30f)
                        // Only the start-side margin becomes 12dp. The top, right and bottom
                        // margins keep their current values.
                        setMargins(
                            DisplayHelper.dpToPxInt(12f),
                            topMargin,
                            rightMargin,
                            bottomMargin
                        )
                    }
                }
                textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                elevation = 1f
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setOverlayBold(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
            }
            setOnClickListener(leftClickListener)
        }

        //右侧图标
        appBar?.appbarMenu1?.apply {
            visibility = View.VISIBLE
            // As with the title bar toggle, the TPP branch leaves the text to
            // updateDisplayStateIcon.
            if (OscarUtilV2.isTppClient) {
                typeface = ResourcesCompat.getFont(activity ?: AppEntry.getApplication(), R.font.icon_font)
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F)
            } else {
                typeface = IconFontTextView.referDMIconFont(this.context)
                background = ColorResolver.getDrawable(R.drawable.pioneer_title_bar_btn_bg)
                this.layoutParams?.apply {
                    width = DisplayHelper.dpToPxInt(30f)
                    height = DisplayHelper.dpToPxInt(30f)
                }
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                elevation = 1f
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setOverlayBold(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
            }
            updateDisplayStateIcon(this, (activity as? SimplifiedBusinessActivity)?.currentPageDisplayState())
            // 切换页面显示状态并刷新图标
            setOnClickListener {
                val state = (activity as? SimplifiedBusinessActivity)?.switchPageDisplayState()
                updateDisplayStateIcon(appBar.appbarMenu1, state)
            }
        }

        // appbarMenu2 is the close button. It gets the same 12dp start margin and the same
        // MarginLayoutParams condition as the navigation button.
        appBar?.appbarMenu2?.apply {
            visibility = View.VISIBLE
            if (OscarUtilV2.isTppClient) {
                typeface = ResourcesCompat.getFont(activity ?: AppEntry.getApplication(), R.font.icon_font)
                setText(R.string.icon_font_close)
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_gray_c8))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F)
            } else {
                typeface = IconFontTextView.referDMIconFont(this.context)
                setText(R.string.iconfont_xf_guanbibig)
                background = ColorResolver.getDrawable(R.drawable.pioneer_title_bar_btn_bg)
                this.layoutParams?.apply {
                    if (this is ViewGroup.MarginLayoutParams) {
                        width = DisplayHelper.dpToPxInt(30f)
                        height = DisplayHelper.dpToPxInt(30f)
                        setMargins(
                            DisplayHelper.dpToPxInt(12f),
                            topMargin,
                            rightMargin,
                            bottomMargin
                        )
                    }
                }
                textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                elevation = 1f
                setTextColor(ColorResolver.getColor(R.color.color_tpp_primary_main_title))
                setOverlayBold(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25F)
            }
            // The rule matches the title bar's close button: a supplied listener wins, otherwise
            // the click finishes the activity, and with a null activity it does nothing.
            if (rightClickListener == null) {
                setOnClickListener { activity?.finish() }
            } else {
                setOnClickListener(rightClickListener)
            }
        }
    }

    /**
     * A null view model gives null rather than an empty string. Otherwise all formatting of
     * tradePrice is left to OscarUtilV2.formatPriceYuan.
     */
    fun formatTradePrice(mo: SchedulePageScheduleViewMo?): String? {
        return if (mo != null) OscarUtilV2.formatPriceYuan(mo.tradePrice) else null
    }

    fun isSimplifiedMainActivity(activity: Activity?): Boolean {
        // The match uses the simple class name only, so any activity class named MainActivity in
        // any package qualifies, and only while running as the TPP client.
        return OscarUtilV2.isTppClient && activity != null &&
                activity.javaClass.simpleName == "MainActivity"
    }

    /**
     * This is a plain type check, so a null activity or a subclass-free activity gives false, and
     * any subclass of SimplifiedBusinessActivity gives true.
     */
    fun isSimplifiedBusinessActivity(activity: Activity?): Boolean {
        return activity is SimplifiedBusinessActivity
    }

    /**
     * At present this is exactly isSimplifiedBusinessActivity. It does not consult
     * isSimplifiedMainActivity or the client flavor.
     */
    fun isSimplifiedPage(activity: Activity?): Boolean {
        return isSimplifiedBusinessActivity(activity)
    }

}
