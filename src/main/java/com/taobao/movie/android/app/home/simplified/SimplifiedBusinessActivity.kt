/*
 * Hosts a floating, bottom-sheet style flow in which each step (cinema list, schedule, seat
 * selection, ordering, result) is a fragment pushed onto one back stack inside a single container.
 * The launch extras showid, showname and showMo are read in onCreate and copied into the first
 * page's arguments, which always starts at the cinema list. navigateTo hides the current top
 * fragment and adds the next one, using the page's value as both the fragment tag and the
 * back-stack name, so currentFragment can find the top page again. Back presses go first to a top
 * fragment implementing FloatWindowEventListener, then pop the stack, and leaving the last page
 * plays a slide-down and fade before finish. switchPageDisplayState toggles between half and full
 * screen by animating the height of the transparent top area, then tells the top fragment and
 * LocalEventBus listeners.
 */
package com.taobao.movie.android.app.home.simplified

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment
import com.taobao.movie.android.app.order.ui.fragment.OrderingResultFragment
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment
import com.taobao.movie.android.app.trade.IFilterWindowLocationListener
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListWithFilmFragment
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonutil.LocalEventBus
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.trade.R
import unnamed.DisplayHelper
import unnamed.ImmersionStatusBar
import unnamed.PageStateChangeEvent
import unnamed.UiUtils

class SimplifiedBusinessActivity : BaseActivity(), View.OnClickListener {

    /* 变量 */

    // 展示信息的对应的ID
    private var showId: String? = null

    // 展示信息的对应的名称
    private var showName: String? = null

    // 展示信息的对应的模型对象
    private var show: ShowMo? = null

    // 页面根节点
    private var rootView: View? = null

    // 顶部占位点击区域
    private var topHolderView: View? = null

    // 顶部近似屏幕20%高度的 topHolderView 初始高度
    private val topViewHolderHeight: Int = (DisplayHelper.screenHeight() * 0.2f).toInt()

    // Fragment容器
    private var fragmentContainer: FrameLayout? = null

    // Actiivty关闭时的动画效果变量
    private var isActivityClosing = false

    // 当前界面的展示状态
    private var curPageDisplayState = PageDisplayState.HALF_SCREEN

    // 悬浮窗口的显式状态（全屏、半屏等）的切换动画定义
    private var pageStateSwitchAnimator: ValueAnimator? = null

    // 当前显示的Fragment
    private val currentFragment: Fragment?
        get() {
            // Reads the newest back-stack entry and looks its fragment up by the entry name. This
            // only works because navigateTo uses the same pageName.value as both tag and entry
            // name. Returns null when the stack is empty.
            var frag: Fragment? = null
            if (supportFragmentManager.backStackEntryCount != 0) {
                val entry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                frag = supportFragmentManager.findFragmentByTag(entry.name)
            }
            return frag
        }

    // activity中fragment处理悬浮窗的接口回调
    interface FloatWindowEventListener {
        fun onShadeLayerClick(): Boolean
        // 是否消费了返回事件
        fun onPhysicalBackPressed(): Boolean
    }

    /**
     * Actiivty 生命周期逻辑处理
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is made transparent with dark icons before super.onCreate and before the
        // layout is inflated.
        ImmersionStatusBar.setTransparentStatusBar(window)
        ImmersionStatusBar.setStatusBarDark(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simplified_business)
        startExpoTrack(this)
        // Must run before initView, because initView copies showId, showName and show into the
        // first page's arguments.
        initArgument()
        initView()
    }

    override fun onStop() {
        // 离开页面前取消动画
        pageStateSwitchAnimator.let {
            // Stops the animator so its update listener no longer resizes the top area after the
            // page is left.
            if (it != null && (it.isRunning)) {
                it.cancel()
            }
        }
        super.onStop()
    }

    /**
     * 获得启动相关的参数信息
     */
    private fun initArgument() {
        showId = intent.getStringExtra("showid")
        showName = intent.getStringExtra("showname")
        show = intent.getSerializableExtra("showMo") as? ShowMo

        // finish only schedules the close, so onCreate still goes on to initView and pushes the
        // first page.
        if (TextUtils.isEmpty(showId)) {
            finish()
        }
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        // 获取根节点
        rootView = findViewById(R.id.simplified_business_root_view)
        // 顶部占位点击区域
        topHolderView = findViewById(R.id.simplified_business_top_view)
        // The area starts at 20% of the screen height, which is the half-screen height. For
        // example, a 2000 px screen gives 400 px.
        topHolderView?.layoutParams?.let {
            it.height = topViewHolderHeight
        }
        // Fragment容器设置
        fragmentContainer = findViewById(R.id.simplified_business_container)
        // 页面级别的点击接口
        topHolderView?.setOnClickListener(this)

        // 设置好展示的Fragment
        val arg = Bundle()
        arg.putString("showid", showId)
        arg.putString("showname", showName)
        arg.putSerializable("showMo", show)
        // The back stack is empty at this point, so navigateTo uses the slide-from-bottom
        // animations for this first page.
        navigateTo(FloatingPageName.PageCinemaListWithShow, arg)
    }

