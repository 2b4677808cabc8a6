/*
 * Renders one entry of the profile's service grid from an OwnService model and forwards taps on
 * it. The list framework takes the layout from getLayoutId and builds a ViewHolder that looks up
 * its child views once. It then calls onBindViewHolder, which sizes the cell, fills the text, tag,
 * badge and icon, stores the model as the item view's tag and registers exposure tracking. onClick
 * later reads that tag back and hands it to the listener. Each overridden method and each
 * ViewHolder getter first asks InstrumentAPI whether a handler exists for its key and, if so,
 * returns that handler's result instead of running its own body.
 */
package com.taobao.movie.android.app.product.ui.fragment.item

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.listitem.recycle.RecyclerExtDataItem.OnItemEventListener
import com.taobao.movie.android.app.product.ui.fragment.ComboBadgeView
import com.taobao.movie.android.app.product.ui.fragment.profile.model.ProfileServiceItemModel
import com.taobao.movie.android.app.product.ui.fragment.profile.model.ProfileServiceItemModel.OwnService
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import unnamed.DensityUtil4
import unnamed.ExposureTagBuilder
import unnamed.ItemWidthCalculator
import unnamed.Logger4
import unnamed.StringBuilderUtil2
import unnamed.TrackerUtil
import unnamed.UtTracker
import unnamed.ViewChainHelper

/**
 * Wraps a nullable OwnService as its data. The listener may be null, in which case taps are only
 * dropped, not reported.
 */
