/*
 * Gives the base city row pioneer-style resources. Each getter override returns a drawable, colour
 * or raw animation id resolved once when the holder is built, so repeated binds reuse the same
 * objects. bindRightTopTag shows a badge image for promotion or hot cities and always makes the
 * action button bold.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourCityBean
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import unnamed.ColorResolver

class PioneerCityViewHolder(itemView: View) : CityViewHolder(itemView) {
    /**
     * Loaded with the item view's context when the holder is constructed, not on each bind.
     */
    private val selectContainerBgValue =
        AppCompatResources.getDrawable(
            itemView.context,
            R.drawable.bricks_bg_pioneer_artist_notice_tag_bg,
        )
    private val unSelectContainerBgValue =
        AppCompatResources.getDrawable(
            itemView.context,
            R.drawable.bricks_bg_artist_tag_gray_corner_896b1_10,
        )
    private val tagHighColorValue = ColorResolver.getColor(R.color.color_FF7600)
    private val btnActionBgValue =
        ColorResolver.getDrawable(R.drawable.bricks_bg_artist_city_want_btn_pioneer)
    private val btnActionTextColorValue = ColorResolver.getColor(R.color.bricks_171717)
    /**
     * Raw resource ids, kept as plain Ints and not loaded here.
     */
    private val favorLottieValue = R.raw.artist_city_want_pioneer_white
    private val favorLottieCancelValue = R.raw.artist_city_want_cancel_pioneer_white

    override fun bindRightTopTag(bean: ArtistTourCityBean) {
        val hasPromotion = bean.hasPromotion
        // A null hasPromotion is passed on as "false", so ArtistTourCityBean.hasPromotion decides
        // the null case the same way it decides that string.
        if (ArtistTourCityBean.hasPromotion(hasPromotion ?: "false")) {
            cityBaoImageView.visibility = View.VISIBLE
            ImageLoaderProviderProxy.loadinto(
                "https://images.example/imgextra/i4/O1CN01EKscYZ28NPl8rr00e_!!6000000007920-2-tps-48-33.png",
                cityBaoImageView,
            )
        }
        val hotStatus = bean.hotStatus
        // Checked independently of promotion. If both are true, the hot image is requested last
        // into the same view. If neither is true, visibility is left as it was before this call.
        if (ArtistTourCityBean.isHot(hotStatus ?: "0")) {
            cityBaoImageView.visibility = View.VISIBLE
            ImageLoaderProviderProxy.loadinto(
                "https://images.example/imgextra/i4/O1CN01rzt7m51YURnI5zJro_!!6000000003062-2-tps-48-33.png",
                cityBaoImageView,
            )
        }
        // Applied whether or not either tag matched.
        cityActionBtn.setButtonBold()
    }

    override fun getSelectContainerBg(): Drawable? {
        return selectContainerBgValue
    }

    override fun getUnSelectContainerBg(): Drawable? {
        return unSelectContainerBgValue
    }

    override fun getTagHighColor(): Int {
        return tagHighColorValue
    }

    override fun getBtnActionBg(): Drawable? {
        return btnActionBgValue
    }

    override fun getBtnActionTextColor(): Int {
        return btnActionTextColorValue
    }

    override fun getFavorLottie(): Int {
        return favorLottieValue
    }

    override fun getFavorLottieCancel(): Int {
        return favorLottieCancelValue
    }
}
