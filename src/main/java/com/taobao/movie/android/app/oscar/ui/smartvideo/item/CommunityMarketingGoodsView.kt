/*
 * Shows a single marketing goods card, or an empty state when there is no usable product. bindData
 * stores the VO, picks which of the two layouts is visible and registers an exposure event for the
 * goods container. onClick reads that same stored VO, forwards it to the listener and logs a
 * click. isAddAiyi only feeds the member_status field of both tracking calls, so it must be set
 * before bindData for exposure to carry it. The button background is chosen once, at construction,
 * from the pioneer flag.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.community.CommunityHomeMarketingVO
import com.taobao.movie.android.community.R
import unnamed.AppEntry
import unnamed.DisplayHelper
import unnamed.ExposeTracker2
import unnamed.UtTracker

class CommunityMarketingGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val moduleTitleTv: TextView
    private val goodsImg: MoImageView
    private val goodsTitleTv: TextView
    private val goodsSubTitleTv: TextView
    private val goodsBtn: TextView
    private var goodsBtnContainer: LinearLayout
    private val emptyTv: TextView
    private val goodsContainer: View

    /**
     * Sent as member_status "1" or "0". The exposure call reads it at bind time, while the click
     * call reads it at each click.
     */
    var isAddAiyi = false
    private var communityHomeMarketingVO: CommunityHomeMarketingVO? = null
    private var listener: RecyclerExtDataItem.OnItemEventListener<Any>? = null

    /**
     * Re-evaluated on every access. A missing config provider counts as false.
     */
    private val isPioneer: Boolean
        get() = AppEntry.dispatcher.appConfigProvider?.getIsPioneerOpen() == true

    init {
        val rootView: View = LayoutInflater.from(context).inflate(
            R.layout.community_marketing_goods_item,
            this, true
        )
        moduleTitleTv = rootView.findViewById(R.id.coupon_module_title)
        goodsImg = rootView.findViewById(R.id.item_title_goods_img)
        goodsTitleTv = rootView.findViewById(R.id.item_title)
        goodsSubTitleTv = rootView.findViewById(R.id.item_desc)
        goodsBtn = rootView.findViewById(R.id.item_btn)
        goodsBtnContainer = rootView.findViewById(R.id.item_btn_container)
        emptyTv = rootView.findViewById(R.id.marketing_empty_tv)
        goodsContainer = rootView.findViewById(R.id.marketing_item_container)

        // The listener sits on the inner community_marketing_goods view, which is the only id
        // onClick acts on.
        rootView.findViewById<View>(R.id.community_marketing_goods).setOnClickListener(this)
        // Runs only in init, so a later change of the pioneer config does not restyle a view that
        // already exists.
        setStyle(isPioneer)
    }

    private fun setStyle(pioneer: Boolean) {
        if (pioneer) {
            goodsBtnContainer.setBackgroundResource(R.drawable.common_orange_two_layer_gradient_corner_6)
            goodsBtnContainer.setPadding(DisplayHelper.dpToPxInt(10f), 0, DisplayHelper.dpToPxInt(10f), 0)
        } else {
            goodsBtnContainer.setBackgroundResource(R.drawable.common_red_gradient_corner_21)
            goodsBtnContainer.setPadding(DisplayHelper.dpToPxInt(13f), 0, DisplayHelper.dpToPxInt(13f), 0)
        }
    }

    fun bindData(communityHomeMarketingVO: CommunityHomeMarketingVO?) {
        this.communityHomeMarketingVO = communityHomeMarketingVO
        // defaultFlag 时展示空状态，只保留标题文案
        if (communityHomeMarketingVO == null || communityHomeMarketingVO.defaultFlag) {
            // A null VO, or a default-flagged VO without a subtitle, shows the fixed default title
            // text.
            moduleTitleTv.text = communityHomeMarketingVO?.moduleSubtitle ?: "每周二10点限时秒杀"
            goodsContainer.visibility = GONE
            emptyTv.visibility = VISIBLE
            return
        }
        // Both visibilities are set explicitly because an earlier bindData call may have left the
        // empty state showing.
        goodsContainer.visibility = VISIBLE
        emptyTv.visibility = GONE

        // Unlike the empty branch, a missing subtitle shows as blank here.
        moduleTitleTv.text = communityHomeMarketingVO.moduleSubtitle ?: ""
        goodsTitleTv.text = communityHomeMarketingVO.title
        goodsSubTitleTv.text = communityHomeMarketingVO.promotionText
        goodsImg.setUrl(communityHomeMarketingVO.productPicture)

        // Exposure is registered only for real products, with product_id set to an empty string
        // when productId is null.
        ExposeTracker2.createExposeDog(UtTracker.tracker, goodsContainer, "SupervaluSeckillExpose", "supervaluseckill.dseckill")
            .s("product_id", communityHomeMarketingVO.productId ?: "")
            .s("member_status", if (isAddAiyi) "1" else "0")
            .k()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.community_marketing_goods) {
            val communityHomeMarketingVO = this.communityHomeMarketingVO
            // In the empty state a click sends no listener event and no click log, matching
            // bindData's empty branch.
            if (communityHomeMarketingVO == null || communityHomeMarketingVO.defaultFlag) {
                return
            }
            // Passes the stored VO with event code 229. If no listener was set, only the click log
            // below runs.
            listener?.onEvent(
                229,
                communityHomeMarketingVO, null
            )
            UtTracker.tracker.clickCat().o("SupervaluSeckillClick")
                .u(true)
                .A("supervaluseckill.dseckill")
                .p(DMTRPageLevel.LEVEL2, this.communityHomeMarketingVO?.dmtr)
                .w("product_id", this.communityHomeMarketingVO?.productId ?: "")
                .w("member_status", if (isAddAiyi) "1" else "0")
                .n()
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setOnItemClickListener(listener: RecyclerExtDataItem.OnItemEventListener<Any>) {
        this.listener = listener
    }
}
