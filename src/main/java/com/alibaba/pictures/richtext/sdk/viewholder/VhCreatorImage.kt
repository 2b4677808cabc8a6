/*
 * Shows one image block of a rich-text list. The creator inflates the layout and wraps it in an
 * ImageViewHolder. On bind, the holder resets its per-item state, toggles the top and bottom edge
 * views, and picks a loading path by the item's ImgTextType: plain CDN URL, split CDN fragment,
 * local file, fallback URL, GIF, or failed image. Every path sizes the ratio layout through
 * setImgViewHByRatio, either before the load or once the real size is known. Clicks either forward
 * an href or gather sibling image URLs into a ClickImgInfo event, and long clicks copy size
 * diagnostics to the clipboard.
 */
package com.alibaba.pictures.richtext.sdk.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.ImgResExtraInfo
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.richtext.R
import com.alibaba.pictures.richtext.sdk.bean.ClickImgInfo
import com.alibaba.pictures.richtext.sdk.bean.ExecuteType
import com.alibaba.pictures.richtext.sdk.bean.ImgInfoResTestBean
import com.alibaba.pictures.richtext.sdk.bean.ImgInfoTestBean
import com.alibaba.pictures.richtext.sdk.bean.ImgTextBean
import com.alibaba.pictures.richtext.sdk.bean.ImgTextType
import com.alibaba.pictures.richtext.sdk.bean.PicInfo
import com.alibaba.pictures.richtext.sdk.func.Event
import com.alibaba.pictures.richtext.sdk.func.IOutView
import com.alibaba.pictures.bricks.view.HWRatioLayout
import unnamed.AppEnvironment
import com.alibaba.pictures.richtext.sdk.viewdata.ViewDataShape
import unnamed.DisplayHelper2
import unnamed.DisplayUtils2
import unnamed.ImageLoader2
import unnamed.RichLogger

