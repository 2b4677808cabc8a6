/*
 * A bottom tab bar view that stacks a tab button row over a skin image view. Most public methods
 * forward to that row. Skin callbacks swap the background image. View-style and window-style
 * callbacks animate the background and the container's own alpha and visibility. Each animator
 * field keeps the latest animator, so a new style change can end a running one before starting its
 * own.
 */
package com.taobao.movie.android.app.home.tab

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.IViewNeedChangeListener
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.ViewStyleChangeHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.skin.definition.SkinType
import com.taobao.movie.android.home.R
import unnamed.DensityUtil
import unnamed.ImageScaleUtils
import unnamed.NewUser88Util
import unnamed.ResourceUtils
import unnamed.TabInfo
import unnamed.TabRefreshEvent
import unnamed.ViewUtils

/**
 * 主界面底部button的容器，处理背景和皮肤以及动画
 */
class TabButtonSkinContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), TabMoProvider.TabMoChangedListener, IViewNeedChangeListener {

    /**
     * Button row found in the inflated layout; tab selection, icons and popups are all handled
     * here.
     */
    private val tabView: TabButtonView

    /**
     * Sits behind the buttons and shows either the skin bitmap or a plain white drawable. Its
     * background layer is also swapped or faded during view-style changes.
     */
    private val skinBackGround: MoImageView

    /**
     * Style in force before the latest accepted view-style change. The animation callback reads it
     * to pick which transition to draw.
     */
    private var lastStyle: Int = 0

    /**
     * Starts at 1, so a first call to onViewStyleChange with pStyle 1 does nothing.
     */
    private var currentPStyle: Int = 1

    /**
     * Latest animator from onViewStyleChange, kept so the next style change can end it if it is
     * still running.
     */
    private var valueAnimatorOfViewStyle: ValueAnimator? = null

    /**
     * Latest fade animator from onWindowStyleChange, ended before a new one starts.
     */
    private var valueAnimatorOfWindowStyle: ValueAnimator? = null

    init {
        // Inflating with attachToRoot true makes the layout's views children of this container, so
        // findViewById below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.main_tab_button_container, this, true)
        tabView = findViewById(R.id.tab_container)!!
        skinBackGround = findViewById(R.id.tab_container_skin)!!
        currentPStyle = 1
    }

    private fun updateBackground(bitmap: Bitmap?) {
        // A null bitmap falls back to the white drawable and skips scaling.
        bitmap ?: run {
            skinBackGround.setLocalDrawable(R.drawable.bg_white)
            return@updateBackground
        }
        // Posting queues the scale and set steps on the view's message queue rather than running
        // them at once; the scale matrix is sized to the screen width.
        skinBackGround.post {
            ImageScaleUtils.setScaleMatrix(
                skinBackGround,
                bitmap,
                DensityUtil.getScreenWidth()
            )
            skinBackGround.setImageBitmap(bitmap)
        }
    }

    fun getTabChildCount(): Int {
        return tabView.childCount
    }

    fun getCurrentPStyle(): Int {
        return currentPStyle
    }

    /**
     * Setting this to the style that is about to arrive makes onViewStyleChange return early for
     * it.
     */
    fun setCurrentPStyle(currentPStyle: Int) {
        this.currentPStyle = currentPStyle
    }

    fun getTabChildAt(index: Int): View {
        return tabView.getChildAt(index)
    }

    fun getCurrentTab(): Int {
        return tabView.currentTab
    }

    fun init(tabInfoList: List<TabInfo>?, listener: TabButtonView.TabButtonClickListener?) {
        tabView.init(tabInfoList, listener)
    }

    /**
     * A null map or a missing TabBackground entry gives a null bitmap, which updateBackground
     * turns into the white background.
     */
    override fun onTabMosChange(mos: MutableMap<String, Bitmap>?) {
        tabView.updateTabIcon(true)
        updateBackground(mos?.get(SkinType.Key.TabBackground.desc))
    }

    override fun onTabMosDefault() {
        tabView.updateTabIcon(true)
        skinBackGround.setLocalDrawable(R.drawable.bg_white)
    }