    /**
     * 生成指定页面的Fragment
     */
    private fun instantiateFragment(pageTitle: FloatingPageName, pageParam: Bundle?): Fragment {
        // When pageParam is not null, param is the same Bundle object. The keys below are then
        // written into the caller's bundle.
        val param = pageParam ?: Bundle()
        param.putBoolean("FROM_SCENE_DIALOG", true)
        return when(pageTitle){
            FloatingPageName.PageCinemaListWithShow -> {
                param.putString("PageName", pageTitle.value)
                param.putString("KEY_MOVIE_ID", showId)
                param.putString("showname", showName)
                param.putBoolean("KEY_OSCAR_FROM_LIST_WITH_FILM",true)
                CinemaListWithFilmFragment.getInstance(param)
            }
            // 排期页使用调用方传入的原始参数
            FloatingPageName.PageCinemaSchedule -> {
                val fragment = SchedulePageFragment()
                // pageParam is passed here, not param. If pageParam is not null it already holds
                // FROM_SCENE_DIALOG, because it is the same object as param; if it is null,
                // constructFragParams receives null.
                fragment.arguments = ScheduleListRootActivity.constructFragParams(pageParam)
                fragment
            }
            FloatingPageName.PageChoiceSeat -> {
                param.putString("PageName", pageTitle.value)
                SelectSeatFragment.getInstance(param)
            }
            FloatingPageName.OrderingNewFragment -> {
                param.putString("PageName", pageTitle.value)
                OrderingNewFragment.getInstance(param)
            }
            FloatingPageName.OrderingResultFragment -> {
                // Unlike the other pages, the result page gets no PageName key.
                OrderingResultFragment.getInstance(param)
            }
        }
    }

