/*
 * Creates and binds the image rows of the project detail list. createViewHolder inflates one
 * layout into an ImageViewHolder, whose bindView picks a loading path by the item's ImgTextType.
 * Most paths size the HWRatioLayout through setImgViewHByRatio before loading. Plain URLs and GIFs
 * are sized after the pixels arrive, through FallbackLoadListener or the GIF download callback.
 * ImageLoadListener2 stores each fragment load's record in testInfo, which bindView clears first
 * and the debug long-press reads. Taps open either the item's link or a preview of its image list.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.imagebrowse.bean.PicInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgInfoResTestBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgInfoTestBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgTextType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView

import com.alibaba.pictures.bricks.view.HWRatioLayout
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.ImgResExtraInfo
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.AbstractCornerItem
import unnamed.HolderCreator
import unnamed.ImageLoader2
import unnamed.ImagePreviewLauncher
import unnamed.ImgSplitLog
import unnamed.JsonUtils
import unnamed.NavigatorProxy
import unnamed.AppEnvironment
import unnamed.ProductDetailTracker
import unnamed.ProjectDetailHelper

/**
 * 创建/绑定图片 holder
 */
class VhCreatorImage :
    HolderCreator<ImgTextBean>() {
    /**
     * Each method in this class, its holder and the GIF listener starts with the same guard on its
     * own class's flag. When the ISurgeon is set and InstrumentAPI.support accepts the method's
     * id, the arguments go to surgeon$dispatch and its result replaces the method body.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun getItemType(): Int {
        `$surgeonFlag`?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
            }
        }
        // Fixed item type reported for every image row, whatever its ImgTextType.
        return 18
    }

    override fun createViewHolder(
        outView: IOutView,
        group: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ImgTextBean> {
        `$surgeonFlag`?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "2")) {
                return surgeon.`surgeon$dispatch`("2", arrayOf<Any?>(this, outView, group, viewType)) as BaseViewHolder<ImgTextBean>
            }
        }
        // Inflated with attachToRoot false, so the view gets the parent's layout params without
        // being added to it.
        val itemView =
            LayoutInflater.from(group.context).inflate(R.layout.new_project_item_image, group, false)
        return ImageViewHolder(itemView, outView)
    }

    class ImageViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ImgTextBean>(itemView, outView), View.OnClickListener, View.OnLongClickListener {
        companion object {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null
        }

        //每次绑定都需要清理
        var testInfo: ImgInfoResTestBean? = null

        private val img = itemView.findViewById<ImageView>(R.id.id_new_project_item_image)
        private val hwRatioLayout = itemView.findViewById<HWRatioLayout>(R.id.id_new_project_item_hw_ratio_layout)
        private val bottomView = itemView.findViewById<View>(R.id.id_new_project_item_image_bottom)

        /**
         * Recomputed from the activity's content width on every read. Code that needs it several
         * times copies it into a local first, as setImgViewHByRatio does.
         */
        private val cardWidth: Int
            get() {
                `$surgeonFlag`?.let { surgeon ->
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return surgeon.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
                    }
                }
                return ProjectDetailHelper.instance.getContentWidth(outView.outActivity)
            }

        /**
         * Links take priority: a non-empty cItem.url is tracked and opened, and nothing else
         * happens. Otherwise, if the row has text and an imgList, the non-empty entries become
         * PicInfo items and the preview opens at imgIndex. If the activity, keyParam or bound
         * value is missing, the click ends without action.
         */
        override fun onClick(v: View?) {
            `$surgeonFlag`?.let { surgeon ->
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.`surgeon$dispatch`("4", arrayOf<Any?>(this, v))
                    return
                }
            }
            val activity = outView.outActivity ?: return
            val keyParam = outView.keyParam ?: return
            val itemData = mViewData?.value ?: return
            val content = itemData.cItem.text?.toString()
            val url = itemData.cItem.url
            val htmlItem = itemData.cItem
            val imgItemList = htmlItem.imgList
            val imgIndex = htmlItem.imgIndex
            if (!url.isNullOrEmpty()){
                //处理链接点击
                ProductDetailTracker.instance.trackProjectPoster(keyParam.projectIdStr(), imgIndex)
                NavigatorProxy.handleUrl(activity, url)
                return
            }
            if (!content.isNullOrEmpty() && !imgItemList.isNullOrEmpty()){
                //处理图片放大展示
                val picItemList = arrayListOf<PicInfo>()
                imgItemList.forEach {
                    val tps = it
                    if (!tps.isNullOrEmpty()){
                        val picInfo = PicInfo().apply {
                            picUrl = tps
                        }
                        picItemList.add(picInfo)
                    }
                }
                // Blank entries were skipped, so picItemList can be shorter than imgList. For
                // example, imgIndex 3 with only 2 usable URLs falls back to index 0 below.
                val imgItemCount = picItemList.size
                if (imgItemCount <= 0){
                    return
                }
                //确保index使用不越界
                val finalIndex = if (imgIndex < imgItemCount) imgIndex else 0
                //上报埋点：图片详细
                ProductDetailTracker.instance.trackProjectPoster(keyParam.projectIdStr(), finalIndex)
                //图片放大显示
                ImagePreviewLauncher.launch(activity, keyParam.projectId, picItemList, finalIndex)
            }
        }

        /**
         * Attached only in debuggable builds. Collects the row data, card width, scaled split
         * width, the last fragment-load record and the size of the drawable now shown into an
         * ImgInfoTestBean. It then shows that as JSON in a toast and copies it to the clipboard.
         * Returning true consumes the long press.
         */
        override fun onLongClick(v: View?): Boolean {
            `$surgeonFlag`?.let { surgeon ->
                if (InstrumentAPI.support(surgeon, "5")) {
                    return surgeon.`surgeon$dispatch`("5", arrayOf<Any?>(this, v)) as Boolean
                }
            }
            val activity = outView.outActivity ?: return true
            val itemData = mViewData?.value ?: return true
            val localSplitStdW =
                ProjectDetailHelper.instance.getScaledWidth(activity)
            val imgInfo = ImgInfoTestBean(itemData)
            imgInfo.screenCardWidth = cardWidth
            imgInfo.minLocalSplitArea = localSplitStdW
            imgInfo.resImg = testInfo
            // This is whatever is displayed right now, which may still be the default background
            // if loading has not finished.
            val drawable = img?.drawable
            if (drawable != null){
                imgInfo.showingBitmapH = drawable.intrinsicHeight
                imgInfo.showingBitmapW = drawable.intrinsicWidth
            }
            val json = JsonUtils.toJson(imgInfo)
            ToastUtil.show("详细已存至剪切板：$json")
            val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clipData = ClipData.newPlainText("imgInfo", json)
            clipboardManager?.setPrimaryClip(clipData)
            return true
        }

        /**
         * 根据图片分辨率调整ImageView的显示高度
         */
        fun setImgViewHByRatio(rWidth: Int, rHeight: Int) {
            `$surgeonFlag`?.let { surgeon ->
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.`surgeon$dispatch`("3", arrayOf<Any?>(this, rWidth, rHeight))
                    return
                }
            }
            // Does nothing if the ratio layout was not found. With a card width of 1000, a 300x600
            // resource is wider than 250 (a quarter of the card), so the layout fills the width
            // with ratio 600/300 = 2.0. A 200x400 resource is narrower, so the layout is set to
            // exactly 200x400 with ratio -1.
            hwRatioLayout?.let { ratioLayout ->
                val cardWidth = cardWidth
                // Zero, negative or -1 sizes take the default branch: full width with ratio
                // 500/cardWidth, for example 0.5 when the card width is 1000.
                if (rWidth > 0 && rHeight > 0) {
                    //>屏幕款item宽的1/4时，used width默认为屏幕宽度
                    val useRealW = rWidth > cardWidth / 4F
                    //修改LayoutParams使显示高度为计算出的高度
                    ratioLayout.layoutParams?.apply {
                        if (useRealW){
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }else{
                            width = rWidth
                            height = rHeight
                        }
                    }
                    val hwRatio = if (useRealW){
                        //宽图：使用真实宽度
                        rHeight.toFloat() / rWidth
                    }else{
                        //窄图：使用计算出的窄宽度，这时的比例必要为-1，而非rHeight / cardWidth
                        -1F
                    }
                    ratioLayout.setHwRatio(hwRatio)
                } else {
                    //修改LayoutParams使显示高度为理想高度
                    ratioLayout.layoutParams?.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    //默认显示比例500:cardWidth
                    ratioLayout.setHwRatio(500F / cardWidth)
                }
            }
        }

        /**
         * Clears testInfo first, so a rebound holder does not carry the previous row's record. It
         * then sets the bottom view, resets the image, wires clicks, and branches on ImgTextType
         * to size the layout and start the matching load. A missing activity, cItem or text ends
         * the bind early, which also skips the exposure report at the end.
         */
        override fun bindView(itemData: ImgTextBean, pos: Int) {
            `$surgeonFlag`?.let { surgeon ->
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.`surgeon$dispatch`("2", arrayOf<Any?>(this, itemData, pos))
                    return
                }
            }
            testInfo = null
            val activity = outView.outActivity ?: return
            itemData.cItem ?: return
            // Only corner-item view data controls the bottom view. For any other view data, its
            // visibility stays as an earlier bind left it.
            if (mViewData is AbstractCornerItem<*>){
                val cornerItem = mViewData as AbstractCornerItem<ImgTextBean>
                if (cornerItem.isBottomItem()){
                    AbstractCornerItem.applyBackground(bottomView, mViewData)
                    bottomView.visibility = View.VISIBLE
                }else{
                    bottomView.visibility = View.GONE
                }
            }
            //先设置为默认图片背景
            img.setImageResource(R.drawable.project_default_image_bg)
            img.setOnClickListener(this)
            if (AppEnvironment.instance.debugable()){
                img.setOnLongClickListener(this)
            }
            // The item's text is the image URL. Without it nothing is loaded and the exposure
            // report below is skipped.
            val imgUrl = itemData.cItem.text?.toString() ?: return
            //默认高度
            val defaultH = 500
            when (itemData.type) {
                ImgTextType.IMG_URL -> {
                    ImgSplitLog.log("图片加载ing 兜底IMG_URL: imgUrl=$imgUrl")
                    // The size is unknown in advance, so the layout is not pre-sized here. The
                    // load is bounded by cardWidth and 10000, and FallbackLoadListener resizes the
                    // layout once the real pixels arrive.
                    ImageLoader2.with(activity)
                        .load(imgUrl, cardWidth, 10000)
                        .listener(FallbackLoadListener(imgUrl, this))
                        .into(img)
                }
                // The layout is sized from the fragment dimensions before loading, so the row gets
                // its final height at once. The request asks for fragment imgFragmentIndex with
                // FragmentCrop.CY500 and WebP enabled.
                ImgTextType.IMG_CDN_SPLIT_URL -> {
                    //根据分辨率调整ImageView的高度
                    setImgViewHByRatio(itemData.imgFragmentWidth, itemData.imgFragmentHeight)
                    val splitParam = ImgResExtraInfo.ofFragment(itemData.imgFragmentIndex, ImgResExtraInfo.FragmentCrop.CY500).apply {
                        enableWebp = true
                    }
                    //预期图片width，若原分辨率正常则 = cardWidth
                    var expectedW = -1
                    //预期图片height
                    var expectedH = -1
                    // Scales the fragment to the card width and keeps its aspect ratio in float
                    // before truncating. For example, a 750x1500 fragment on a 1000-wide card
                    // expects 1000x2000. Without a positive size, both values stay -1.
                    if (itemData.imgFragmentWidth > 0 && itemData.imgFragmentHeight > 0) {
                        //预期图片显示的width
                        expectedW = cardWidth
                        //预期图片显示的height
                        expectedH = (itemData.imgFragmentHeight * (expectedW.toFloat()) / itemData.imgFragmentWidth).toInt()
                    }
                    ImgSplitLog.log(
                        "TPS分片加载开始：index=${itemData.imgFragmentIndex}" +
                                " ,init url =$imgUrl"+
                                " ; imgFragmentWidth=${itemData.imgFragmentWidth} imgFragmentHeight=${itemData.imgFragmentHeight} ;" +
                                "expectW=$expectedW expectH=${expectedH}"
                    )
                    // ImageLoadListener2 stores the result in testInfo. The placeholder is the
                    // same default background set above.
                    ImageLoader2.with(activity)
                        .loadFragment(imgUrl, expectedW, expectedH, splitParam)
                        .listener(ImageLoadListener2(itemData, this))
                        .placeholder(R.drawable.project_default_image_bg)
                        .into(img)
                }
                // Same pre-sizing and expected size as the split case, but it loads the whole
                // image with no listener, so testInfo stays null.
                ImgTextType.IMG_CDN_NONE_SPLIT_URL -> {
                    //根据分辨率调整ImageView的高度
                    setImgViewHByRatio(itemData.imgFragmentWidth, itemData.imgFragmentHeight)
                    //预期图片width，若原分辨率正常则 = cardWidth
                    var expectedW = -1
                    //预期图片height
                    var expectedH = -1
                    if (itemData.imgFragmentWidth > 0 && itemData.imgFragmentHeight > 0) {
                        //预期图片显示的width
                        expectedW = cardWidth
                        //预期图片显示的height
                        expectedH = (itemData.imgFragmentHeight * (expectedW.toFloat()) / itemData.imgFragmentWidth).toInt()
                    }
                    ImageLoader2.with(activity)
                        .load(imgUrl, expectedW, expectedH)
                        .placeholder(R.drawable.project_default_image_bg)
                        .into(img)
                }
                ImgTextType.IMG_LOCAL_SPLIT_FILE -> {
                    val imgFile = itemData.imgFile
                    if ( imgFile != null ) {
                        setImgViewHByRatio(imgFile.imgW, imgFile.imgH)
                        val uniqueUrl = "file://" + imgFile.imgFilePath
                        ImageLoader2.with(activity)
                            .load(uniqueUrl, -1, -1)
                            .into(img)
                    }
                }
                // Same handling as IMG_LOCAL_SPLIT_FILE.
                ImgTextType.IMG_LOCAL_FULL_FILE -> {
                    val imgFile = itemData.imgFile
                    if ( imgFile != null ) {
                        setImgViewHByRatio(imgFile.imgW, imgFile.imgH)
                        val uniqueUrl = "file://" + imgFile.imgFilePath
                        ImageLoader2.with(activity)
                            .load(uniqueUrl, -1, -1)
                            .into(img)
                    }
                }
                // GIFs are downloaded as a Drawable and set by hand, so the layout is sized from
                // the decoded drawable rather than in advance.
                ImgTextType.IMG_GIF -> {
                    //GIF图片下载后手动输出显示
                    MoImageDownloader.with(activity).asGif()
                        .load(imgUrl)
                        .downloadDrawable(object : DownloadImgListener<Drawable>{
                            @Transient
                            private var `$surgeonFlag`: ISurgeon? = null

                            override fun onDownloaded(imgUrl: String?, resBitmap: Drawable) {
                                `$surgeonFlag`?.let { surgeon ->
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.`surgeon$dispatch`("1", arrayOf<Any?>(this, imgUrl, resBitmap))
                                        return
                                    }
                                }
                                // Identity check against the item bound when the download started.
                                // If the holder has since been rebound to another item, the result
                                // is dropped, so a slow GIF does not land in the wrong row.
                                if (mViewData?.value !== itemData) {
                                    return
                                }
                                val resWidth = resBitmap.intrinsicWidth
                                val resHeight = resBitmap.intrinsicHeight
                                setImgViewHByRatio(resWidth, resHeight)
                                img.setImageDrawable(resBitmap)
                            }

                            override fun onFail(ex: MoImageLoadException, imgUrl: String?) {
                                `$surgeonFlag`?.let { surgeon ->
                                    if (InstrumentAPI.support(surgeon, "2")) {
                                        surgeon.`surgeon$dispatch`("2", arrayOf<Any?>(this, ex, imgUrl))
                                        return
                                    }
                                }
                                // Restores the default background. The layout keeps whatever size
                                // it already had.
                                img.setImageResource(R.drawable.project_default_image_bg)
                            }
                        })
                }
                // No image is loaded; the row only reserves space at card width. Because cardWidth
                // exceeds a quarter of itself, the wide branch applies, giving ratio
                // targetH/cardWidth: 5 for text that isProjectDetailHelper rejects as an image
                // URL, otherwise 500.
                ImgTextType.IMG_FAIL -> {
                    val targetH: Int =
                        if (!ProjectDetailHelper.instance.isImageUrl(imgUrl)) {
                            5
                        } else {
                            //默认显示比例500:cardWidth
                            defaultH
                        }
                    setImgViewHByRatio(cardWidth, targetH)
                }
                //默认显示比例500:cardWidth
                else -> setImgViewHByRatio(cardWidth, defaultH)
            }
            //上报埋点：图片曝光
            val projectId = outView.keyParam.projectIdStr()
            // Exposure report with the ImageView and imgIndex. It runs for every type once the URL
            // text is present, including IMG_FAIL rows and GIF rows whose download is still
            // pending.
            ProductDetailTracker.instance.trackProjectPosterClick(img, projectId, itemData.cItem.imgIndex)
        }
    }
}