class ProfileServiceItemSubItem(
    service: ProfileServiceItemModel.OwnService?,
    private var listener: OnItemEventListener<OwnService?>?
) : RecyclerExtDataItem<ProfileServiceItemSubItem.ViewHolder, OwnService?>(service), View.OnClickListener {
    /**
     * Horizontal spacing in pixels, converted from 12dp once per item, and used only as an input
     * to the cell width calculation.
     */
    private val spacing: Int

    init {
        spacing = DensityUtil4.dp2px(12f)
    }

    override fun getLayoutId(): Int {
        val surgeon = `$surgeonFlag`
        // When a handler is registered under key "2", its result is cast to Int and used as the
        // layout id.
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
        }
        return R.layout.profile_service_item_block
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, holder))
            return
        }
        // With no model the holder is left untouched, so a recycled view keeps whatever content it
        // last showed.
        if (data == null) return
        val vh: ViewHolder = holder
        // Width is recomputed on every bind from the spacing, the current screen width and the
        // fixed arguments 2 and 4, so a recycled cell always gets the same width.
        val layoutParams: ViewGroup.LayoutParams = vh.itemView.getLayoutParams()
        layoutParams.width =
            ItemWidthCalculator.calculateWidth(spacing, 2, DensityUtil4.getScreenWidth(), 4)
        vh.itemView.setLayoutParams(layoutParams)
        vh.serviceTitle.setText(data!!.desc)
        // A non-empty subDesc is shown. An empty subDesc either keeps an empty placeholder or
        // hides the subtitle, depending on needHoldSubDesc.
        if (!data!!.subDesc.isNullOrEmpty()) {
            vh.serviceSubTitle.setVisibility(View.VISIBLE)
            try {
                val tagStartIndex = data!!.subDesc.indexOf("<b>")
                val tagEndIndex = data!!.subDesc.indexOf("</b>")
                // Markers are stripped only when both "<b>" and "</b>" occur somewhere; then every
                // occurrence goes, e.g. "x<b>5</b>y" becomes "x5y". With only one marker present
                // the raw text is shown.
                val subDesc: String = if (tagStartIndex >= 0 && tagEndIndex >= 0) {
                    data!!.subDesc.replace("<b>", "").replace("</b>", "")
                } else {
                    data!!.subDesc
                }
                vh.serviceSubTitle.setText(subDesc)
            } catch (e: Exception) {
                // On failure the subtitle stays visible with its previous text, and only a debug
                // log is written.
                Logger4.d("ProfileServiceItem", e)
            }
        } else {
            // Keeps the subtitle view in the layout with empty text instead of removing it with
            // GONE.
            if (data!!.needHoldSubDesc) {
                vh.serviceSubTitle.setVisibility(View.VISIBLE)
                vh.serviceSubTitle.setText("")
            } else {
                vh.serviceSubTitle.setVisibility(View.GONE)
            }
        }

        //当前最多展示4个汉字的长度
        if (!data!!.tagDes.isNullOrEmpty()) {
            // Counted in UTF-16 chars, e.g. a six-char tagDes "ABCDEF" is shown as "ABCD".
            val tagContent: String = if (data!!.tagDes.length > 4) {
                data!!.tagDes.substring(0, 4)
            } else {
                data!!.tagDes
            }
            vh.serviceTag.setVisibility(View.VISIBLE)
            vh.serviceTag.setText(tagContent)
        } else {
            vh.serviceTag.setVisibility(View.GONE)
        }

        // Preparation runs only when a widget id exists, and it runs before needBadge decides
        // visibility.
        if (!data!!.badgeWidgetId.isNullOrEmpty()) {
            TrackerUtil.prepareBadge(vh.badgeView)
        }
        if (data!!.needBadge) {
            vh.badgeView.setVisibility(View.VISIBLE)
            TrackerUtil.bindBadge(vh.badgeView, data!!.badgeWidgetId)
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            vh.badgeView.setVisibility(View.INVISIBLE)
        }
        vh.badgeView.setPointImageViewSize(10)
        vh.badgeView.setPointImageViewBg(R.drawable.profile_my_benefit_red_circle)
        // Writes back into the shared model whether the red point ended up shown, after the badge
        // has been bound and styled.
        data!!.isShowBadge = if (vh.badgeView.isPointImageViewShow) "1" else "0"
        // An icon-font glyph takes priority. Otherwise a local drawable is preferred over the
        // remote picUrl.
        if (!data!!.iconfont.isNullOrEmpty()) {
            vh.serviceImgIcon.setVisibility(View.GONE)
            vh.serviceFontIcon.setVisibility(View.VISIBLE)
            vh.serviceFontIcon.setText(data!!.iconfont)
        } else {
            vh.serviceImgIcon.setVisibility(View.VISIBLE)
            vh.serviceFontIcon.setVisibility(View.GONE)
            if (data!!.drawableUrl != null) {
                vh.serviceImgIcon.setLocalDrawable(data!!.drawableUrl)
            } else {
                vh.serviceImgIcon.setUrl(data!!.picUrl)
            }
        }
        // The model is stored on the view so that onClick can recover it without keeping a
        // reference to the item.
        vh.itemView.setTag(data)
        vh.itemView.setOnClickListener(this)
        // Types 1 and 2 bind chained exposures, and 4 and 5 register fixed exposure names. Any
        // other type builds its name from the "service.dservice_" prefix and the item's index,
        // adding service_id and is_icon ("1" when tagDes is non-empty).
        when (data!!.serviceType) {
            1 -> ViewChainHelper.bindChain(
                UtTracker.instance,
                vh.itemView,
                "CouponEntryExpose",
                "service.dcoupon"
            )

            2 -> ViewChainHelper.bindChain(
                UtTracker.instance,
                vh.itemView,
                "UserCardsEntryExpose",
                "service.dcards"
            )

            4 -> UtTracker.instance.exposure(vh.itemView).y("service.dHolder").k()
            5 -> UtTracker.instance.exposure(vh.itemView).y("service.dAddress").k()
            else -> ExposureTagBuilder.appendIndex(
                StringBuilderUtil2.newBuilder("service.dservice_"),
                data!!.index,
                UtTracker.instance.exposure(vh.itemView).j("ServiceExpose")
            ).u(
                "service_id", data!!.id, "is_icon",
                if (data!!.tagDes.isNullOrEmpty()) "0" else "1"
            ).k()
        }
    }

    override fun onClick(v: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, v))
            return
        }
        // Any tag that is not an OwnService, including null, is only logged as an error.
        val tag: Any? = v.getTag()
        if (tag is OwnService) {
            // The event carries the service click id from ProfileServiceItem, the tapped model and
            // a null third argument.
            if (listener != null) {
                listener!!.onEvent(
                    ProfileServiceItem.Companion.getServiceClickEvent(),
                    tag as OwnService,
                    null
                )
            }
        } else {
            Logger4.e("ProfileServiceItem", "我的服务block点击数据传递失败，请检查！")
        }
    }

    /**
     * Looks up the six child views once at construction. The stored references are then reused
     * across binds.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<ProfileServiceItemSubItem?>(itemView) {
        /**
         * The cast fails at construction if the layout lacks this id or holds a different view
         * type.
         */
        val serviceTitle: TextView = findViewById(R.id.profile_service_block_desc) as TextView
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
        val serviceTag: TextView = findViewById(R.id.profile_service_block_subtitle) as TextView
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "2")) {
                    return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
        val serviceImgIcon: MoImageView = findViewById(R.id.profile_service_block_icon) as MoImageView
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "3")) {
                    return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as MoImageView
                }
                return field
            }
        val serviceFontIcon: IconFontTextView =
            findViewById(R.id.profile_service_block_font_icon) as IconFontTextView
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "4")) {
                    return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as IconFontTextView
                }
                return field
            }
        val serviceSubTitle: TextView = findViewById(R.id.profile_service_block_sub_desc) as TextView
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "5")) {
                    return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as TextView
                }
                return field
            }
        val badgeView: ComboBadgeView = findViewById(R.id.profile_service_block_badge) as ComboBadgeView
            get() {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "6")) {
                    return surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as ComboBadgeView
                }
                return field
            }

        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }
    }

    /**
     * Hook handle checked at the start of getLayoutId, onBindViewHolder and onClick. It is shared
     * by all instances of the class.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
