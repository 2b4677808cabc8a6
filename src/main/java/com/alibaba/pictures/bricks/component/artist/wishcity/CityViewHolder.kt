/*
 * Binds one tour-city bean to a RecyclerView card, and the bean's status chooses between two
 * layouts. When the city has a product, the card shows the time and tag, opens the product on
 * click and reports tracking with the adapter position. Otherwise the card is not clickable and
 * the action button is left to setActionButton. Subclasses restyle the card through the open
 * colour, drawable and animation-resource properties and the open methods. The three-argument
 * bindData stores ipStatus before binding, and that value decides the fallback text for a missing
 * show time.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.view.BaseIconButton
import com.alibaba.pictures.bricks.view.HWRatioLayout
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy

import unnamed.ActionFactory
import unnamed.ColorResolver
import unnamed.ThemeStyler

open class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val cityCardContainer: HWRatioLayout = itemView.findViewById(R.id.city_card_rl)
    private val cityName: TextView = itemView.findViewById(R.id.city_card_city_name_tv)
    private val cityDistance: TextView = itemView.findViewById(R.id.city_card_city_distance_tv)
    val cityActionBtn: BaseIconButton = itemView.findViewById(R.id.city_card_action_btn)
    val firstBugTag: TextView? = itemView.findViewById(R.id.vip_first_buy_tag)
    private val cityTimeLineDesc: TextView = itemView.findViewById(R.id.city_card_time_line_desc)
    val cityLottie: SafeLottieAnimationView =
        itemView.findViewById(R.id.city_card_lottie)

    val cityBaoImageView: ImageView = itemView.findViewById(R.id.city_card_top_tag)

    var cityWantListener: CityViewHolderClickListener? = null

    /**
     * Holds the status of the last bound bean, or "0" when it had none; ipStatus changes only
     * through the overload that takes it, so a reused holder keeps the previous value otherwise.
     */
    var status: String = "0"
    var ipStatus: String = "0"

    /**
     * The two checks are independent. If both are true, the hot image load is issued after the
     * promotion resource is set, so it targets the same view. bindData hides the view first, so it
     * stays hidden when neither applies.
     */
    open fun bindRightTopTag(data: ArtistTourCityBean) {
        if (ArtistTourCityBean.hasPromotion(data.hasPromotion ?: "false")) {
            cityBaoImageView.visibility = View.VISIBLE
            cityBaoImageView.setImageResource(R.drawable.bricks_ip_youhui_tag)
        }
        if (ArtistTourCityBean.isHot(data.hotStatus ?: "0")) {
            cityBaoImageView.visibility = View.VISIBLE
            ImageLoaderProviderProxy.loadinto(Bao_IMAGE_URL, cityBaoImageView)
        }
    }

    /**
     * These open values are read when the holder is constructed, and subclasses override them to
     * restyle the card.
     */
    open val selectContainerBg: Drawable? = ColorResolver.getDrawable(R.drawable.bricks_bg_artist_notice_tag_bg_ff335c)

    open val unSelectContainerBg: Drawable? = ColorResolver.getDrawable(R.drawable.bricks_bg_artist_tag_gray_corner_896b1)

    open val tagHighColor: Int = ColorResolver.getColor(R.color.color_FF7600)

    open val tagNormalColor: Int = ColorResolver.getColor(R.color.color_8896b1)

    open val btnActionBg: Drawable? = ColorResolver.getDrawable(R.drawable.bricks_bg_artist_city_want_btn_border)

    open val btnActionTextColor: Int = ColorResolver.getColor(R.color.color_8896b1)

    open val favorLottie: Int = R.raw.artist_city_want
    open val favorLottieCancel: Int = R.raw.artist_city_want_cancel

    /**
     * The base version hides the button whatever the status is, and subclasses override it to show
     * want-to-see states.
     */
    open fun setActionButton(wantSeeStatus: String, showAnimation: Boolean) {
        cityActionBtn.visibility = View.GONE
    }

    fun bindData(ipStatus: String, data: ArtistTourCityBean, track: TrackInfo? = null, refreshTrack: TrackInfo? = null) {
        this.ipStatus = ipStatus
        bindData(data, track, refreshTrack)
    }

    fun bindData(data: ArtistTourCityBean, track: TrackInfo? = null, refreshTrack: TrackInfo? = null) {
        // Holders are recycled, so the tag views and button style are reset before the new data is
        // bound.
        cityBaoImageView.visibility = View.GONE
        cityTimeLineDesc.visibility = View.GONE
        cityActionBtn.setButtonTextSize(10, false)
        cityActionBtn.background = btnActionBg
        cityActionBtn.setButtonColor(btnActionTextColor)

        cityName.text = data.cityName ?: ""
        bindRightTopTag(data)
        // vipType "2" and "1" map to fixed labels, any other non-empty value is shown verbatim,
        // and null or empty hides the tag.
        firstBugTag?.visibility = View.VISIBLE
        if ("2" == data.vipType) {
            firstBugTag?.text = "专享购"
        } else if ("1" == data.vipType) {
            firstBugTag?.text = "优先购"
        } else {
            if (data.vipType.isNullOrEmpty()) {
                firstBugTag?.visibility = View.GONE
            } else {
                firstBugTag?.text = data.vipType
            }
        }
        status = data.status ?: "0"
        // status decides the branch: with a product the card links to it, otherwise the
        // want-to-see path runs.
        val hasProduct = ArtistTourCityBean.hasProduct(status)
        if (hasProduct) {
            // 隐藏想看按钮
            cityCardContainer.background = selectContainerBg
            cityActionBtn.visibility = View.GONE
            if (data.tagHigh) {
                cityTimeLineDesc.setTextColor(tagHighColor)
            } else {
                cityTimeLineDesc.setTextColor(tagNormalColor)
            }
            cityTimeLineDesc.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            cityDistance.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            cityTimeLineDesc.visibility = View.VISIBLE
            cityTimeLineDesc.text = data.tag ?: ""
            // 展示时间
            cityDistance.text = data.showTime ?: ""
            cityDistance.setTextColor(ThemeStyler.getTitleColor())

            // The listener captures track and data, so each click uses the values of the bind that
            // installed it.
            cityCardContainer.setOnClickListener {
                track?.let { trackInfo ->
                    trackInfo.spmd = appendIndex(trackInfo.spmd, absoluteAdapterPosition)
                    trackInfo.args.put("item_id", getExtractProductId(data.actionUrl))
                    UserTrackProviderProxy.click(trackInfo, true)
                }
                refreshTrack?.let { refreshInfo ->
                    UserTrackProviderProxy.click(refreshInfo, true)
                }
                cityWantListener?.onProductClick(ActionFactory.create(1).apply { actionUrl = data.actionUrl })
            }
            // 如果有埋点信息，更新位置并曝光
            track?.let { trackInfo ->
                trackInfo.spmd = appendIndex(trackInfo.spmd, absoluteAdapterPosition)
                // The same track object is mutated here at bind time and again on each click
                // before it is sent.
                trackInfo.args.put("item_id", getExtractProductId(data.actionUrl))
                UserTrackProviderProxy.expose(cityCardContainer, trackInfo)
            }
        } else {
            // Clears a listener left by an earlier product bind of this recycled holder.
            cityCardContainer.setOnClickListener(null)
            setActionButton(data.wantSeeStatus ?: "0", true)
            cityDistance.setTextColor(ColorResolver.getColor(R.color.bricks_171717))
            // An empty showTime becomes "" when ipStatus equals the PRODUCT_ALREADY value, and
            // "时间待定" otherwise.
            val timeStr = data.showTime.let {
                if (it.isNullOrEmpty()) {
                    if (ipStatus == ArtistTourNoticeBean.Status.PRODUCT_ALREADY.value) {
                        ""
                    } else {
                        "时间待定"
                    }
                } else {
                    data.showTime
                }
            }
            if (!TextUtils.isEmpty(timeStr)) {
                cityDistance.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                cityDistance.visibility = View.VISIBLE
                cityDistance.text = timeStr
            } else {
                // 高度压到 1 像素以隐藏内容
                cityDistance.layoutParams?.apply { height = 1 }
                cityDistance.visibility = View.VISIBLE
                cityDistance.text = timeStr
            }
            cityDistance.text = timeStr
            cityTimeLineDesc.visibility = View.VISIBLE
            cityTimeLineDesc.setTextColor(ThemeStyler.getSubtitleColor())
            cityTimeLineDesc.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            // The tag is preferred, then the address. With neither, the view is squeezed to one
            // pixel and given empty text.
            cityTimeLineDesc.text = if (data.tag.isNullOrEmpty().not()) {
                data.tag
            } else if (data.address.isNullOrEmpty().not()) {
                data.address
            } else {
                cityTimeLineDesc.layoutParams?.apply { height = 1 }
                ""
            }
        }
    }

    /**
     * Updates the button for a new want-to-see state without animation, because showAnimation is
     * false.
     */
    fun onCityStateChange(wantSeeStatus: String) {
        setActionButton(wantSeeStatus, false)
    }

    /**
     * Jumps both animations to their final frame before hiding the lottie view, so no half-played
     * state remains.
     */
    open fun stopLottieAnimation() {
        cityLottie.progress = 1.0f
        cityActionBtn.setLottieProgress(1.0f)
        cityLottie.visibility = View.GONE
    }

    companion object {
        private const val Bao_IMAGE_URL =
            "https://img.example/imgextra/i4/O1CN013CvJMJ1JPCpGvKosK_!!6000000001020-2-tps-48-33.png"
        private const val Hui_IMAGE_URL =
            "https://img.example/imgextra/i4/O1CN01EKscYZ28NPl8rr00e_!!6000000007920-2-tps-48-33.png"
        private const val Lottie_IMAGE_URL =
            "https://download.example/pic/click_want_anition_json.zip"

        /** Replaces the part after the last '_' with the index, or appends "_index" if there is none. */
        fun appendIndex(input: String, index: Int): String {
            // For "x_y_2" and 7 the cut keeps "x_y_" and gives "x_y_7"; for "abc" and 7 there is
            // no '_' and the result is "abc_7".
            val lastSeperatorIndex = input.lastIndexOf('_')
            if (lastSeperatorIndex != -1) {
                val primaryString = input.substring(0, lastSeperatorIndex + 1)
                return "$primaryString$index"
            }
            return "${input}_$index"
        }
    }

    /**
     * Returns the digits after the first "id=" anywhere in the string; "a?id=123&b=4" gives "123",
     * and null, or no match, gives null.
     */
    private fun getExtractProductId(actionUrl: String?): String? {
        val regex = Regex("id=(\\d+)")
        // A null URL is searched as an empty string, which finds no match.
        val matchResult = regex.find(actionUrl ?: "")
        return matchResult?.groups?.get(1)?.value
    }
}
