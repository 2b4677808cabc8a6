/*
 * Shows a centered popup for a WatchwordBean. Build it with create, which makes the dialog and
 * binds the bean; the chainable setters can then adjust the button text, the click interceptor and
 * the dismiss listener. Each time the dialog is shown, an enter exposure and a close exposure are
 * reported. The close and action buttons dismiss the dialog and report clicks under the same spm.
 * The body width is recomputed at construction and whenever the screen changes.
 */
package com.alibaba.pictures.picturesbiz.watchword

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.pictures.bricks.view.TDialog
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.pictures.picturesbiz.databinding.DialogPasswordCilpDataBinding
import com.velnotor.gaiax.container.util.ChannelUtil
import unnamed.DensityUtils
import unnamed.DisplayHelper
import unnamed.ImageLoader2
import unnamed.NavigatorProxy
import unnamed.ShapeBuilder
import unnamed.UtTracker

/**
 * spmb is the spm passed to every exposure and click report of this dialog.
 */
class PasswordClipDataDialog(context: Context, spmb: String) :
        TDialog(context, R.style.translucent_dialog_style) {
    /**
     * This is set only by bindWatchword. Until it is set, tracking is skipped and the action
     * button opens nothing.
     */
    private var watchwordBean: WatchwordBean? = null
    internal val binding: DialogPasswordCilpDataBinding by lazy {
        DialogPasswordCilpDataBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * The interceptor returns true when it has handled the action click, which suppresses the
     * default url navigation.
     */
    private var interceptor: ((PasswordClipDataDialog, WatchwordBean?) -> Boolean)? = null

    init {
        if (ChannelUtil.isTppApp()) {
            binding.dialogBody.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_password_clip_data_shape_white))
        } else {
            binding.dialogBody.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_password_clip_data_shape))
        }

        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Both exposures fire on each show, not just the first one.
        setOnShownListener {
            watchwordBean?.let {
                exposeEnter(it, spmb)
                exposeClose(it, spmb)
            }
        }
        updateWidth()
        binding.closeButton.setOnClickListener {
            dismiss()
            watchwordBean?.let { trackCloseClick(binding.closeButton, it, spmb) }
        }
        binding.actionText.setOnClickListener {
            // Dismissal happens before tracking and before the interceptor runs, so the
            // interceptor receives an already dismissed dialog.
            dismiss()
            watchwordBean?.let { trackEnterClick(binding.actionText, it, spmb) }
            // Opens the target url unless the interceptor handled the click
            if (interceptor?.invoke(this, watchwordBean) != true) {
                watchwordBean?.targetUrl?.let { NavigatorProxy.handleUrl(context, it) }
            }
        }

        // The secondary button only dismisses; it reports nothing and navigates nowhere.
        binding.actionText2.setOnClickListener { dismiss() }

        setOnScreenChangedListener { updateWidth() }

    }

    /**
     * The body uses the screen width minus both margins when the fixed width plus the margins
     * fits, and the fixed width otherwise. For example, with dialogWidth 774 and marginH 300, a
     * screen of 1080 gives 780, while a screen of 1000 gives 774.
     */
    private fun updateWidth() {
        val screenW = getScreenWidth()
        val dialogWidth = DisplayHelper.instance.dpToPxInt(258f)
        val marginH = DisplayHelper.instance.dpToPxInt(50f) * 2

        val width = when {
            dialogWidth + marginH <= screenW -> screenW - marginH
            else -> dialogWidth
        }

        // The width is applied only when layout params already exist. Reassigning them makes the
        // view lay itself out again with the new width.
        binding.dialogBody.layoutParams?.apply {
            this.width = width
            binding.dialogBody.layoutParams = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window spans the full width and wraps its height, so the visible width comes from
        // the body width set in updateWidth.
        window?.apply {
            setGravity(Gravity.CENTER)
            val attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setAttributes(attributes)
        }
    }

    private fun bindWatchword(watchword: WatchwordBean) {
        this.watchwordBean = watchword
        when {
            // A null or empty nickname hides the whole user row, including the avatar.
            watchword.nickname.isNullOrEmpty() -> {
                binding.userLayout.visibility = View.GONE

            }

            else -> {
                binding.userNameText.text = watchword.nickname
                binding.userHeadImage.setUrl(watchword.avatarUrl)
                binding.userLayout.visibility = View.VISIBLE
            }
        }
        //运营图
        watchword.picUrl?.let { picUrl ->
            val dialogWidth = DisplayHelper.instance.dpToPxInt(250f)
            val dialogHeight = DisplayHelper.instance.dpToPxInt(200f)
            // The operation image is loaded only when picUrl is non-null. It is requested at the
            // 250 by 200 size converted above.
            ImageLoader2.with(context)
                    .load(picUrl, dialogWidth, dialogHeight)
                    .into(binding.activityImage)
        }
        //按钮
        binding.actionText.setBackground(
                if (ChannelUtil.isTppApp()) {
                    // The button background depends on the channel. Outside the TPP app, a
                    // left-to-right gradient with 12 rounded corners is built at runtime.
                    ContextCompat.getDrawable(context, R.drawable.bg_color_ef16b9_ff335c)
                } else {
                    ShapeBuilder.create().gradient(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            Color.parseColor("#FF5D12"),
                            Color.parseColor("#FF8E59")
                    ).cornerRadius(DisplayHelper.instance.dpToPx(12f)).build()
                }
        )


        // The fallback text is used only when btnName is null. transformButtonText should be
        // called after create so it sees this text.
        binding.actionText.text = watchword.btnName ?: "去看看"
        val title = watchword.title
        binding.activityText.text = title
        // The secondary button is only ever made visible here, so when cancelBtnText is empty it
        // keeps the visibility set in its layout.
        if (!watchword.cancelBtnText.isNullOrEmpty()) {
            binding.actionText2.visibility = View.VISIBLE
            binding.actionText2.text = watchword.cancelBtnText
        }

        // The label is requested with width -1 and height px. The title, the dialog and px are
        // handed to DialogImageListener.
        if (!watchword.label.isNullOrEmpty()) {
            val px = DensityUtils.dpToPx(context, 16f)
            //标签
            MoImageDownloader.with(context)
                    .load(watchword.label, -1, px)
                    .download(DialogImageListener(title, this, px))
        }
    }

    fun transformButtonText(block: (String) -> String): PasswordClipDataDialog {
        binding.actionText.text = block(binding.actionText.text.toString())
        return this
    }

    /**
     * A later call replaces any interceptor set earlier.
     */
    fun setInterceptor(block: (PasswordClipDataDialog, WatchwordBean?) -> Boolean): PasswordClipDataDialog {
        this.interceptor = block
        return this
    }

    /**
     * This replaces any dismiss listener that was set on the dialog before.
     */
    fun withDismissListener(listener: DialogInterface.OnDismissListener): PasswordClipDataDialog {
        setOnDismissListener(listener)
        return this
    }

    companion object PasswordClipTracker {

        /**
         * This is the only path that binds a bean. A dialog built directly has no watchword, so it
         * tracks nothing and navigates nowhere.
         */
        fun create(
                bean: WatchwordBean,
                context: Activity,
                spmb: String
        ): PasswordClipDataDialog {
            return PasswordClipDataDialog(context, spmb).apply {
                bindWatchword(watchword = bean)
            }
        }

        /**
         * Every exposure and click sends the same two parameters, featureId as activityId and
         * scene.
         */
        private fun buildTrackParams(watchword: WatchwordBean): Map<String, String> {
            return hashMapOf<String, String>().apply {
                this["activityId"] = watchword.featureId
                this["scene"] = watchword.scene
            }
        }

        private fun exposeEnter(watchword: WatchwordBean, spm: String) {
            val dog = UtTracker.expose()
                    .exposeSpm(spm, "passwordpopup", "enter")
            dog.exposeArgs(buildTrackParams(watchword))
            dog.commitExpose()
        }

        private fun exposeClose(watchword: WatchwordBean, spm: String) {
            val dog = UtTracker.expose()
                    .exposeSpm(
                            spm,
                            "passwordpopup",
                            "close"
                    )
            dog.exposeArgs(buildTrackParams(watchword))
            dog.commitExpose()
        }

        private fun trackEnterClick(view: View, watchword: WatchwordBean, spm: String) {
            val cat = UtTracker.click(view)
                    .clickSpm(spm, "passwordpopup", "enter")
            cat.clickArgs(buildTrackParams(watchword))
            // The enter click is flagged as a jump and the close click is not, which matches the
            // fact that only the action button may navigate.
            cat.setJump(true)
            cat.commit()

        }

        private fun trackCloseClick(view: View, watchword: WatchwordBean, spm: String) {
            val cat = UtTracker.click(view)
                    .clickSpm(spm, "passwordpopup", "close")
            cat.clickArgs(buildTrackParams(watchword))
            cat.setJump(false)
            cat.commit()
        }
    }

}