class VhCreatorImage : ViewHolderCreator<ImgTextBean>() {

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ImgTextBean> {
        val layout = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.rich_sdk_new_project_item_image, parent, false)
        return ImageViewHolder(layout, outView)
    }

    override fun getViewType(): Int {
        return 8013
    }

    class ImageViewHolder(itemView: View, outView: IOutView): BaseViewHolder<ImgTextBean>(itemView, outView),
        View.OnClickListener , View.OnLongClickListener{

        /**
         * The image view, the ratio container and the two edge views all come from the inflated
         * item layout and are looked up once per holder.
         */
        private val img = itemView.findViewById<ImageView>(R.id.id_new_project_item_image)
        private val hwRatioLayout = itemView.findViewById<HWRatioLayout>(R.id.rich_project_item_hw_ratio_layout)
        private val bottomView = itemView.findViewById<View>(R.id.rich_project_item_image_bottom);
        private val topView = itemView.findViewById<View>(R.id.rich_project_item_image_top);
        /**
         * Filled by FragmentRequestListener when a fragment load succeeds, cleared at the start of
         * every bind, and read only by onLongClick for the diagnostic dump.
         */
        private var testInfo : ImgInfoResTestBean? = null
        /**
         * Identity of the item last passed to bindView; the GIF callbacks compare against it so a
         * download that finishes after the holder was rebound does not overwrite the new item's
         * image.
         */
        private var boundItem : ImgTextBean? = null

        /**
         * Content width of the outer activity; used both as the target decode width and as the
         * base of the wide-image threshold.
         */
        private fun getCardWidth() : Int {
            return DisplayHelper2.getContentWidth(outView.getOutActivity())
        }

        override fun onClick(v: View?) {
            val activity = outView.getOutActivity() ?: return

            // Order of checks: a non-empty href wins outright; otherwise the item needs its own
            // text and a non-empty sibling list before a gallery event is built.
            val item = mViewData?.payload ?: return
            //指定了跳转的地址，直接跳转
            val contentText = item.cItem.getText()?.toString()
            val interUrl: String? = item.cItem.getHref()
            val children = item.cItem.typeItems
            val currentClickIndex = item.cItem.typeIndex

            if (interUrl?.isNotEmpty()==true) {
                outView.sendEvent(ExecuteType.TYPE_CLICK_IMG_HREF, Event(interUrl))
                return
            }

            if (contentText==null || contentText.isEmpty()) {
                return
            }

            // The gallery is built from the sibling list, so an image with no siblings sends no
            // click event at all.
            if (children==null || children.isEmpty()) {
                return
            }
            val clickImgVList = ArrayList<PicInfo>()

            var filteredClickIndex = -1
            // Siblings with empty text are skipped, and the clicked typeIndex is remapped into the
            // filtered list; e.g. texts ["a", "", "c"] with typeIndex 2 give the list [a, c] and
            // filteredClickIndex 1.
            for ((childIndex, it) in children.withIndex()) {
                val childContentText = it.getText()?.toString()
                if (childContentText==null || childContentText.isEmpty()) {
                    continue
                }else{
                    val v =PicInfo()
                    v.picUrl = childContentText
                    if (childIndex == currentClickIndex) {
                        filteredClickIndex = clickImgVList.size
                    }
                    clickImgVList.add(v)
                }
            }

            if (clickImgVList.size <=0) {
                return
            }

            var finalIndex = 0
            // A clicked child that was dropped from the filtered list falls back to the first image.
            if(filteredClickIndex >= 0){
                finalIndex = filteredClickIndex
            }

            outView.sendEvent(ExecuteType.TYPE_CLICK_IMG, Event(
                ClickImgInfo(finalIndex, clickImgVList)))

        }

        /**
         * Every path returns true, which marks the long press as handled so no ordinary click
         * follows it.
         */
        override fun onLongClick(v: View?) : Boolean{
            val context = outView.getOutActivity()?:return true
            val data = mViewData?.payload ?: return true

            val minSplitAreaWidth = DisplayHelper2.getScaledWidth(context)

            // The dump combines the bound payload, the card width, the scaled width, the last
            // fragment result and the drawable's intrinsic size; that drawable may still be the
            // placeholder if the load has not finished.
            val info = DisplayUtils2.toJsonString(
                ImgInfoTestBean(data).apply {
                    this.screenCardWidth = getCardWidth()
                    this.minLocalSplitArea = minSplitAreaWidth
                    this.resImg = testInfo

                    img?.drawable?.let {
                        this.showingBitmapH = it.intrinsicHeight
                        this.showingBitmapW = it.intrinsicWidth
                    }
                }
            )

            Toast.makeText(context, "详细已存至剪切板：$info", Toast.LENGTH_SHORT).show()
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText("imgInfo", info))
            return true
        }

        /**
         * Sizes the ratio container from image pixels. With a card width of 1080 the threshold is
         * 270: 800x400 counts as wide and gets MATCH_PARENT/WRAP_CONTENT with ratio 0.5, while
         * 200x100 keeps a fixed 200x100 size with ratio -1. Non-positive input falls back to full
         * width with ratio 500/1080, about 0.463.
         */
        fun setImgViewHByRatio(width: Int, height : Int) {
            this.hwRatioLayout?.let {
                val screenCardWidth = getCardWidth()

                if(width>0 && height > 0){
                    val isWideImg = width > (screenCardWidth/4f)

                    // Layout params are changed only when the container already has them, but the
                    // ratio is set in either case.
                    it.layoutParams?.let { lp ->
                        if(isWideImg){
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }else{
                            lp.width = width
                            lp.height = height
                        }
                    }

                    it.setHwRatio(if(isWideImg) height/(width.toFloat()) else -1f)
                }else{
                    // 使用默认 同时倒置为 高宽比
                    it.layoutParams?.let { lp ->
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    it.setHwRatio(500f / screenCardWidth)
                }
            }
        }

        override fun bindView(imgTextBean: ImgTextBean, position: Int) {
            // Cleared before the early returns so that a recycled holder never reports the
            // previous item's fragment result.
            testInfo = null
            boundItem = imgTextBean
            val context = outView.getOutActivity() ?: return

            if (imgTextBean.cItem == null) {
                return
            }

            (mViewData as? ViewDataShape<*>)?.apply {
                if (isEndState()) {
                    ViewDataShape.bind(bottomView, mViewData)
                    bottomView.visibility = View.VISIBLE
                } else {
                    bottomView.visibility = View.GONE
                }
                if (isStartState()) {
                    topView.visibility = View.VISIBLE
                } else {
                    topView.visibility = View.GONE
                }
            }

            img.apply {
                // The placeholder is reset on every bind so a recycled view does not show the old
                // image while the new one loads.
                setImageResource(R.drawable.rich_sdk_project_default_image_bg)
                setOnClickListener(this@ImageViewHolder)
                if (AppEnvironment.config.debugable()) {
                    setOnLongClickListener(this@ImageViewHolder)
                }
            }

            imgTextBean.cItem.getText()?.toString()?.let { imgUrl ->
                when (imgTextBean.type) {
                    ImgTextType.IMG_CDN_NONE_SPLIT_URL -> {
                        setImgViewHByRatio(imgTextBean.imgFragmentWidth, imgTextBean.imgFragmentHeight)

                        var reX = -1
                        var reY = -1

                        // The decode height keeps the fragment's aspect at card width; e.g. a
                        // 750x1500 fragment on a 1080 card gives reY = 1500*1080/750 = 2160. The
                        // float product is truncated by toInt. Unknown sizes leave -1 for both.
                        if(imgTextBean.imgFragmentWidth>0 && imgTextBean.imgFragmentHeight>0){
                            reX = getCardWidth()
                            reY = (imgTextBean.imgFragmentHeight.toFloat() * reX / imgTextBean.imgFragmentWidth).toInt()
                        }

                        ImageLoader2.with(context).load(imgUrl, reX, reY)
                            .placeholder(R.drawable.rich_sdk_project_default_image_bg)
                            .into(img)
                    }
                    ImgTextType.IMG_CDN_SPLIT_URL -> {
                        setImgViewHByRatio(imgTextBean.imgFragmentWidth, imgTextBean.imgFragmentHeight)

                        var reX = -1
                        var reY = -1

                        if(imgTextBean.imgFragmentWidth>0 && imgTextBean.imgFragmentHeight>0){
                            reX = getCardWidth()
                            reY = (imgTextBean.imgFragmentHeight.toFloat() * reX / imgTextBean.imgFragmentWidth).toInt()
                        }

                        // The fragment is requested by imgFragmentIndex with the CY500 crop. The
                        // listener records the returned URL and size for the debug dump.
                        val extraInfo = ImgResExtraInfo.ofFragment(imgTextBean.imgFragmentIndex, ImgResExtraInfo.FragmentCrop.CY500).apply {
                            isCeil = false
                            isNeedResSize = true
                        }
                        RichLogger.log("TPS分片加载开始：index=${imgTextBean.imgFragmentIndex} ,init url =${imgUrl} ; imgFragmentWidth=${imgTextBean.imgFragmentWidth} imgFragmentHeight=${imgTextBean.imgFragmentHeight} ;expectW=$reX expectH=${reY}")
                        ImageLoader2.with(context).loadFragment(imgUrl, reX, reY, extraInfo)
                            .listener(FragmentRequestListener(imgTextBean, this))
                            .placeholder(R.drawable.rich_sdk_project_default_image_bg)
                            .into(img)
                    }
                    // Both local file types share one path; when imgFile is null nothing is loaded
                    // and the placeholder set above stays.
                    ImgTextType.IMG_LOCAL_SPLIT_FILE, ImgTextType.IMG_LOCAL_FULL_FILE-> {
                        imgTextBean.imgFile?.apply {
                            setImgViewHByRatio(this.imgW, this.imgH)
                            ImageLoader2.with(context)
                                .load("file://${imgFilePath}", -1, -1)
                                .into(img)
                        }
                    }
                    // The size is unknown up front, so the decode is bounded by card width and a
                    // 10000 height, and FallbackUrlRequestListener resizes the container once the
                    // resource arrives.
                    ImgTextType.IMG_URL -> {
                        RichLogger.log("图片加载ing 兜底IMG_URL: imgUrl=${imgUrl}")
                        val maxWidth = getCardWidth()
                        val maxHeight = 10000

                        ImageLoader2.with(context)
                            .load(imgUrl, maxWidth, maxHeight)
                            .listener(FallbackUrlRequestListener(imgUrl, this))
                            .into(img)
                    }
                    ImgTextType.IMG_GIF -> {
                        // The GIF goes through MoImageDownloader rather than ImageLoader2, so
                        // sizing and setting the drawable happen by hand in the callback, after
                        // checking that the holder still shows this item.
                        MoImageDownloader.with(context).asGif().load(imgUrl)
                            .downloadDrawable(object : DownloadImgListener<Drawable> {
                            override fun onDownloaded(imgUrl: String?, source: Drawable) {
                                if (boundItem !== imgTextBean) return
                                val imgW = source.intrinsicWidth
                                val imgH: Int = source.intrinsicHeight
                                setImgViewHByRatio(imgW, imgH)
                                img.setImageDrawable(source)
                            }

                            override fun onFail(
                                exception: MoImageLoadException,
                                imgUrl: String?
                            ) {
                                if (boundItem !== imgTextBean) return
                                img.setImageResource(R.drawable.rich_sdk_project_default_image_bg);
                            }
                        })
                    }
                    ImgTextType.IMG_FAIL -> {
                        // Nothing is loaded here. Because the card width is passed as the width,
                        // the image always counts as wide, giving a thin strip of ratio
                        // 5/cardWidth, or 500/cardWidth when the text looks like an image URL.
                        var defaultHeight = 5
                        if(DisplayHelper2.isImageUrl(imgUrl)){
                            defaultHeight = 500
                        }
                        setImgViewHByRatio(getCardWidth(), defaultHeight);
                    }
                    else -> {
                        // Any other type gets the same sizing as a failed image URL, and no load.
                        setImgViewHByRatio(getCardWidth(),500);
                    }
                }
            }
        }

        /**
         * Writes the request URL and the returned resource size into the holder's testInfo and
         * logs them. It returns false from both callbacks and takes no other action on failure.
         */
        class FragmentRequestListener(
            val imgTextBean: ImgTextBean, val holder : ImageViewHolder
        ): MoImageView.SimpleRequestListener {

            override fun onLoadFailed(e: Exception?, imgUrl: String?): Boolean {
                return false
            }
            override fun onResourceReady(
                imgFile: Any?, imgUrl: String?,
                imgWidth: Int, imgHeight: Int
            ): Boolean {
                holder.testInfo = ImgInfoResTestBean().apply {
                    this.reqImgUrl = imgUrl
                    this.resWidth = imgWidth
                    this.resHeight = imgHeight
                }
                RichLogger.log("TPS分片加载成功：index=${imgTextBean.imgFragmentIndex} ,final url =${imgUrl} ;resWidth=$imgWidth resHeight=$imgHeight")
                return false
            }
        }

        /**
         * Takes the real size from the delivered resource rather than the imgWidth/imgHeight
         * arguments. A recycled Bitmap or an unknown resource type leaves -1, and the container is
         * resized only when both dimensions are positive.
         */
        class FallbackUrlRequestListener(
            val imgUrl : String,val holder : ImageViewHolder
        ): MoImageView.SimpleRequestListener {
            override fun onLoadFailed(e: Exception?, resImgUrl: String?): Boolean {
                RichLogger.log("图片加载失败 兜底IMG_URL: imgUrl=${imgUrl} ,msg=${e?.message}")
                return false 
            }

            override fun onResourceReady(
                imgFile: Any?, resImgUrl: String?,
                imgWidth: Int, imgHeight: Int
            ): Boolean {
                var imgW = -1
                var imgH = -1
                if(imgFile is Bitmap && !imgFile.isRecycled){
                    imgW = imgFile.width
                    imgH = imgFile.height
                }else if(imgFile is Drawable){
                    imgW = imgFile.intrinsicWidth
                    imgH = imgFile.intrinsicHeight
                }

                if(imgW>0 && imgH>0){
                    holder.setImgViewHByRatio(imgW, imgH);
                }

                RichLogger.log("图片加载完毕 兜底IMG_URL: imgUrl=${imgUrl} ,imgW=${imgW} imgH=${imgH}")
                return false
            }
        }

    }
}
