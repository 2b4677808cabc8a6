/*
 * Binds one video card in the horizontal search video row from a FeedInfoModel. Vertical videos
 * show only the full-size image, taken from the first title image. Other videos show a small
 * cover, plus a blurred copy of it as the full background, with the title image as a fallback. The
 * item's index in the row, passed in as position, goes into the exposure and click tracking ids;
 * clicks go to the shared listener via onEvent.
 */
package com.taobao.movie.android.app.search

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel
import com.taobao.movie.android.utils.OSSCDNHelper
import unnamed.OssImageUrlBuilder
import unnamed.UtTracker

class SearchVideoItem(
    data: FeedInfoModel?,
    eventListener: RecyclerExtDataItem.OnItemEventListener<*>?,
    private val position: Int
) :
    RecyclerExtDataItem<SearchVideoItem.ViewHolder, FeedInfoModel>(data, eventListener) {
    companion object {
        val classHash = SearchVideoItem::class.java.hashCode()
    }

    override fun getLayoutId() = R.layout.search_video_item

    override fun onBindViewHolder(viewHolder: ViewHolder) {
        val data = data as FeedInfoModel?

        //加载图片
        data?.run {
            // Vertical videos fill the card with the title image, and the small cover is hidden.
            if (this.verticalVideo) {
                viewHolder.smallImage.visibility = View.GONE
                fetchFirstTitleImage()?.let {
                    viewHolder.fullImage.url = it
                }
            } else {
                viewHolder.smallImage.visibility = View.VISIBLE
                val playCoverImgUrl = fetchFirstOssImageNotVertical()
                //直接使用titleImages
                val titleImageUrl = fetchFirstTitleImage()
                // The title image is used only when there is no cover URL. If both are empty, the
                // else branch still runs with the empty cover URL.
                if (playCoverImgUrl.isNullOrEmpty() && !titleImageUrl.isNullOrEmpty()) {
                    viewHolder.smallImage.url = titleImageUrl
                } else {
                    //先加载封面图
                    OSSCDNHelper.resolveImageUrl(viewHolder.context, playCoverImgUrl)?.let {
                        viewHolder.smallImage.url = it
                    }
                    //加载大背景
                    OSSCDNHelper.resolveImageUrl(viewHolder.context, playCoverImgUrl)?.let {
                        OssImageUrlBuilder.addBlurProcessing(it)?.let { fullImg ->
                            viewHolder.fullImage.url = fullImg
                        }
                    }
                }
            }
            //添加标题
            viewHolder.showName.text = if (showName.isNullOrEmpty()) "" else this.showName
            viewHolder.title.text = if (title.isNullOrEmpty()) "" else this.title
            //曝光
            UtTracker.exposureDog(viewHolder.fullImage)
                .exposureName("VideoCellExposure")
                .exposureSpm("video_list.video_$position").exposureArg("video_id", this.innerId)
                .sendExposure()

            //点击
            viewHolder.contentZone.setOnClickListener {
                // classHash lets the listener identify a video-card click. The click argument
                // re-reads data at click time, cast to non-null.
                onEvent(classHash)
                //点击埋点
                UtTracker.clickCat()
                    .clickName("VideoCellClick")
                    .clickSpm("video_list.video_$position")
                    .clickArg("video_id", (this@SearchVideoItem.data as FeedInfoModel).innerId)
                    .sendClick()
            }
        }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<SearchVideoItem>(itemView) {
        //两个背景图，
        var fullImage: MoImageView = itemView.findViewById(R.id.full_image)
        /**
         * Shown only for non-vertical videos; fullImage is used in both layouts.
         */
        var smallImage: MoImageView = itemView.findViewById(R.id.small_image)

        //标题
        var title: TextView = itemView.findViewById(R.id.title)

        //影片名
        var showName: TextView = itemView.findViewById(R.id.show_name)

        /**
         * The whole content area is the click target.
         */
        var contentZone: View = itemView.findViewById(R.id.content_zone)

    }
}
