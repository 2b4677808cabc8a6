/*
 * A toggle icon that shows a want-to-see state as a Lottie frame and, when clicked, sends a
 * CityWantRequest for its target, then animates to whatever state the server returns.
 * initWantStateData draws the settled frame and installs WantClickListener. A click passes a
 * fast-click guard, notifies wantSeeClickListener, then reaches requestWantResultData, which needs
 * a logged-in user. Request stages are forwarded to requestListener, and a followed result plays
 * the want animation after delay through AnimationRunnable.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.util.isFastClick
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import unnamed.LoginManagerProxy
import unnamed.RequestDispatcher

/**
 * 想看意愿 Lottie 动画按钮
 */
class DMWantLottieAnimtionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Bound once in init from the inflated layout; every frame change and playback goes through
     * it.
     */
    private val wantLottie: SafeLottieAnimationView

    /**
     * Local copy of the state that picks the operate type for the next click; after a successful
     * response it is overwritten with the server's isFollowed, and failures leave it unchanged.
     */
    private var wantStatus = false

    @RawRes
    private var wantLottieRes = R.raw.artist_city_want

    @RawRes
    private var wantLottieCancelRes = R.raw.artist_city_want_cancel

    /**
     * 请求成功后延迟播放想看动画的时间（毫秒）
     */
    private var delay: Long = 0L

    /**
     * Optional; each request stage is forwarded to it only when it is set.
     */
    private var requestListener: WantRequestStateListener? = null

    private var wantSeeClickListener: WantSeeClickListener? = null

    init {
        // Inflating with attachToRoot true adds the layout under this view, so the findViewById
        // below can find the Lottie child.
        LayoutInflater.from(context)
                .inflate(R.layout.bricks_common_city_want_lottie_icon_button, this, true)
        wantLottie = findViewById(R.id.want_lottie_icon)
    }

    /**
     * 当前的意愿状态初始化设置
     *
     * @param wantStatus 意愿
     * @param mTarget    意愿对象的 id
     * @param group      意愿分组类型
     * @param targetType 意愿对象类型
     * @param pageName   页面名称
     */
    fun initWantStateData(wantStatus: Boolean,
                          mTarget: String,
                          group: CityWantRequest.GroupType,
                          targetType: CityWantRequest.TargetType,
                          pageName: CityWantRequest.PageName) {
        updateWantStatus(wantStatus)
        // Replaces any earlier click listener, so the last call decides which target and page a
        // click requests for.
        setOnClickListener(WantClickListener(this, mTarget, group, targetType, pageName))
    }

    /**
     * 设置Lottie资源id
     */
    fun setLottieRes(@RawRes wantLottieRes: Int, @RawRes wantLottieCancelRes: Int) {
        // Only stores the ids; the shown frame keeps the old resource until updateWantStatus runs
        // or a request result plays an animation.
        this.wantLottieRes = wantLottieRes
        this.wantLottieCancelRes = wantLottieCancelRes
    }

    /**
     * 请求监听器
     */
    fun setRequestListener(listener: WantRequestStateListener) {
        this.requestListener = listener
    }

    /**
     * 设置延迟时间
     * @param delay 延迟时间
     */
    fun setSuccessPlayAnimDelay(delay: Long) {
        // Applies only to the followed result; the cancel animation on an unfollowed result starts
        // at once. For example, 300 delays the want animation 300 ms after the response.
        this.delay = delay
    }

    fun setWantSeeClickListener(listener: WantSeeClickListener) {
        this.wantSeeClickListener = listener
    }

    /**
     * 更新当前的意愿状态
     */
    fun updateWantStatus(wantStatus: Boolean) {
        this.wantStatus = wantStatus
        wantLottie.setAnimation(if (wantStatus) wantLottieRes else wantLottieCancelRes)
        // Jumping to progress 1 shows the final frame without playing, so the icon appears already
        // settled in the given state.
        wantLottie.setProgress(1f)
    }

    /**
     * 根据当前意愿状态返回点击时使用的操作类型
     */
    private fun getOperateType(): String {
        // A true state maps to "0" and a false one to "1"; the resulting state is taken from the
        // response, not from this value.
        return if (wantStatus) "0" else "1"
    }

    /**
     * A nested class rather than an inner one, so it reaches the view's private members only
     * through the wantView reference it stores.
     */
    private class WantClickListener(
        wantView: DMWantLottieAnimtionView,
        mTarget: String,
        group: CityWantRequest.GroupType,
        targetType: CityWantRequest.TargetType,
        pageName: CityWantRequest.PageName
    ) :
        View.OnClickListener {
        private val mTarget: String
        private val targetType: CityWantRequest.TargetType
        private val wantView: DMWantLottieAnimtionView
        private val group: CityWantRequest.GroupType
        private val pageName: CityWantRequest.PageName

        init {
            this.wantView = wantView
            this.mTarget = mTarget
            this.group = group
            this.targetType = targetType
            this.pageName = pageName
        }

        override fun onClick(v: View) {

            // When isFastClick(500) reports a repeat, the method returns before either listener or
            // request runs.
            if(v.isFastClick(500)) return

            // Runs before the login check, so it fires even when no request is sent.
            this.wantView.wantSeeClickListener?.onClick(this.wantView)
            this.wantView.requestWantResultData(this.wantView.getOperateType(), this.mTarget,
                    this.group, this.targetType, this.pageName)
        }
    }

    /**
     * 发起请求个与当前相关的意愿
     *
     * @param operateType        操作类型
     * @param targetId           意愿对象的 id
     * @param groupType          意愿分组类型
     * @param showCityWantObject 意愿对象类型
     * @param pageName           页面名称
     */
    private fun requestWantResultData(operateType: String,
                                      targetId: String,
                                      groupType: CityWantRequest.GroupType,
                                      showCityWantObject: CityWantRequest.TargetType,
                                      pageName: CityWantRequest.PageName) {
        val applier = LoginManagerProxy
        // No request callback fires in this branch and the state and frame stay as they were.
        if (!applier.isLogin()) { //检查是否登录，未登录则登录，登录后不进行任何操作
            applier.doLogin(true, null)
            return
        }
        CityWantRequest().let {
            it.setGroup(groupType.value)
            it.setTargetType(showCityWantObject.value)
            it.setPageName(pageName.value)
            it.setReturnRelationStatus(1)
            it.setTargetId(targetId)
            it.setOperateType(operateType)

            RequestDispatcher.dispatch(it)
                    .doOnKTStart {
                        // Snapping to the last frame and stopping keeps a running animation from
                        // overlapping the one chosen on the result.
                        wantLottie.setProgress(1f)
                        wantLottie.cancelAnimation()
                        this.requestListener?.doOnKTStart()
                    }
                    .doOnKTSuccess { bean: FollowStateBean ->
                        if (bean.success != "true") {
                            BricksToastUtil.show("请稍后重试哦~")
                            this.requestListener?.doOnKtFail()
                            return@doOnKTSuccess
                        }

                        // 当前状态与请求状态始终保持一致
                        this.wantStatus = bean.isFollowed

                        // 成功时的动画：已关注则延迟播放想看动画，否则播放取消动画
                        if (bean.isFollowed) {
                            postDelayed(AnimationRunnable(this), delay)
                        } else {
                            wantLottie.setAnimation(wantLottieCancelRes)
                            wantLottie.playAnimation()
                        }
                        this.requestListener?.doOnKtSuccess(bean.isFollowed)
                    }
                    .doOnKTFail {
                        this.requestListener?.doOnKtFail()
                        BricksToastUtil.show("请稍后重试哦~")
                    }
                    .doOnKTFinish {
                        this.requestListener?.doOnKTFinish()
                    }
        }


    }

    /**
     * Posted with postDelayed on this view, so run() happens on the UI thread after the delay.
     */
    private class AnimationRunnable(lottieAnimtionView: DMWantLottieAnimtionView)  : Runnable {

        private val lottieAnimationView: DMWantLottieAnimtionView

        init {
            this.lottieAnimationView = lottieAnimtionView
        }

        override fun run() {
            playWantAnimation(lottieAnimationView)
        }
    }


    companion object {
        private fun playWantAnimation(lottieAnimtionView: DMWantLottieAnimtionView) {
            // The resource is read when the runnable runs, so a setLottieRes call made during the
            // delay decides which animation plays.
            lottieAnimtionView.wantLottie.setAnimation(lottieAnimtionView.wantLottieRes)
            lottieAnimtionView.wantLottie.playAnimation()
        }
    }

    /**
     * 点击监听
     */
    interface WantSeeClickListener {
        fun onClick(v: View)
    }

    /**
     * 请求监听
     */
    interface WantRequestStateListener {
        /**
         * The four callbacks mirror the request stages; a non-"true" success flag leads to
         * doOnKtFail instead of doOnKtSuccess.
         */
        fun doOnKTFinish()

        fun doOnKtSuccess(wantSee: Boolean)

        fun doOnKtFail()

        fun doOnKTStart()
    }
}
