/*
 * Binds a film-detail danmaku wall card: a title, a subtitle with highlighted parts, a button that
 * tracks a click and opens an action URL, and a scrolling danmaku view whose playback follows the
 * fragment's start and stop. When the model carries the viewer's own bullet screens, the first one
 * fills a banner that slides left across the screen. When a slide runs to its end, the banner's
 * offset and the danmaku view's strong-screen status are reset. dominateAnimator holds the one
 * current slide, so a new bind or show replaces any earlier slide.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Html
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model.DanmakuConfigVO
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model.DanmakuItemData
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model.DanmakuwallMo
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.view.GaobaiDanmakuView
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.ComponentFilmDanmakuWallBinding
import com.taobao.movie.android.bricks.databinding.ItemFilmdetailDanmakuWallMineDominateBinding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.CodeTextFormatter
import unnamed.ColorUtil
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.ShapeBuilder
import unnamed.TextViewUtil

class DanmakuwallViewHolder(itemView: View) : BaseViewHolder<DanmakuwallMo>(itemView), GaobaiDanmakuView.IStrongScreen {

    val binding: ComponentFilmDanmakuWallBinding = ComponentFilmDanmakuWallBinding.bind(itemView)

    var danmakuConfigV0: DanmakuConfigVO? = null

    /**
     * Space in pixels taken off the slide distance, so the banner's travel is screen width plus
     * its own width minus this margin.
     */
    private val lrSpace = DensityUtil.dp2px(24f)

    /**
     * The current slide animator; the end listener compares against it by identity to ignore
     * slides that were replaced.
     */
    private var dominateAnimator: Animator? = null

    /**
     * On start the danmaku is cancelled before it is started again, so a restart never stacks on a
     * run still going; on stop it is only cancelled.
     */
    private val pageLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            binding.danmakuView.cancel()
            binding.danmakuView.start()
        }

        override fun onStop(owner: LifecycleOwner) {
            binding.danmakuView.cancel()
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        val valuez = value

        TextViewUtil.setText(binding.tvTitle, valuez.bulletScreenConfigVO?.title, 0, 2)
        danmakuConfigV0 = valuez.bulletScreenConfigVO

        // A null or empty subtitle hides the view, so a reused holder never shows an earlier
        // subtitle.
        valuez.bulletScreenConfigVO?.subTitle?.takeIf { it.isNotEmpty() }?.let { s ->
            binding.tvSubTitle.isVisible = true
            // 将<b>标签替换为高亮颜色
            val text = s.replace("<b>".toRegex(),"<font color=\"#ff4361\">").replace("</b>".toRegex(),"</font>")
            binding.tvSubTitle.text = Html.fromHtml(text)
        } ?: run {
            binding.tvSubTitle.isVisible = false
        }

        binding.ivDanmakuButton.run {
            setUrl(valuez.bulletScreenConfigVO?.btnImageUrl)
            // Tracks the click first when the action has trackInfo, then opens the action's URL
            // with the session.
            setOnClickListener {
                getAction("bulletScreenButton")?.trackInfo?.run {
                    UserTrackProviderProxy.click(this, true)
                }
                AppEntry.getSession().handleUrl(context, getAction("bulletScreenButton")?.actionUrl)
            }
        }
        // Passes this holder as the IStrongScreen callback, so the view can call show with a
        // bullet screen to display in the banner.
        binding.danmakuView.initDanmaku(value, this)
        (pageContext.fragment)?.lifecycle?.addObserver(pageLifecycleObserver)

        val bulletScreenList = valuez.myBulletScreenList
        // Stops any earlier slide and puts the banner back at zero offset before a new one may
        // start, so a stale slide cannot move the rebound banner.
        cancelDominateAnimation()
        resetStrongScreenAnim()
        // Only the first of the viewer's bullet screens is shown on bind.
        if(!bulletScreenList.isNullOrEmpty()) {
            show(bulletScreenList[0])
        }
    }

    private fun resetStrongScreenAnim() {
        binding.mineDominate.root.translationX = 0f
        binding.danmakuView.resetStrongScreenStatus()
    }

    /**
     * The field is cleared before cancel, because cancel also fires onAnimationEnd, and the
     * identity check there then fails, so that reset is skipped.
     */
    private fun cancelDominateAnimation() {
        val animator = dominateAnimator
        dominateAnimator = null
        animator?.cancel()
    }

    override fun initData() {
        historyItem?.setDirty(true)
        super.initData()
    }

    override fun onCreate() {
        super.onCreate()
        (pageContext.fragment)?.lifecycle?.addObserver(pageLifecycleObserver)
    }

    /**
     * Detaches from the fragment lifecycle and stops the danmaku, so a recycled holder is not
     * restarted by later onStart calls.
     */
    override fun onRecycled() {
        super.onRecycled()
        (pageContext.fragment)?.lifecycle?.removeObserver(pageLifecycleObserver)
        binding.danmakuView.cancel()
    }

    /**
     * Fills the banner and starts its slide, for example sender "A" with content "hi" gives "A:
     * hi", and an empty sender name gives just "hi".
     */
    override fun show(data: DanmakuItemData) {
        binding.mineDominate.run {
            root.isVisible = true
            val content = if (!data.sender?.displayName.isNullOrEmpty()) "${data.sender?.displayName}: ${data.content}" else data.content
            this.danmakuContent.text = content

            // 设置背景渐变色
            try {
                (root.background as LayerDrawable).run {
                    // Layer 1 of the background must be a GradientDrawable; any other shape
                    // throws, which is logged, and the banner keeps its old colors.
                    val layer = this.getDrawable(1) as GradientDrawable
                    layer.colors =  intArrayOf(ColorUtil.parseColor(danmakuConfigV0?.endColor), ColorUtil.parseColor(danmakuConfigV0?.startColor))
                    // 179 of 255 is about 70% opacity.
                    layer.alpha = 179
                }
            } catch (e: Exception) {
                Logger.error("DanmakuwallViewHolder", e.toString())
            }

            danmakuAvatar1.setUrl(data.sender?.avatar)
            setAvatarStroke(danmakuAvatar1Bg)
            // The second ring starts hidden and is shown again only for a public receiver.
            danmakuAvatar2Bg.isVisible = false

            // A public receiver adds the second avatar and replaces the plain text with sender,
            // link symbol, receiver and content, formatted by CodeTextFormatter.
            if (data.receiver?.visible == "PUBLIC") {
                binding.mineDominate.danmakuAvatar2.isVisible = true
                binding.mineDominate.danmakuAvatar2Bg.isVisible = true
                binding.mineDominate.danmakuAvatar2.setUrl(data.receiver?.avatar)
                setAvatarStroke(binding.mineDominate.danmakuAvatar2Bg)

                CodeTextFormatter.format(
                    StringBuilder().append(data.sender?.displayName.orEmpty()).append("\uD83D\uDD17").append(data.receiver?.displayName.orEmpty()).append(':'),
                    data.content,
                    (binding.mineDominate.danmakuContent)
                )
            } else {
                binding.mineDominate.danmakuAvatar2.isVisible = false
            }

            setMemberLevelFlag(danmakuVipFlag1, (data.sender?.unionMemberLevel))
            setMemberLevelFlag(danmakuVipFlag2, (data.receiver?.unionMemberLevel))

            // Posted so the banner has been laid out and root.width is its measured width when the
            // slide length is worked out.
            root.post { startDominateAnimation(this, this@DanmakuwallViewHolder) }
        }

    }

    // 设置用户头像边框
    private fun setAvatarStroke(iv: View) {
        ShapeBuilder.create()
            .setStrokeWidth(1)
            .setCornerRadius(DensityUtil.dp2px(23f))
            .setGradient(GradientDrawable.Orientation.TOP_BOTTOM, ColorUtil.parseColor(danmakuConfigV0?.startColor), ColorUtil.parseColor(danmakuConfigV0?.endColor))
            .applyTo(iv)
    }

    // 填充会员等级logo
    private fun setMemberLevelFlag(iv: ImageView, level: Int?) {
        // Levels other than 1 and 10 hide the flag, so a reused banner never keeps an earlier one.
        when (level) {
            // 0 and null hide the flag.
            0, null -> { iv.isVisible = false }
            1 -> {
                iv.isVisible = true
                iv.setImageResource(R.drawable.ic_member_level)
            }
            10 -> {
                iv.isVisible = true
                iv.setImageResource(R.drawable.ic_member_level_black_diamond_icon)
            }
            else -> { iv.isVisible = false }
        }

    }

    companion object {
        private fun startDominateAnimation(binding: ItemFilmdetailDanmakuWallMineDominateBinding, holder: DanmakuwallViewHolder) {
            // Duration is 4 ms per pixel of travel, for example a 1080 px screen, a 600 px banner
            // and a 72 px margin give 1608 px and 6432 ms.
            val duration = (DensityUtil.getScreenWidth().plus(binding.root.width).minus(holder.lrSpace)).times(4).toLong()
            // Ends the previous slide before the new animator is stored.
            holder.cancelDominateAnimation()
            ObjectAnimator.ofFloat(binding.root, "translationX", 0f, -(DensityUtil.getScreenWidth().plus(binding.root.width).minus(holder.lrSpace).toFloat())).setDuration(duration).apply {
                holder.dominateAnimator = this
                interpolator = LinearInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        // Only the slide still stored in the holder resets the banner when it
                        // ends, so a slide that was replaced cannot reset a newer one.
                        if (holder.dominateAnimator === animation) {
                            holder.dominateAnimator = null
                            holder.resetStrongScreenAnim()
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {
                    }
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }.start()
        }
    }

}
