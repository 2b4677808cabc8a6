/*
 * Cycles avatar images through three slots (left, centre and right) in a RelativeLayout, shifting
 * them one slot to the right per step. initLoopData stores the timing and size, pads the URL list
 * and lays out the first three views. startLoop then waits for its delay and lets the handler run
 * one move step and queue the next, until stopLoop is called or the host activity is destroyed. In
 * each step a fourth view enters from the left while the rightmost one fades out, and the finished
 * view is reset and returned to a pool for reuse.
 */
package com.alibaba.pictures.bricks.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.taobao.windvane.util.DPUtil
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.pictures.R
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import java.lang.ref.WeakReference
import unnamed.ColorResolver

class LoopScrollAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Next position in mAvatarList to load; it wraps modulo the list size.
     */
    private var index = 0

    /**
     * Lets runStartLoop refuse to start a second message chain; stopLoop clears it.
     */
    private var looping = false
    private var scrollLength = 0f

    private var animDuration = 900L
    private var animIntervalTime = 1000L
    private var scaleFrom = 0.1f
    private var avatarSize = DPUtil.a(12f)

    private val mAvatarList = ArrayList<String>()

    /**
     * Pool of detached image views: addImageView takes views from it and AnimEndListener puts them
     * back.
     */
    internal val ivCache = mutableListOf(
        createImageView(),
        createImageView(),
        createImageView(),
        createImageView()
    )

    fun initLoopData(
        avatarList: List<String>,
        animDuration: Long,
        animInterval: Long,
        scaleFrom: Float,
        avatarSize: Int,
    ) {
        this.animDuration = animDuration
        this.animIntervalTime = animInterval
        this.scaleFrom = scaleFrom
        this.avatarSize = avatarSize

        if (mAvatarList.isNotEmpty()) {
            mAvatarList.clear()
        }
        mAvatarList.addAll(avatarList)
        //这里补不全三张
        when (mAvatarList.size) {
            0 -> {
                mAvatarList.add("")
                mAvatarList.add("")
                mAvatarList.add("")
            }
            1 -> {
                mAvatarList.add("")
                mAvatarList.add("")
            }
            2 -> {
                mAvatarList.add("")
            }
        }
        initData()
    }

    private fun createImageView() = RoundImageView(context).apply {
        maxWidth = avatarSize
        maxHeight = avatarSize
        minimumWidth = avatarSize
        minimumHeight = avatarSize
        visibility = VISIBLE
        setBorder(0.5f, ColorResolver.Companion.getColor(R.color.color_bricks_primary_white))
        scaleType = ImageView.ScaleType.FIT_XY
        setType(0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Left, centre and right slots sit this far apart: a width of 60 with an avatar size of 12
        // gives 24.
        scrollLength = (width - avatarSize) / 2f
    }

    private fun addImageView(rule: Int = RelativeLayout.ALIGN_PARENT_LEFT) {
        try {
            // Uses the first pooled view, or builds a new one when the pool is empty.
            val iv = if (ivCache.size > 0) ivCache[0] else createImageView()
            ivCache.remove(iv)
            // Fails only for an empty list, where the modulo below would divide by zero.
            if (index < mAvatarList.size) {
                ImageLoaderProviderProxy.loadinto(
                    mAvatarList[index],
                    iv,
                    R.drawable.bricks_uikit_account_place_holder_default,
                    R.drawable.bricks_uikit_account_place_holder_default
                )
                iv.scaleType = ImageView.ScaleType.FIT_XY
                index = (index + 1) % mAvatarList.size
                val params = LayoutParams(avatarSize, avatarSize)
                params.addRule(rule)
                iv.layoutParams = params
                // A view can have only one parent, so it is detached before being added again.
                if (indexOfChild(iv) != -1) {
                    removeView(iv)
                }
                addView(iv)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The children end up in the order right (0), centre (1) and left (2), and startAnimMove
     * depends on these indices.
     */
    private fun initData() {
        addImageView(RelativeLayout.ALIGN_PARENT_RIGHT)
        addImageView(RelativeLayout.CENTER_HORIZONTAL)
        addImageView()
    }


    /**
     * 发送循环消息
     */
    private fun sendLoopMsg() {
        // Waits for the move animation plus the pause before the next step, for example 900 + 1000
        // = 1900 ms with the defaults.
        avatarHandler.sendEmptyMessageDelayed(ANIM_MOVE, animDuration + animIntervalTime)
    }

    private fun startAnimMove() {
        try {
            // The view added here becomes child 3. It starts one slot to the left of the left
            // slot, shrunk and faded, and grows into place.
            addImageView()
            val lastView = getChildAt(3)
            lastView?.apply {
                alpha = 0.6f
                scaleX = scaleFrom
                scaleY = scaleFrom
                translationX = -scrollLength
                animate()
                    .translationXBy(scrollLength)
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(animDuration)
                    .start()
            }
            val startView1 = getChildAt(1)
            startView1?.apply {
                animate()
                    .translationXBy(scrollLength)
                    .setDuration(animDuration)
                    .start()
            }

            val startView2 = getChildAt(2)
            startView2?.apply {
                animate()
                    .translationXBy(scrollLength)
                    .setDuration(animDuration)
                    .start()
            }

            //隐藏的视图,用于添加下一帧视图
            val hideView = getChildAt(0)
            // The right view moves past the right edge and shrinks away. Its end listener then
            // detaches it, so old children 1 to 3 become 0 to 2 for the next step.
            hideView?.apply {
                animate()
                    .translationXBy(scrollLength)
                    .alpha(0f)
                    .scaleX(scaleFrom)
                    .scaleY(scaleFrom)
                    .setDuration(animDuration)
                    .setListener(AnimEndListener(this, this@LoopScrollAvatar))
                    .start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    class AvatarHandler : Handler {
        /**
         * A weak reference keeps queued messages from holding the view alive; with the no-argument
         * constructor it stays null and every message is dropped.
         */
        private var avatarRef: WeakReference<LoopScrollAvatar>? = null

        constructor() : super()
        constructor(loopScrollAvatar: LoopScrollAvatar) {
            this.avatarRef = WeakReference(loopScrollAvatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val avatar = avatarRef?.get() ?: return
            val activity = avatar.context as? Activity
            // 仅在宿主 Activity 存活时继续动画
            if (activity == null || activity.isDestroyed) {
                return
            }

            // Runs one step and queues the next, so each message keeps the chain going.
            avatar.startAnimMove()
            avatar.sendLoopMsg()
        }
    }

    class AnimEndListener(
        private val view: View,
        private val avatar: LoopScrollAvatar
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // A view reuses its animate() object, so a listener left on it would also fire when a
            // later animation of the same view ends.
            view.animate().setListener(null)
            view.clearAnimation()

            // Resets the transform so that a pooled view starts clean when it is reused.
            view.translationX = 0f
            view.scaleX = 1f
            view.scaleY = 1f
            view.alpha = 1f
            avatar.removeView(view)
            avatar.ivCache.add(view as RoundImageView)
        }
    }


    fun startLoop(delay: Int) {
        if (mAvatarList.isEmpty()) {
            return
        }
        try {
            //延迟 delay * 10 秒后开始循环
            Handler().postDelayed({ runStartLoop(this) }, (delay * 10000).toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopLoop() {
        looping = false
        // Drops pending move messages; animations that have already started still run to their
        // end.
        avatarHandler.removeCallbacksAndMessages(null)
    }

    private val avatarHandler by lazy { AvatarHandler(this) }

    companion object {
        /**
         * 消息标识
         */
        private const val ANIM_MOVE = 111

        @JvmStatic
        fun runStartLoop(avatar: LoopScrollAvatar) {
            // A second start would queue a second message chain and double the move rate, so it
            // is ignored.
            if (avatar.looping) {
                return
            }
            avatar.looping = true
            // The first move comes one full period after the start, not at once.
            avatar.sendLoopMsg()
        }
    }

}
