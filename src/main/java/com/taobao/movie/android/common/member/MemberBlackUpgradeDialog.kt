/*
 * Shows a pop-up for a member level change built from a MemberChangeResultVO: an optional gif
 * plays first, then a static background whose load callback fills in nickname, avatar and level
 * logo. bindView finds the views and picks the gif or static path, showStaticContent loads the
 * background and attaches that callback, and onClick sends a tap on the background to the member
 * center after dismissing. The per-instance isNewPopupUt flag, set only through createWithUt,
 * turns off this dialog's own exposure and click events. Every method but the constructor first
 * asks the patch dispatcher whether it takes the method's key, and if so hands the call over and
 * skips the body.
 */
package com.taobao.movie.android.common.member

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageLoader
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import kotlin.jvm.JvmStatic

class MemberBlackUpgradeDialog : PopupBaseDialog<MemberChangeResultVO> {
    /**
     * Assigned in bindView; showStaticContent and the delayed gif task read these three views, so
     * they may run only after bindView has found them, or the lateinit access throws.
     */
    private lateinit var bgView: MoImageView
    private lateinit var bgGifView: MoImageView
    private lateinit var container: View

    // When set, this dialog sends none of its own UT events
    private var isNewPopupUt = false

    /**
     * Picks one of two start paths from levelUpLayout.gifUrl: a null levelUpLayout or a null or
     * empty gifUrl shows the static content at once, and any other value plays the gif while the
     * static content loads hidden.
     */
    override fun bindView(mo: MemberChangeResultVO) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, mo))
            return
        }
        super.bindView(mo)
        bgView = layoutView.findViewById<View>(R.id.iv_member_bg) as MoImageView
        bgGifView = layoutView.findViewById<View>(R.id.iv_member_bg_gif) as MoImageView
        container = layoutView.findViewById(R.id.iv_member_container)
        val gifUrl = mo.levelUpLayout?.gifUrl
        if (gifUrl.isNullOrEmpty()) {
            bgGifView.setVisibility(View.GONE)
            // fadeIn true makes the container visible as soon as the background request is issued.
            showStaticContent(true)
        } else {
            bgGifView.setVisibility(View.VISIBLE)
            val request = MoImageLoader.create(layoutView.context).setUri(
                Uri.parse(gifUrl)
            )
            request.into(bgGifView)
            // With false the container is set INVISIBLE, not GONE, so it keeps its layout space
            // while the gif covers it until the delayed task below shows it.
            showStaticContent(false)
            // After 2.5 s hide the gif and reveal the static content
            layoutView.postDelayed({
                if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf<Any>(this))
                    return@postDelayed
                }
                // The switch is tied to time, not to the gif's progress: a gif that loads in 1 s
                // still plays until the 2500 ms mark, and one still loading then is hidden
                // unfinished.
                bgGifView.visibility = View.GONE
                container.visibility = View.VISIBLE
            }, 2500)
        }
        // The flag is held per instance, so only a dialog built by createWithUt carries its value.
        if (!isNewPopupUt) {
            // memberFlag is sent as both vip_status and pop_type; if levelUpLayout or memberFlag
            // is null, both properties are null.
            DogCat.exposureDog().control("VipupgradeExpose")
                .spm("vipupgrade.dupgrade")
                .property("vip_status", mo.levelUpLayout?.memberFlag?.toString())
                .property("pop_type", mo.levelUpLayout?.memberFlag?.toString())
                .send()
        }
    }

    /**
     * The request listener is attached before setUrl, so the result of this load reaches it;
     * fadeIn only decides the container's visibility at the end.
     */
    private fun showStaticContent(fadeIn: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any>(this, fadeIn))
            return
        }
        // The pixel value depends on screen density; for example, at density 3.0, 500 dp gives
        // 1500 px.
        val min = DisplayUtil.dpToPxInt(500f)
        bgView.minimumHeight = min
        bgView.setRequestListener(object : MoImageView.SimpleRequestListener {
            // Patch dispatcher of this listener
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            // Fills the profile section only after the background is ready, and returns false on
            // every path of its own.
            override fun onResourceReady(
                resource: Any?,
                source: String?,
                width: Int,
                height: Int
            ): Boolean {
                if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`(
                        "2",
                        arrayOf(this, resource, source, Integer.valueOf(width), Integer.valueOf(height))
                    ) as Boolean
                }

                // If the dialog was closed before the image arrived, the profile views are left
                // untouched.
                if (!isShowing) {
                    return false
                }
                layoutView.findViewById<TextView>(R.id.tv_nickname)
                    .text = mo.levelUpLayout?.userNick
                layoutView.findViewById<SimpleDraweeView>(R.id.iv_profile_header)
                    .setUrl(mo.levelUpLayout?.avatar)
                // Only a memberFlag equal to 10 sets the logo drawable; any other value, including
                // null, clears the logo.
                if (mo.levelUpLayout?.memberFlag == 10) {
                    layoutView.findViewById<ImageView>(R.id.iv_vip_logo)
                        .setImageDrawable(ResHelper.getDrawable(R.drawable.ic_member_level_black_diamond_icon))
                } else {
                    layoutView.findViewById<ImageView>(R.id.iv_vip_logo).setImageDrawable(null)
                }
                // lv_profile is made visible only here, so it stays as the layout set it until the
                // background loads; a failed load leaves it unchanged.
                layoutView.findViewById<View>(R.id.lv_profile).visibility = View.VISIBLE
                return false
            }

            // A failed load fills in nothing and returns false.
            override fun onLoadFailed(exception: Exception?, source: String?): Boolean {
                if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    return `$surgeonFlag`!!.`surgeon$dispatch`(
                        "1",
                        arrayOf(this, exception, source)
                    ) as Boolean
                }
                return false
            }
        })
        bgView.setUrl(mo.levelUpLayout?.profitImageUrl)
        // Example: on the gif path fadeIn is false, so the container stays INVISIBLE even after
        // the background loads, until the 2500 ms task shows it.
        container.visibility = if (fadeIn) View.VISIBLE else View.INVISIBLE
    }

    constructor(activity: Activity?) : super(activity)

    override fun getCloseButtonId(): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "5",
                arrayOf<Any>(this)
            ) as Int
        }
        return R.id.tv_close
    }

    override fun getLayoutId(): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "4",
                arrayOf<Any>(this)
            ) as Int
        }
        return R.layout.dialog_member_black_upgrade
    }

    /**
     * Only taps on iv_member_bg, which setContentView registers, lead to the member center; any
     * other view id gets only super.onClick.
     */
    override fun onClick(v: View?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, v))
            return
        }
        super.onClick(v)
        if (v?.id == R.id.iv_member_bg) {

            if (!isNewPopupUt) {
                DogCat.clickCat().control("VipupgrademoreClick").spm("vipupgrade.dmore").enable(true)
                    .property("vip_status", mo?.levelUpLayout?.memberFlag?.toString())
                    .property("pop_type", mo?.levelUpLayout?.memberFlag?.toString())
                    .send()
            }
            // The listener is told first, then the dialog is dismissed, then the member center is
            // opened with the dialog's context.
            listener?.show(true)
            dismiss()
            PageRouter.toMemberCenter(context)
        }
    }

    /**
     * The background is registered for clicks here, and that registration is what routes its taps
     * to onClick.
     */
    override fun setContentView(contentView: View?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, contentView))
            return
        }
        super.setContentView(contentView)
        bindOnClickListener(R.id.iv_member_bg)
    }

    override fun onCloseClicked() {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this))
            return
        }
    }

    companion object {
        // Patch dispatcher; while set, the guarded methods hand their calls to it
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * This overload goes through create, so isNewPopupUt stays false and the dialog sends its
         * own exposure and click events.
         */
        @JvmStatic
        fun of(activity: Activity): MemberBlackUpgradeDialog {
            if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "9",
                    arrayOf<Any>(activity)
                ) as MemberBlackUpgradeDialog
            }
            return create(activity)
        }

        /**
         * Forwards to createWithUt so the caller can set isNewPopupUt; passing true silences this
         * dialog's own events.
         */
        @JvmStatic
        fun of(
            activity: Activity,
            isNewPopupUt: Boolean
        ): MemberBlackUpgradeDialog {
            if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "10",
                    arrayOf<Any>(activity, isNewPopupUt)
                ) as MemberBlackUpgradeDialog
            }
            return createWithUt(activity, isNewPopupUt)
        }

        /**
         * Builds a plain instance with the flag left at its default of false.
         */
        fun create(activity: Activity): MemberBlackUpgradeDialog {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "1",
                    arrayOf<Any>(Companion, activity)
                ) as MemberBlackUpgradeDialog
            }
            return MemberBlackUpgradeDialog(activity)
        }

        fun createWithUt(
            activity: Activity,
            isNewPopupUt: Boolean
        ): MemberBlackUpgradeDialog {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "2",
                    arrayOf<Any>(Companion, activity, isNewPopupUt)
                ) as MemberBlackUpgradeDialog
            }
            // Sets the flag on the new instance. bindView and onClick read it later.
            return MemberBlackUpgradeDialog(activity).also { it.isNewPopupUt = isNewPopupUt }
        }
    }
}