    fun closeActivity() {
        // Ignores further calls once the slide has started, because the flag is set in
        // onAnimationStart and cleared just before finish.
        if (isActivityClosing)
            return

        // Over the same 200 ms, the whole page fades to 0.1 alpha while the container slides down.
        val alphaAnimation = AlphaAnimation(1f, 0.1f)
        alphaAnimation.duration = 200L
        rootView?.startAnimation(alphaAnimation)

        // A Y delta of 1.0 relative to self moves the container down by its own full height, off
        // the bottom edge.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF , 0.0f , Animation.RELATIVE_TO_SELF , 0.0f,
                Animation.RELATIVE_TO_SELF , 0.0f , Animation.RELATIVE_TO_SELF , 1.0f)
        translateAnimation.interpolator = AccelerateInterpolator()
        translateAnimation.duration = 200L
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                isActivityClosing = false
                // finish runs only after the slide ends. The overridden finish turns off the
                // window transition, so nothing plays after this animation.
                finish()
            }

            override fun onAnimationStart(animation: Animation?) {
                isActivityClosing = true
            }
        })
        fragmentContainer?.startAnimation(translateAnimation)
    }

    /**
     * 当前浮层的展示状态
     */
    fun currentPageDisplayState(): PageDisplayState {
        return curPageDisplayState
    }

    /**
     * 获得 PageDisplayState 的界面切换动画定义
     */
    fun getPageStateSwitchAnimator(): ValueAnimator? {
        // Lets fragments read the animator, for example to check whether a resize is still
        // running.
        return pageStateSwitchAnimator
    }

    /**
     * 设置 PageDisplayState 的界面切换动画
     */
    fun setPageStateSwitchAnimator(animator: ValueAnimator?) {
        // If a non-null animator is set before the first switch, switchPageDisplayState uses it as
        // it is. Its own update listener is then never attached, because that listener is only
        // added when it creates the animator itself.
        this.pageStateSwitchAnimator = animator
    }

    /**
     * 展示界面的切换
     */
    fun switchPageDisplayState(): PageDisplayState {
        // 是否需要调整到全屏处理
        var toDisplayState =
            if (curPageDisplayState == PageDisplayState.HALF_SCREEN) {
                PageDisplayState.FULL_SCREEN
            } else {
                PageDisplayState.HALF_SCREEN
            }
        if (toDisplayState == curPageDisplayState) {
            return curPageDisplayState
        }
        // 顶部透明区域的布局修改
        val holderViewLayoutParams = topHolderView?.layoutParams
        // The top area's height is animated between the status bar height (full screen) and 20% of
        // the screen (half screen). For example, with a 2000 px screen and an 80 px status bar,
        // the range is 80 to 400 px, a span of 320.
        val topViewHeight = DisplayHelper.statusBarHeight()
        val topViewMaxHeight = (DisplayHelper.screenHeight() * 0.2f).toInt()
        if (pageStateSwitchAnimator == null) {
            pageStateSwitchAnimator = ValueAnimator()
            pageStateSwitchAnimator?.duration = 500
            // The listener is attached once. It keeps the layout params object captured on the
            // first call and sets it back onto the view on every frame.
            pageStateSwitchAnimator?.addUpdateListener { animation: ValueAnimator ->
                // 考虑到activity可能会被回收的情况
                if (!UiUtils.isActivityAlive(this)) return@addUpdateListener
                val value = animation.animatedValue as? Float ?: return@addUpdateListener
                // 调整顶部显示位置区域的具体值
                holderViewLayoutParams?.height = (value * (topViewMaxHeight - topViewHeight)).toInt() + topViewHeight
                // The sign of moveLoc follows curPageDisplayState as read during each frame. Going
                // to half screen, value runs 0 to 1 and moveLoc runs 0 to -320; going to full
                // screen, value runs 1 to 0 and moveLoc runs 0 to 320.
                val moveLoc =
                    if (curPageDisplayState == PageDisplayState.HALF_SCREEN) {
                        -(value * (topViewMaxHeight - topViewHeight)).toInt()
                    } else {
                        ((1 - value) * (topViewMaxHeight - topViewHeight)).toInt()
                    }
                // 激发上层进行界面的伴随变动
                topHolderView?.layoutParams = holderViewLayoutParams
                //如果Fragment实现了FilterWindowLocationListener接口，则同步修改FilterWindow的位置信息
                (currentFragment as? IFilterWindowLocationListener)?.updateFilterWindowLocation(moveLoc, curPageDisplayState == PageDisplayState.HALF_SCREEN)
            }
        }
        // 通过改变显示区域完成修改的操作
        pageStateSwitchAnimator?.let { animator ->
            if (animator.isRunning) {
                // After a cancel, the animation restarts from the start of the new range, not from
                // the current height.
                animator.cancel()
            }
            // 指定动画浮动范围
            if (toDisplayState == PageDisplayState.HALF_SCREEN) {
                // Half screen animates 0 to 1, so the top area grows back to 20%; full screen
                // animates 1 to 0, shrinking it to the status bar height.
                animator.setFloatValues(0f, 1f)
            } else {
                animator.setFloatValues(1f, 0f)
            }
            pageStateSwitchAnimator?.start()
        }
        // 切换状态变量状态
        curPageDisplayState = toDisplayState
        // 主动激发改变事件
        LocalEventBus.getDefault().post(PageStateChangeEvent(curPageDisplayState))
        return curPageDisplayState
    }

    /**
     * 将结果转发给当前显示的Fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the top fragment on the back stack receives the result.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理物理返回键事件
     */
    override fun onBackPressed() {
        val topFrag = currentFragment
        // A top fragment that returns true from onPhysicalBackPressed keeps the back press;
        // otherwise the flow steps back one page.
        if (topFrag is FloatWindowEventListener) {
            if (topFrag.onPhysicalBackPressed()) {
                return
            }
        }
        navigateBack()
    }
    /**
     * 占位区域点击事件
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.simplified_business_top_view -> {  }
            }
        }
    }

    /**
     * 回退事件处理
     */
    fun navigateBack() {
        // With exactly one page left, the activity closes with its own animation instead of
        // popping, so the container never sits empty.
        if (supportFragmentManager.backStackEntryCount == 1) {
            closeActivity()
        } else {
            // The activity's default back handling pops the top entry at once. currentFragment
            // then returns the page that navigateTo had hidden, and it is explicitly shown again.
            super.onBackPressed()
            val last = currentFragment
            if (last != null) {
                supportFragmentManager.beginTransaction().show(last).commitAllowingStateLoss()
            }
        }
    }

    /**
     * 基于默认的浮窗方案，根据下一个Fragment标记及参数信息跳转新的Fragment
     */
    fun navigateTo(pageName: FloatingPageName, param: Bundle?) {
        // 创建Fragment
        val fragment = instantiateFragment(pageName,param)

        // 添加fragment
        val transaction = supportFragmentManager.beginTransaction()
        // 页面之间切换使用的动画效果
        if (supportFragmentManager.backStackEntryCount == 0) {
            // The first page slides up from the bottom and later pages slide in from the right.
            // The second pair in each call is what plays when an entry is popped.
            transaction.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out, R.anim.slide_bottom_in, R.anim.slide_bottom_out)
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_right_tpp, R.anim.slide_out_left_tpp, R.anim.slide_in_left_tpp, R.anim.slide_out_right_tpp)
        }
        // 隐藏当前显示的
        val currentFragment = currentFragment
        if (currentFragment != null) {
            // Hiding instead of replacing keeps the previous fragment and its view alive, so going
            // back returns to it in the same state.
            transaction.hide(currentFragment)
        }
        // 展示新的fragment
        transaction.add(R.id.simplified_business_container, fragment, pageName.value)
        // The tag and the entry name are the same value. Pushing the same page twice gives two
        // fragments with the same tag.
        transaction.addToBackStack(pageName.value)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 统一的页面退出逻辑处理（退出时不使用转场动画）
     */
    override fun finish() {
        super.finish()
        // Called after super.finish, this removes the window exit animation, because closeActivity
        // has already animated the page out.
        overridePendingTransition(0, 0)
    }

}
