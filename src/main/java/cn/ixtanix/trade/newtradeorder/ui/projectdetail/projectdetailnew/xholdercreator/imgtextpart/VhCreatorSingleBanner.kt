/*
 * Supplies view type 52, a banner row that loads one picture from a URL and opens a redirect URL
 * when tapped. Each bind applies the corner background, but the image is not reloaded when an
 * equal banner is bound again. Once the image is ready, its original size sets the view's height.
 * This keeps the picture's aspect ratio across the screen width minus 42 dp.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SingleBanner
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import unnamed.AbstractCornerItem
import unnamed.DensityUtil3
import unnamed.HolderCreator
import unnamed.ImageLoader2
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker

class VhCreatorSingleBanner:HolderCreator<SingleBanner>() {
    override fun getViewType(): Int {
        return 52
    }

    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SingleBanner> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_project_single_banner, parent, false)
        return SingleBannerViewHolder(view,outView)
    }

    class SingleBannerViewHolder(itemView:View,  outView: IOutView): BaseViewHolder<SingleBanner>(itemView, outView),View.OnClickListener {
       /**
        * The last banner bound. It is compared with equals, so rebinding an equal item skips the
        * image load, the click listener setup and the tracking.
        */
       private var oldViewItem:SingleBanner? = null
        private val img: ImageView
        private val container : View
        init {
            img = itemView.findViewById(R.id.id_new_project_atmospheric_banner_img)
            container = itemView.findViewById(R.id.id_new_project_atmospheric_banner_container)
        }

        /**
         * Only the height is set. For example, a 1080 px wide screen at density 3 gives 1080 - 126
         * = 954 px. A 750 by 300 image then yields 954 * 300 / 750 = 381.6, which is truncated to
         * 381 px. A zero or negative size, or a missing activity, leaves the height unchanged.
         */
        private fun resizeView(imgWidth:Int,imgHeight:Int) {
            val outActivity = outView.outActivity
            if(outActivity != null){
                if(imgWidth > 0 && imgHeight > 0){
                    //图片宽度和屏幕的宽度
                    val dp42 = DensityUtil3.dpToPx(outActivity,42f)
                    val imgTargetHeight =  ((DisplayMetrics.getwidthPixels(DensityUtil3.getDisplayMetrics(outActivity)) - dp42)*imgHeight.toFloat()/imgWidth).toInt()
                    img.layoutParams?.let {
                        it.height = imgTargetHeight
                    }
                    img.requestLayout()

                }
            }
        }

        /**
         * Does nothing when there is no activity or when the redirect URL is null or empty.
         * Otherwise, tracking runs before navigation.
         */
        override fun onClick(view: View?) {
            val outActivity = outView.outActivity?:return
            mViewData?.value?.bannerRedirectUrl?.let {
                if(it.isNotEmpty()){
                    ProductDetailTracker.trackCenterBanner(outView.keyParam.projectIdStr())
                    NavigatorProxy.handleUrl(outActivity, it)
                }
            }

        }

        override fun bindView(
            viewItem: SingleBanner,
            position: Int
        ) {
            // Applied before the equality check, so the background is refreshed even when the
            // image is not reloaded.
            AbstractCornerItem.applyBackground(container,mViewData)
            if(viewItem == oldViewItem)return
            oldViewItem = viewItem
            val jv = ImageLoader2.with(outView.outActivity)
                .load(
                    viewItem.bannerPicUrl
                )
                .build()
                .listener(object : MoImageView.SimpleRequestListener {
                    override fun onResourceReady(
                        resource: Any?,
                        url: String?,
                        originalWidth: Int,
                        originalHeight: Int
                    ): Boolean {
                        // Resizing waits for the load because the original dimensions are only
                        // known here. A failed load leaves the layout height as it was.
                        resizeView(originalWidth,originalHeight)
                        return false
                    }

                    override fun onLoadFailed(exception: Exception?, url: String?): Boolean {
                        return false
                    }
                })
                jv.into(img)
            img.setOnClickListener(this)
            ProductDetailTracker.trackCenterBannerClick(img, outView.keyParam.projectIdStr())
        }
    }
}
