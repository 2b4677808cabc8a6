/*
 * Renders one brand card: a top block whose background comes from a downloaded picture, the brand
 * name, either a tag image or an arrow, an optional fans count, and up to two project tiles. The
 * init block looks up every child view once, and bindData reuses those references on each bind.
 * bindData fills the header, then passes each visible project tile to fillProjectInfo.
 * fillProjectInfo reads that tile's navigation action from the item's property data, sends an
 * exposure event, fills the poster, title and price, and sets a click handler that tracks the
 * click and opens a URL.
 */
package com.alibaba.pictures.bricks.component.channel

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.channel.bean.ChannelBrandBean
import com.alibaba.pictures.bricks.util.DMBitmap12ColorHex
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.FansCountFormatter
import unnamed.UtTracker

class ChannelBrandCardViewHolder(view: View): BaseViewHolder<ChannelBrandBean>(view) {

    val view: View
    /**
     * Each reference is set once in init and is null when the inflated layout lacks that id, so
     * every later use goes through a safe call.
     */
    var topBlock: LinearLayout? = null
    var brandName: TextView? = null
    var brandTagImg: MoImageView? = null
    var brandTagRightArrow: TextView? = null
    var brandFansNum: TextView? = null
    var firstProject: LinearLayout? = null
    var secondProject: LinearLayout? = null

    init {
        this.view = view
        this.topBlock = view.findViewById(R.id.bricks_channel_brand_top_block)
        this.brandName = view.findViewById(R.id.bricks_channel_brand_name)
        this.brandTagImg = view.findViewById(R.id.bricks_channel_brand_tag_img)
        this.brandTagRightArrow = view.findViewById(R.id.bricks_channel_brand_right_arrow)
        this.brandFansNum = view.findViewById(R.id.bricks_channel_brand_fans_num)
        this.firstProject = view.findViewById(R.id.bricks_channel_brand_project_first)
        this.secondProject = view.findViewById(R.id.bricks_channel_brand_project_second)
    }

    //控件填充
    private fun fillProjectInfo(parentView: View?, dataInfo: ChannelBrandBean.ChannelBrandProjectBean?, item: IItem<ItemValue>?, index: Int?) {
        // If the tile, the project data or the item is null, nothing is bound and the tile keeps
        // whatever it showed before.
        if (parentView != null && dataInfo != null && item != null) {
            var itemAction: Action? = null
            // The action is read from the key "projectVos_<index>" inside the "action" object, for
            // example "projectVos_1" for index 1, or "projectVos_null" when index is null. Any
            // exception is logged and leaves the action null, so tracking falls back to "item_1"
            // and the click opens dataInfo.schema.
            itemAction = try {
                val menuJson = item.property?.data?.getJSONObject("action")
                val actionJson = menuJson?.getString("projectVos_$index")
                AppEntry.eventBus.parseJson(actionJson, Action::class.java)
            } catch (e: Exception) {
                AppEntry.logger.e(e.toString())
                null
            }

            // An exposure event is sent on every bind of this tile, not only on its first bind.
            UtTracker.tracker.exposure(parentView)
                .addParam("brand", itemAction?.trackInfo?.spmd ?: "item_$index")
                .setSpm(this.itemAction?.trackInfo?.spmd ?:"")
                .addArgs(itemAction?.trackInfo?.args)
                .send()

            val posterView : MoImageView? = parentView.findViewById<MoImageView?>(R.id.bricks_channel_brand_project_poster)
            val titleView : TextView? = parentView.findViewById(R.id.bricks_channel_brand_project_title)
            val priceView : DMCommonPriceView? = parentView.findViewById(R.id.bricks_channel_brand_project_price)
            posterView?.setUrl(dataInfo.projectPic)
            titleView?.setTextOrVisibilityDefault(dataInfo.projectName)
            // A null or empty priceLow shows the placeholder "价格待定" (price to be determined).
            val price = if (dataInfo.priceLow.isNullOrEmpty()) "价格待定" else dataInfo.priceLow
            // The style is set on both branches, so a recycled price view cannot keep the previous
            // bind's style.
            if (isPioneerOpen()){
                priceView?.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER)
            }else{
                priceView?.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT)
            }
            priceView?.setPriceDes(price)
            // The listener is replaced on each bind and captures this bind's action and data, so a
            // recycled tile never opens the previous project.
            parentView.setOnClickListener {
                UtTracker.tracker.click()
                    .addParam("brand", itemAction?.trackInfo?.spmd ?: "item_$index")
                    .addArgs(itemAction?.trackInfo?.args)
                    .send()
                // The parsed action's URL takes priority, and dataInfo.schema is used only when
                // there is no action or it has no URL.
                val uri = itemAction?.actionUrl ?: dataInfo.schema
                AppEntry.session.handleUrl(parentView.context, uri)
            }
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        if (isPioneerOpen()) {
            view.setBackgroundResource(R.drawable.bricks_item_normal_card_bg_pionner_r12)
        } else {
            view.setBackgroundResource(R.drawable.bricks_shape_white_radius12)
        }
        // The requested size is the top block's measured size, which is 0 by 0 when the block is
        // missing or not yet laid out.
        val mguide = MoImageDownloader.get(context)

