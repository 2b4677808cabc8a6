/*
 * Binds a super-brand-week welfare card on top of the parent container. Before the parent binds
 * the JSON, it writes a default "titlePic" into it. Afterwards it hides the parent's recycler
 * list. It then shows either a Lottie animation from the "lottie" URL or a front image with a
 * default fallback. Last, it colours the subtitle text and its icon from "subTitleColor", with a
 * fixed fallback colour.
 */
package com.alibaba.pictures.bricks.component.home.welfare

import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.util.ColorUtil
import unnamed.ColorResolver

class SuperBrandWeekViewHolder(mItemView: View) : HomeWelfareContainerView(mItemView) {
    companion object {
        // Runtime patch hook; a method whose id it supports is dispatched to it instead
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
        const val DEFAULT_FRONT_IMG =
            "https://img.cdn.example/imgextra/i1/O1CN014ROdX924LnxHMcEif_!!6000000007375-2-tps-527-234.png"
        const val DEFAULT_TITLE_IMG =
            "https://img.cdn.example/imgextra/i1/O1CN01KtU6Uw1rcfX5Gz8uI_!!6000000005652-2-tps-237-42.png"
    }

    /**
     * Read through a getter, so the hook registered for id "1" can substitute the returned view.
     */
    val mItemView: View = mItemView
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as View
            }
            return field
        }

    /**
     * These lookups run once, at construction, so the inflated layout must hold all four ids. A
     * missing id gives null here and fails later, when bindView sets visibility or colour.
     */
    private val welfareLottieView = mItemView.findViewById<SafeLottieAnimationView>(R.id.welfare_lottie)
    private val welfareImg = mItemView.findViewById<MoImageView>(R.id.welfare_img)
    private val welfareDesc = getItemView().findViewById<TextView>(R.id.welfare_desc)
    private val welfareDescIcon = getItemView().findViewById<BricksIconFontTextView>(R.id.welfare_desc_right_icon)
    /**
     * Overrides the parent's default title drawable. The getter defers to hook id "2" and the
     * setter to hook id "3"; otherwise both use the backing field.
     */
    override var defaultTitleRes: Int = R.drawable.super_week_title
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this)) as Int
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, value))
                return
            }
            field = value
        }

    override fun bindView(jsonObject: JSONObject?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, jsonObject))
            return
        }
        // Whitespace-only values count as missing. The default is written into the caller's
        // JSONObject itself, so super.bindView and any later reader of that object see it.
        jsonObject?.let {
            val titlePic = it.getString("titlePic")
            if (titlePic.isNullOrBlank()) {
                it["titlePic"] = DEFAULT_TITLE_IMG
            }
        }
        super.bindView(jsonObject)
        // The list and both media views are hidden on every bind, so a reused holder keeps no
        // state from an earlier item. With a null jsonObject they all stay hidden and the colours
        // are left unchanged.
        getRecyclerView().visibility = View.GONE
        welfareLottieView.visibility = View.GONE
        welfareImg.visibility = View.GONE
        jsonObject?.let {
            // An empty string is folded into null so the null checks below cover missing
            // and empty values.
            var lottie = it.getString("lottie")
            if (lottie.isNullOrEmpty()) {
                lottie = null
            }
            if (lottie != null) {
                welfareLottieView.visibility = View.VISIBLE
                welfareLottieView.setAnimationFromUrl(lottie)
            }

            // Exactly one media view ends up visible. A non-empty "lottie" wins; otherwise the
            // image is shown.
            if (lottie == null) {
                welfareImg.visibility = View.VISIBLE
                var frontPic = it.getString("frontPic")
                if (frontPic.isNullOrEmpty()) {
                    frontPic = null
                }
                // A missing or empty "frontPic" first passes null and is then replaced by
                // DEFAULT_FRONT_IMG. For example, "frontPic": "" ends with the default image.
                welfareImg.setUrl(frontPic)
                if (frontPic == null) {
                    welfareImg.setUrl(DEFAULT_FRONT_IMG)
                }
            }
            // A blank colour uses the fixed hex directly. Otherwise the value is parsed with that
            // same hex as the fallback argument, applied to the icon and the text alike.
            if (it.getString("subTitleColor").isNullOrBlank()) {
                welfareDesc.setTextColor(ColorResolver.shared.colorOf("#FFAE48"))
                welfareDescIcon.setTextColor(ColorResolver.shared.colorOf("#FFAE48"))
            } else {
                welfareDescIcon.setTextColor(ColorUtil.parseColorSafely(it.getString("subTitleColor"), "#FFAE48"))
                welfareDesc.setTextColor(ColorUtil.parseColorSafely(it.getString("subTitleColor"), "#FFAE48"))
            }
        }
    }
}
