/*
 * A RelativeLayout that shows photos in a horizontal pager grouped under tabs, with a gradient
 * overlay and an album button. initSlidingTagImageView drops empty groups, flattens their photo
 * URLs into imgData and builds imgConfig (one index range and tag name per tab). It then gives the
 * URLs to the adapter, links tabs and pager through SlidingTagImageMediator, and registers page
 * callbacks. Page changes recolor the gradient from the shown image, and dragging onto the
 * trailing page drives its hint text and then snaps back. setListener reads the tab count,
 * imgConfig and selectTag, so it only has full effect after initSlidingTagImageView.
 */
package com.alibaba.pictures.bricks.view.slidingimgview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.venue.album.data.VenuePhotos
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.google.android.material.tabs.TabLayout
import unnamed.ColorUtil
import unnamed.DensityUtil
import unnamed.DisplayUtil
import unnamed.GradientUtil

class SlidingTagImageView : RelativeLayout {
    private val imgView: ViewPager2
    private val tagView: TabLayout
    private val gradientView: View
    private val bottomTabBar: View
    private val alumBtn: TextView

    /**
     * Updated by onPageScrollStateChanged; onPageScrolled fires onSlidingEndView only when the
     * last reported state is not DRAGGING, that is after the finger has lifted.
     */
    private var mLastState = ViewPager2.SCROLL_STATE_SETTLING
    private val slidingTagImageAdapter by lazy { SlidingTagImageAdapter() }

    // image config when set image data.
    private val imgData = arrayListOf<String>()
    /**
     * Each pair maps a span of imgData indices to its tag name. For example, groups of 3 and 2
     * photos give (0 until 3, first name) and (3 until 5, second name).
     */
    private var imgConfig: List<Pair<IntRange, String>> = arrayListOf()

    /**
     * Read once from XML, defaulting to STYLE_VENUE. It chooses the adapter layout mode and
     * whether the gradient color is taken from the image.
     */
    private val uiStyle: Int