        mguide.load(value?.backgroundPic, this.topBlock?.measuredWidth?:0,
            this.topBlock?.measuredHeight?:0)
                .setListener(object : DownloadImgListener<Bitmap> {
                    // The bitmap and its URL go to the color extractor. Here the top block's
                    // background is set only on failure.
                    override fun onDownloaded(url: String?, source: Bitmap) {
                        DMBitmap12ColorHex.getInstance().extractColor(source, url, BaseVideoListPresenter(this@ChannelBrandCardViewHolder))
                    }

                    override fun onFail(exception: MoImageLoadException, url: String?) {
                        // A failed download falls back to a fixed drawable, so the header is not
                        // left without a background.
                        topBlock?.setBackgroundResource(R.drawable.abg_b_purple_default_4)
                    }
                })
        this.brandName?.setTextOrVisibilityDefault(value?.name)
        // Exactly one of the arrow and the tag image is visible: the arrow when publishTagPic is
        // null or empty, otherwise the image with that URL.
        if (value?.publishTagPic.isNullOrEmpty()) {
            this.brandTagRightArrow?.setVisibility(View.VISIBLE)
            this.brandTagImg?.setVisibility(View.GONE)
        }else {
            this.brandTagRightArrow?.setVisibility(View.GONE)
            this.brandTagImg?.setVisibility(View.VISIBLE)
            this.brandTagImg?.setUrl(value?.publishTagPic)
        }
        // When fansCount is null, the fans view is hidden.
        if (value?.fansCount == null) {
            this.brandFansNum?.setTextOrVisibilityDefault(null)
        }
        // This runs only for a non-null count, which is converted to Int, formatted, and suffixed
        // with "粉丝" (fans).
        value?.fansCount?.run {
            val fansCount = this.toInt()
            this@ChannelBrandCardViewHolder.brandFansNum?.setTextOrVisibilityDefault(
                text = FansCountFormatter.format(fansCount) + "粉丝"
            )
        }
        // The tiles follow the project count: 0 hides both, 1 shows only the first, and 2 or more
        // shows the first two and ignores the rest.
        if (value?.projectVos.isNullOrEmpty()) {
            this.firstProject?.setVisibility(View.GONE)
            this.secondProject?.setVisibility(View.GONE)
        } else if (value?.projectVos?.size == 1) {
            this.firstProject?.setVisibility(View.VISIBLE)
            this.secondProject?.setVisibility(View.GONE)
            // The index passed here also picks the action key and the "item_<index>" tracking
            // fallback.
            fillProjectInfo(this.firstProject, value?.projectVos?.getOrNull(0), item, 0);
        } else {
            this.firstProject?.setVisibility(View.VISIBLE)
            this.secondProject?.setVisibility(View.VISIBLE)
            fillProjectInfo(this.firstProject, value?.projectVos?.getOrNull(0), item, 0);
            fillProjectInfo(this.secondProject, value?.projectVos?.getOrNull(1), item, 1);
        }
    }

}
