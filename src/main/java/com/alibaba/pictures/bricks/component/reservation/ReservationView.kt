/*
 * Renders one reservation card from a ReservationBean: the project name, an optional artist header
 * or project poster, a sell-state tag, and a price and/or ticket count row. View references are
 * looked up once in init and reused on every render. The presenter calls renderImage, which
 * toggles the layouts and loads images through MoImageDownloader with ImageBindListener as the
 * callback. It then decides which price and count views to show, so each call fully redraws the
 * card.
 */
package com.alibaba.pictures.bricks.component.reservation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.refreshTextSpans
import com.alibaba.pictures.moimage.MoImageDownloader
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.AppEnvironment
import unnamed.AudienceCacheUtil
import unnamed.DensityUtil3
import unnamed.FansCountFormatter

open class ReservationView(val view: View) :
    AbsView<GenericItem<ItemValue>, ReservationModel, ReservationPresent>(view),
    ReservationContract.View {


    /**
     * Each view reference is nullable, because findViewById yields null for a missing id and the
     * cast keeps it null; every use goes through a safe call, so a layout lacking an id is simply
     * skipped.
     */
    private var mProjectNameTv: TextView? = null
    private var mRmbTag: TextView? = null
    private var mPriceTv: TextView? = null
    private var mXView: View? = null
    private var mCountTv: TextView? = null
    private var mContentV: View? = null
    private var mArtistLayout: View? = null
    private var mArtistImg: ImageView? = null
    private var mArtistNameTv: TextView? = null
    private var mTagImg: ImageView? = null
    private var mPricePostfixTv: TextView? = null
    private var mCountPostfixTv: TextView? = null
    private var mPostImg: ImageView? = null
    private var mPostLayout: View? = null

    init {
        mProjectNameTv =
            view.findViewById(R.id.id_bricks_reservation_project_name) as TextView?
        mRmbTag = view.findViewById(R.id.id_bricks_reservation_rmb_tag) as TextView?
        mPriceTv = view.findViewById(R.id.id_bricks_reservation_rmb_price) as TextView?
        mXView = view.findViewById(R.id.id_bricks_reservation_x) as View?
        mCountTv = view.findViewById(R.id.id_bricks_reservation_count) as TextView?
        mContentV = view.findViewById(R.id.id_bricks_reservation_content_layout) as View?
        mArtistLayout = view.findViewById(R.id.id_bricks_reservation_artist_layout) as View?
        mArtistImg = view.findViewById(R.id.id_bricks_reservation_artist_img) as ImageView?
        mArtistNameTv = view.findViewById(R.id.id_bricks_reservation_artist_name) as TextView?
        mTagImg = view.findViewById(R.id.id_bricks_reservation_project_tag) as ImageView?
        mPricePostfixTv =
            view.findViewById(R.id.id_bricks_reservation_price_postfix) as TextView?
        mCountPostfixTv =
            view.findViewById(R.id.id_bricks_reservation_count_postfix) as TextView?
        mPostImg =
            view.findViewById(R.id.id_bricks_reservation_project_post_view) as ImageView?
        mPostLayout = view.findViewById(R.id.id_bricks_reservation_project_post_layout) as View?

        mProjectNameTv?.paint?.isFakeBoldText = true
        mRmbTag?.paint?.isFakeBoldText = true
        mArtistNameTv?.paint?.isFakeBoldText = true
    }

    /**
     * The placeholder is shown at once, then the image is requested at the given pixel size.
     * ImageBindListener later swaps in the bitmap, or sets the placeholder again on failure.
     * Nothing happens when imgView is null.
     */
    private fun showImgView(url: String, imgView: ImageView?, w: Int, h: Int) {
        imgView?.setImageResource(R.drawable.bricks_uikit_default_image_bg_gradient)
        imgView?.let {
            MoImageDownloader.with(view.context).load(url, w, h)
                .download(ImageBindListener(imgView))
        }
    }


    override fun renderImage(bean: ReservationBean) {
        mProjectNameTv?.setText(bean.projectName)
        mProjectNameTv?.refreshTextSpans()
        val contentArtist = bean.isArtistHeaderMode
        // Artist mode wins: with both flags true, only the artist layout is shown and the poster
        // stays hidden.
        val contentProjectPost = !contentArtist && bean.isProjectPostMode
        mArtistLayout?.visibility = if (contentArtist) View.VISIBLE else View.GONE
        mPostLayout?.visibility = if (contentProjectPost) View.VISIBLE else View.GONE

        // artist info
        if (contentArtist) {
            mArtistNameTv?.setText(bean.artistName)
            // The avatar is requested as a 40dp square, converted to pixels for the download size.
            val size = DensityUtil3.dpToPx(view.context, 40f)
            showImgView(bean.artistPicUrl, mArtistImg, size, size)
        }
        // project post info
        if (contentProjectPost) {
            val width = DensityUtil3.dpToPx(view.context, 49f)
            val height = DensityUtil3.dpToPx(view.context, 66f)
            showImgView(bean.projectPicUrl, mPostImg, width, height)
        }

        // The content block gets a 12dp left margin only when neither the artist nor the poster
        // layout is shown; otherwise the margin is set to 0. Reassigning layoutParams applies the
        // new margin.
        val needMargin = !contentArtist && !contentProjectPost
        val p = mContentV?.layoutParams as? ViewGroup.MarginLayoutParams
        p?.let {
            val marginLeft = if (needMargin) {
                DensityUtil3.dpToPx(view.context, 12f)
            } else {
                0
            }
            p.leftMargin = marginLeft
            mContentV?.layoutParams = p
        }

        // timer info
        when (bean.computeTimer4SellState()) {
            1 -> {
                mTagImg?.setImageResource(R.drawable.bricks_icon_reservation_prepare_to_buy)
                mTagImg?.visibility = View.VISIBLE
            }
            2 -> {
                mTagImg?.setImageResource(R.drawable.bricks_icon_reservation_hot_buying)
                mTagImg?.visibility = View.VISIBLE
            }
            else -> mTagImg?.visibility = View.GONE
        }


        // All price and count views start hidden on each render, so nothing from a previous bean
        // stays visible; the branches below reveal only what applies.
        mRmbTag?.visibility = View.GONE
        mPriceTv?.visibility = View.GONE
        mXView?.visibility = View.GONE
        mCountTv?.visibility = View.GONE
        mPricePostfixTv?.visibility = View.GONE
        mCountPostfixTv?.visibility = View.GONE

        // The fans count falls back to the value cached for bean.itemId whenever the bean's own
        // count yields 0.
        var fansCount = FansCountFormatter.toIntOrDefault(bean.audienceCount, 0)
        if (fansCount == 0) {
            fansCount = AudienceCacheUtil.getAudienceCount(bean.itemId, AppEnvironment.appContext)
        }

        // A non-null price other than 0.0 takes over the row: the price and RMB tag are shown,
        // then either the package postfix or a count, and the return skips the fallback below. For
        // example, ticketCount 0 with fansCount 35 shows the X view and 35. ticketCount 3 shows 3
        // regardless of fansCount. With both at 0, the price appears alone.
        bean.reservationPrice?.let {
            if (it.price != 0.0) {
                val text = FansCountFormatter.formatPrice(it.price)
                mPriceTv?.visibility = View.VISIBLE
                mRmbTag?.visibility = View.VISIBLE
                mPriceTv?.setText(text)
                if (it.packagesFlag) {
                    mPricePostfixTv?.visibility = View.VISIBLE
                    mPricePostfixTv?.setText("套票")
                } else {
                    val count = if (it.ticketCount > 0) it.ticketCount else fansCount
                    if (count > 0) {
                        mXView?.visibility = View.VISIBLE
                        mCountTv?.visibility = View.VISIBLE
                        mCountPostfixTv?.visibility = View.VISIBLE
                        mCountTv?.setText("$count")
                        mCountPostfixTv?.setText("张")
                    }
                }
                return
            }
        }

        // Reached only without a shown price; the count then appears on its own, and the X view
        // stays hidden.
        if (fansCount > 0) {
            mCountTv?.visibility = View.VISIBLE
            mCountPostfixTv?.visibility = View.VISIBLE
            mCountTv?.setText("$fansCount")
            mCountPostfixTv?.setText("张")
        }
    }


}