    /**
     * Example: current 1, pStyle 5 sets lastStyle to 1 and currentPStyle to 5, then animates with
     * argument 1, and each tick sets the transparent tab drawable. Pairs not listed in the
     * callback instead scale the background drawable's alpha, so value 0.5 gives 127.
     */
    override fun onViewStyleChange(pStyle: Int, hasTabBar: Boolean) {
        if (currentPStyle == pStyle) {
            return
        }
        if (valueAnimatorOfViewStyle != null && valueAnimatorOfViewStyle!!.isRunning) {
            valueAnimatorOfViewStyle?.end()
        }
        val emptyValueListener = object : ViewStyleChangeHelper.EmptyValueChangeListener() {

            override fun onValueChange(value: Float) {
                // The listener reads both fields on every tick, not copies taken when it was
                // built.
                if (lastStyle == 1 && currentPStyle == 5) {
                    skinBackGround.setBackgroundResource(R.drawable.common_tab_trans_bg)
                } else if (lastStyle == 0 && currentPStyle == 1) {
                    skinBackGround.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                } else if (lastStyle == 5 && currentPStyle == 1) {
                    skinBackGround.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                } else if (lastStyle == 1 && currentPStyle == 0) {
                    skinBackGround.setBackgroundResource(R.drawable.common_tab_trans_bg)
                } else {
                    skinBackGround.getBackground().setAlpha((255 * value).toInt())
                }
            }
        }
        lastStyle = currentPStyle
        currentPStyle = pStyle
        // A pStyle other than 0, 1 or 5 still updates the two fields and the tab row, but starts
        // no new animator.
        when (currentPStyle) {
            0 -> {
                valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance()
                    .animateValue(0, emptyValueListener)
            }

            1 -> {
                valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance()
                    .animateValue(1, emptyValueListener)
            }

            5 -> {
                valueAnimatorOfViewStyle = ViewStyleChangeHelper.getInstance()
                    .animateValue(
                        1,
                        emptyValueListener
                    )
            }
        }
        // The tab row is told about hasTabBar on every call that gets past the early return,
        // whichever style arrives.
        tabView.onViewStyleChange(hasTabBar)
    }

    override fun onWindowStyleChange(oldStyle: Int, newStyle: Int) {
        // This ends the view-style animator and the window-style one.
        if (valueAnimatorOfViewStyle != null && valueAnimatorOfViewStyle!!.isRunning) {
            valueAnimatorOfViewStyle?.end()
        }
        if (valueAnimatorOfWindowStyle != null && valueAnimatorOfWindowStyle!!.isRunning) {
            valueAnimatorOfWindowStyle?.end()
        }
        // Style 2 fades in and makes the view visible when the fade starts. Styles 3 and 4 fade
        // out and set it to GONE when the fade ends. Any other style only ends the running
        // animators.
        when (newStyle) {
            2 -> {
                valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance()
                    .animateValue(1, object : ViewStyleChangeHelper.ValueChangeListener {

                        override fun onValueChangeStart() {
                            visibility = VISIBLE
                        }

                        override fun onValueChangeEnd() {}

                        override fun onValueChangeCancle() {}

                        override fun onValueChangeRepeat() {}

                        override fun onValueChange(value: Float) {
                            alpha = value
                        }
                    })
            }

            3 -> {
                // Moving straight from 4 to 3, or from 3 to 4, starts no fade and leaves the
                // container as the earlier change left it.
                if (oldStyle != 4) {
                    valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance()
                        .animateValue(0, object : ViewStyleChangeHelper.ValueChangeListener {

                            override fun onValueChangeStart() {}

                            override fun onValueChangeEnd() {
                                visibility = GONE
                            }

                            override fun onValueChangeCancle() {}

                            override fun onValueChangeRepeat() {}

                            override fun onValueChange(value: Float) {
                                alpha = value
                            }
                        })
                }
            }

            4 -> {
                if (oldStyle != 3) {
                    valueAnimatorOfWindowStyle = ViewStyleChangeHelper.getInstance()
                        .animateValue(0, object : ViewStyleChangeHelper.ValueChangeListener {

                            override fun onValueChangeStart() {}

                            override fun onValueChangeEnd() {
                                visibility = GONE
                            }

                            override fun onValueChangeCancle() {}

                            override fun onValueChangeRepeat() {}

                            override fun onValueChange(value: Float) {
                                alpha = value
                            }
                        })
                }
            }
        }
    }

    fun showTabScrolledState(index: Int, scrolled: Boolean) {
        tabView.showTabScrolledState(index, scrolled)
    }

    fun selectTab(index: Int) {
        tabView.selectTab(index)
    }

    /**
     * The bundle is passed to the tab row together with the index.
     */
    fun selectTab(index: Int, bundle: Bundle?) {
        tabView.selectTab(index, bundle)
    }

    fun updateProfileTabIcon(headPicId: Int) {
        tabView.updateProfileTabIcon(headPicId)
    }

    /**
     * Only a BaseActivity gets the tab row bound to it; any other activity, or null, makes this a
     * no-op. The event is not read here.
     */
    fun memberUtilsShow(activity: Activity?, event: TabRefreshEvent?) {
        if (activity is BaseActivity) {
            ViewUtils.bindView(tabView, activity)
        }
    }

    fun newUser88Show(activity: Activity?) {
        // As above, the popup is shown only when the activity is a BaseActivity.
        if (activity is BaseActivity) {
            NewUser88Util.showPopup(tabView, activity)
        }
    }
}
