/*
 * Top bar of the pay result page, made of a status-bar spacer, a back view and a bold left title.
 * initTitleStatusBar sizes the spacer. updateTitleBarStyle switches between three styles: normal
 * (black text), dark (white text) and float (black text on white). updateTitleBarWhenScroll
 * attaches a scroll listener that uses float once the list leaves the top, and goes back to the
 * remembered business style near the top. currentStyleMode and businessStyleMode are the state
 * shared between these calls.
 */
package cn.ixtanix.ultron.payresult.v2.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.ultron.R
import unnamed.ColorResolver
import unnamed.StatusBarUtil

/**
 * 支付结果页顶部 bar
 */
class PayResultTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val statusBarSpace: View
    private val backView: TextView
    private val leftTitleTv: TextView
    private val blackColor = ColorResolver.instance.resolveColor(R.color.bricks_2e333e)

    /**
     * Starts at -1, which matches no style constant, so the first updateTitleBarStyle call always
     * applies.
     */
    private var currentStyleMode = -1// 1：普通模式 2：底图模式
    /**
     * Only the NORMAL and DARK branches write this field, so a FLOAT update never replaces the
     * style that scrolling back to the top restores.
     */
    private var businessStyleMode = STYLE_NORMAL//2图业务传入+滚动吸顶则切回模式2

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payresult_titlebar, this, true)
        statusBarSpace = findViewById(R.id.title_bar_space)
        backView = findViewById(R.id.tv_back)
        leftTitleTv = findViewById(R.id.tv_go_home)
        leftTitleTv.paint.isFakeBoldText = true
    }

    /**
     * On API 23 and above, the spacer takes the status bar height and is shown. Below that it is
     * hidden, and setStatusBarColor gets false instead of true.
     */
    fun initTitleStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusBarSpace.layoutParams.height = StatusBarUtil.statusBarHeight(activity)
            statusBarSpace.visibility = View.VISIBLE
            StatusBarUtil.setStatusBarColor(activity, true, R.color.black)
            StatusBarUtil.setStatusBarDarkMode(true, activity)
        } else {
            StatusBarUtil.setStatusBarColor(activity, false, R.color.black)
            statusBarSpace.visibility = View.GONE
        }
    }

    fun setLeftClickListener(listener: OnClickListener?) {
        backView.setOnClickListener(listener)
        leftTitleTv.setOnClickListener(listener)
    }

    /**
     * Returns early when the mode equals the one already applied, so the frequent calls from
     * scrolling do not repaint. An unknown mode is still stored in currentStyleMode but changes
     * nothing.
     */
    fun updateTitleBarStyle(currentMode: Int, activity: Activity) {
        if (currentStyleMode == currentMode) return
        currentStyleMode = currentMode
        when (currentMode) {
            STYLE_NORMAL -> {
                businessStyleMode = STYLE_NORMAL
                backView.setTextColor(blackColor)
                leftTitleTv.setTextColor(blackColor)
                setBackgroundColor(Color.TRANSPARENT)
                StatusBarUtil.setStatusBarDarkMode(true, activity)
            }
            STYLE_DARK -> {
                businessStyleMode = STYLE_DARK
                backView.setTextColor(Color.WHITE)
                leftTitleTv.setTextColor(Color.WHITE)
                setBackgroundColor(Color.TRANSPARENT)
                StatusBarUtil.setStatusBarTransparent(activity)
            }
            STYLE_FLOAT -> {
                backView.setTextColor(blackColor)
                leftTitleTv.setTextColor(blackColor)
                setBackgroundColor(Color.WHITE)
                StatusBarUtil.setStatusBarDarkMode(true, activity)
            }
        }
    }

    /**
     * Each call adds another scroll listener, and a null RecyclerView is ignored.
     */
    fun updateTitleBarWhenScroll(rcv: RecyclerView?, activity: Activity) {
        rcv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An offset from 0 to 10 px counts as the top. For example, with business style
                // DARK, scrolling to offset 300 applies FLOAT. Scrolling back to 5 applies DARK
                // again, because currentStyleMode (3) differs from 2.
                if (recyclerView.computeVerticalScrollOffset() <= 10) updateTitleBarStyle(businessStyleMode, activity)
                else updateTitleBarStyle(STYLE_FLOAT, activity)
            }
        })
    }

    companion object {
        const val STYLE_NORMAL = 1
        const val STYLE_DARK = 2
        const val STYLE_FLOAT = 3
    }
}
