/*
 * Binds a dismissible title row with a gradient background and a remotely loaded image. renderData
 * sets the title and background, registers exposure tracking on the item view, starts an
 * asynchronous bitmap download, and installs the row and close listeners. Both listeners go
 * through companion helpers that send a numeric code to the OrderEvent: a row tap carries the
 * title and a close carries null.
 */
package com.taobao.movie.android.app.order.ui.item

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.trade.R

import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TouchAreaHelper
import unnamed.UtTracker
import unnamed.ViewChainHelper

/**
 * @description 会员升级后不再使用，由于预埋原因，暂时由服务端不下发，代码暂不删除
 */
@Deprecated("会员升级后不再使用，由于预埋原因，暂时由服务端不下发，代码暂不删除")
class RefundEndorseUpgradeHolder(itemView: View) :
    CustomRecyclerViewHolder<RefundEndorseUpgradeItem?>(itemView) {
    private val title:TextView = itemView.findViewById(R.id.tv_title)
    private val close = itemView.findViewById<IconFontTextView>(R.id.refund_endorse_upgrade_close)
    private val bg = itemView.findViewById<MoImageView>(R.id.img_bg)

    fun renderData(title: String, orderEvent: OrderEvent) {
        this.title.text = title
        ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.parseColor("#fee1cd"),
                ResourceUtils.parseColor("#ffffff")
            )
            .cornerRadii(DensityUtil.dpToPx(9f),0f,DensityUtil.dpToPx(9f),0f)
            .into(bg);
        ViewChainHelper.bindChain(UtTracker.instance, itemView, "RefundEndorseWindowOpen","toparea.cancellationdetail")
        //加载vip图片
        val imgLoadPath = "https://gw.alicdn.com/imgextra/i3/O1CN01huPXSH20A7UnKAopp_!!6000000006808-2-tps-157-33.png"
        MoImageDownloader.with(context).load(imgLoadPath).asBitmap(object :
            DownloadImgListener<Bitmap> {
            override fun onDownloaded(url: String?, source: Bitmap) {
                val bitmap = source as Bitmap
                // This callback runs after renderData has returned. A zero-sized bitmap is
                // ignored. The width is 100 * dpToPxInt(12f) / 24 with integer division, so if
                // 12dp is 36px the result is 3600 / 24 = 150px.
                if (bitmap.width > 0 && bitmap.height > 0) {
                    val img = itemView.findViewById<ImageView>(R.id.img_vip)
                    val lp = img.layoutParams
                    lp.width =
                        100 * DensityUtil.dpToPxInt(12f) / 24
                    img.setImageBitmap(bitmap)
                }
            }
            // Load failures are ignored, so the image view keeps its layout-defined content.
            override fun onFail(moImageLoadException: MoImageLoadException, s: String?) {
            }
        })
        itemView.setOnClickListener { onTitleClick(orderEvent, title, it) }
        // Enlarges the close icon's touch target by the four given amounts, posted so that it runs
        // after layout.
        TouchAreaHelper.postTouchAreaExpansion(close,8,20,24,20)
        close.setOnClickListener {
            onCloseClick(orderEvent,it)
        }
    }

    companion object{
        private fun onTitleClick(event: OrderEvent,title:String, view: View){
            event.onEvent(45,title)
        }

        private fun onCloseClick(event: OrderEvent,view: View){
            event.onEvent(46,null)
        }
    }
}