    /**
     * Holds only groups with photos, so its indices line up with tab positions in getCurrentTagID.
     */
    private var currentImageList: List<VenuePhotos>? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.sliding_tag_image_view, this, true)
        imgView = findViewById(R.id.sliding_image)
        tagView = findViewById(R.id.sliding_tag)
        gradientView = findViewById(R.id.sliding_image_gradient)
        bottomTabBar = findViewById(R.id.sliding_image_bottom_bar)
        alumBtn = findViewById(R.id.alum_tab_jump)

        // 处理UI样式配置
        val array = context.obtainStyledAttributes(attrs, R.styleable.SlidingTagImageView)
        uiStyle = array.getInt(R.styleable.SlidingTagImageView_ui_style, STYLE_VENUE)
        // The styled attributes must be recycled once uiStyle is read.
        array.recycle()

        // 根据UI样式调整布局
        if (isUiStyle(STYLE_SCENIC)) {
            // 调整底部栏和渐变视图的位置和高度
            (bottomTabBar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 
                DensityUtil.dpToPx(context, 62f)
            
            // In scenic style the gradient keeps this fixed drawable, because setGradientColor
            // returns early for that style.
            gradientView.layoutParams?.height = DensityUtil.dpToPx(context, 55f)
            gradientView.setBackgroundResource(R.drawable.bg_component_scenic_album_gradient)
        }
    }

    /**
     * Null until setListener runs, so every callback path reaches it with a safe call.
     */
    private var listener: SlidingImgViewActionListener? = null

    /*
     * init data information.
     */
    private fun initDataInformation(list: List<VenuePhotos>): List<Pair<IntRange, String>> {
        // Counts only entries with a non-empty photoList, so selectTag is an index into the tabs.
        var at = 0
        // Cleared so that a second init does not append to the old URLs.
        imgData.clear()
        return arrayListOf<Pair<IntRange, String>>().run {
            list.forEach {
                if (!it.photoList.isNullOrEmpty()) {
                    // If several groups are flagged select, the last one wins. setListener later
                    // reads selectTag to pick the opening tab.
                    if (it.select) selectTag = at
                    // The range is taken from imgData.size before addAll on the next line, so each
                    // tab's range starts where the previous one ended.
                    add(
                        imgData.size until imgData.size + it.photoList.size to it.tagName
                    )
                    imgData.addAll(it.photoList)
                    at++
                }
            }
            slidingTagImageAdapter.setImageUrls(imgData)
            // Stored for the tab listeners and also returned for the mediator.
            this@SlidingTagImageView.imgConfig = this
            this
        }
    }

    private fun isUiStyle(style: Int) = uiStyle == style

    /**
     * Draws the same color from fully transparent at the top to fully opaque at the bottom.
     */
    private fun renderGradientBg(color: Int) { 
        GradientUtil.setBackgroundGradient(
            gradientView, GradientDrawable.Orientation.TOP_BOTTOM, 0f,
            intArrayOf(
                ColorUtil.withAlpha(0f, color),
                ColorUtil.withAlpha(1f, color)
            )
        )
    }

    /**
     * A null URL gives a fixed dark gray. A bitmap from the listener's cache is used directly.
     * Otherwise a sized copy of the image is loaded, and failures fall back to dark gray. The
     * color is extracted asynchronously from a quarter-scale bitmap, keyed by Tag plus the URL.
     */
    private fun setGradientColor(imageUrl: String?) {
        if (isUiStyle(STYLE_SCENIC)) {
            return  // scenic style use simple color gradient
        }
        
        if (imageUrl == null) {
            renderGradientBg(Color.argb(255, 0x2C, 0x2C, 0x2C))
            return
        }

        // check cache
        val bitmap = listener?.onNeedImgCache(imageUrl)
        if (bitmap != null) {
            DMRGBUtil.extractColorAsync(
                DMRGBUtil.scaleBitmap(listener?.onNeedImgCache(imageUrl), 0.25f),
                "$Tag$imageUrl",
                { renderGradientBg(it) },
                { alpha, color -> DMRGBUtil.adjustColor(alpha, color) }
            )
            return
        }

        // The target is one sixth of the screen width by 34dp. A 1080px-wide screen gives w = 180.
        val w = (DisplayUtil.getDisplayMetrics(context)?.widthPixels
            ?: DisplayUtil.dpToPx(context, 450f)) / 6
        val h = DisplayUtil.dpToPx(context, 34f)
        ImageLoaderProviderProxy.getProxy().load(
            ImageSizeUtil.buildSizedUrl(imageUrl, w, h),
            0,
            { event ->
                val loaded = event.bitmap
                // A bitmap already within w by h is used as is; a larger one is scaled to exactly
                // w by h. Either result is then quartered before extraction.
                if (loaded != null) {
                    // shrink the loaded image before extracting its color
                    DMRGBUtil.extractColorAsync(
                        DMRGBUtil.scaleBitmap(
                            if (loaded.width <= w && event.bitmap.height <= h) event.bitmap
                            else Bitmap.createScaledBitmap(event.bitmap, w, h, true),
                            0.25f
                        ),
                        "$Tag$imageUrl",
                        { renderGradientBg(it) },
                        { alpha, color -> DMRGBUtil.adjustColor(alpha, color) }
                    )
                } else {
                    // The loader's success callback can deliver a null bitmap, which is treated
                    // like the error callback.
                    renderGradientBg(Color.argb(255, 0x2C, 0x2C, 0x2C))
                }
            },
            { renderGradientBg(Color.argb(255, 0x2C, 0x2C, 0x2C)) }
        )
    }

    private fun setOnPagerScrollAction() {
        imgView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                posit: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (slidingTagImageAdapter.itemCount <= 0) return
                // The last adapter index is the trailing album page, which comes after all of
                // imgData.
                val position = slidingTagImageAdapter.itemCount - 1
                // Only the last real photo or the trailing page can reveal the trailing page, so
                // earlier pages return here.
                if (posit < position - 1) return // only scroller jump to last view available.
                val alounmvh = (imgView[0] as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(position) as? SlidingTagImageAdapter.LastViewHolder
                val lastview = positionOffsetPixels >= 0 && positionOffsetPixels <= DisplayUtil.dpToPx(
                    context,
                    24f
                )

                // The trailing page fades in over the first 24dp of offset. At density 3 that is
                // 72px, so an offset of 36 gives alpha 0.5, and anything past 72 stays at 1.
                val alph = if (lastview) positionOffsetPixels / (DisplayUtil.dpToPx(
                    this@SlidingTagImageView.context,
                    24f
                ) * 1f) else 1f
                alounmvh?.setAlph(alph)

                val screenw  = (DisplayUtil.getDisplayMetrics(context)?.widthPixels
                    ?: DisplayUtil.dpToPx(context, 450f))
                // The jump threshold is one fifth of the screen width, which is 216px on a 1080px
                // screen.
                if (positionOffsetPixels >= screenw / 5) {
                    alounmvh?.setJumpActionDescText()
                    if (mLastState != ViewPager2.SCROLL_STATE_DRAGGING) {
                        listener?.onSlidingEndView()
                    }
                } else {
                    alounmvh?.setKeepDragDescText()
                }

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val size = slidingTagImageAdapter.itemCount
                // Landing on the trailing page never stays there; the pager animates back to the
                // last photo.
                if (position == size - 1) {
                    // last page
                    imgView.setCurrentItem(size - 2, true)
                } else {
                    // update bg
                    if (position < imgData.size) {
                        setGradientColor(imgData[position])
                        listener?.updateBgImg(imgData[position])
                    } else {
                        listener?.updateBgImg(null)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                mLastState = state
            }
        })
    }

    /**
     * Defaults to the first tab when no group is flagged select.
     */
    private var selectTag = 0

    // return tag id current selected.
    fun getCurrentTagID(): String {
        // Returns an empty string before init. The tab position is used as an index into the
        // filtered list.
        return currentImageList?.get(tagView.selectedTabPosition)?.tagId ?: ""
    }

    // init sliding view with image list.
    fun initSlidingTagImageView(imageList: List<VenuePhotos>) {
        this.currentImageList = imageList.filter { !it.photoList.isNullOrEmpty() }
        imgView.adapter = slidingTagImageAdapter
        slidingTagImageAdapter.setLayoutMode(uiStyle)

        // Receives the unfiltered list, but skips empty groups itself in the same way as the
        // filter above.
        val datas = initDataInformation(imageList)
        SlidingTagImageMediator(tagView, imgView, datas).attach()
        setOnPagerScrollAction()
    }

    fun setListener(listener: SlidingImgViewActionListener) {
        this.listener = listener
        slidingTagImageAdapter.setActionListener(listener)
        // Reports each tab's custom view with its tag name. Tabs without a matching imgConfig
        // entry are skipped.
        for (i in 0 until tagView.tabCount) {
            tagView.getTabAt(i)?.customView?.run {
                if (i in imgConfig.indices)
                    listener.onTagExpose(this, i, imgConfig[i].second)
            }
        }
        tagView.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The elvis operator binds tighter than in, so a null tab becomes -1 and fails
                    // the range check.
                    if (tab?.position ?: -1 in imgConfig.indices) {
                        listener.onSelectTag(
                            tab?.position ?: -1,
                            imgConfig[tab?.position ?: -1].second
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            }
        )
        // Runs after the listener is added, so onSelectTag fires for the opening tab. If that tab
        // is already selected, TabLayout treats this as a reselect, which is ignored here.
        tagView.getTabAt(selectTag)?.select()
        listener.onAlbumExpose(alumBtn)
        // The album button forwards clicks to the listener; setListener must run before it
        // responds.
        alumBtn.setOnClickListener { listener.onAlbumClick() }
    }

    companion object {
        /**
         * These values match the ui_style attribute read in the constructor.
         */
        const val STYLE_VENUE = 0
        const val STYLE_SCENIC = 1
        
        /**
         * The prefix for the color-extraction cache keys in setGradientColor.
         */
        val Tag = "SlidingTagImageView"

        val colorMap = mutableMapOf(
            Color.argb(255, 66, 66, 66) to Color.parseColor("#787878"),
            Color.argb(255, 128, 37, 64) to Color.parseColor("#C9748E"),
            Color.argb(255, 119, 87, 43) to Color.parseColor("#C2A06C"),
            Color.argb(255, 114, 94, 32) to Color.parseColor("#84B1AA"),
            Color.argb(255, 21, 77, 74) to Color.parseColor("#84B1AA"),
            Color.argb(255, 36, 87, 121) to Color.parseColor("#78A3BF"),
            Color.argb(255, 75, 76, 138) to Color.parseColor("#9D9DD8"),
            Color.argb(255, 91, 64, 128) to Color.parseColor("#B287CD"),
            Color.parseColor("#2C2C2C") to Color.parseColor("#787878")
        )
    }
}
