/*
 * Shows a paged, looping carousel of banner images with a row of indicator bars, and moves it
 * forward every three seconds by simulating a drag. fillBannerData installs the adapter, rebuilds
 * the indicators and starts the timer. The page-change callback maps each adapter position back to
 * a data index, highlights that indicator and passes the index and dispatchId to
 * ProductDetailTracker. A user drag cancels the timer, while detaching from the window stops it
 * and marks it to restart on reattach with the stored drag offset.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.view

import android.content.Context
import android.taobao.windvane.util.DPUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBannerBean
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import java.util.Timer
import java.util.TimerTask
import unnamed.NavigatorProxy
import unnamed.ProductDetailTracker

class ProjectBannersView : LinearLayout {
    private  var mViewPager: ViewPager2? = null
    private  var mTimer: Timer? = null
    private  var mIndicatorContainer: LinearLayout? = null
    private val mIndicators: MutableList<TextView> = ArrayList()
    private  var mProjectId: String? = null
    private  var mData: List<ProjectBannerBean.ProjectBannerContentsBean>? = null

    private var mContext: Context? = null
    /**
     * True only while the posted fake drag runs, so onPageScrollStateChanged can tell a simulated
     * drag from a user drag.
     */
    private var isAutoScrolling: Boolean = false
    /**
     * Offset last passed to startAutoScroll, kept so onAttachedToWindow can restart with the same
     * value; null until auto-scroll has started once.
     */
    private var mAutoScrollOffsetPx: Float? = null
    /**
     * Set on detach when a timer was running and cleared by the next attach that restarts it.
     */
    private var mResumeAutoScroll: Boolean = false
    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        init()
    }

    private  fun init() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root: View =layoutInflater.inflate(R.layout.project_banners_view_layout,this,true)
        mViewPager = root.findViewById<ViewPager2>(R.id.project_banners_view_pager)
        mIndicatorContainer = root.findViewById<LinearLayout>(R.id.project_banners_indicator_container)
        mViewPager?.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Once cancelled here, only a new fillBannerData call restarts scrolling, because
                // onDetachedFromWindow then sees a null timer and does not mark it for resuming.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !isAutoScrolling) {
                    //只有当手动滑动时，销毁定时任务；自动滑动不会销毁，保证定时任务的连续执行
                    mTimer?.cancel()
                    mTimer = null
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (mData != null) {
                    // Adapter positions run far past the list size, so for example position 7 with
                    // 3 banners gives index 1.
                    val index = position % mData!!.size
                    setSelectedIndex(index)
                    mViewPager?.apply {
                        ProductDetailTracker.instance.trackBannerItemClick(this, index, mProjectId, mData!![index].dispatchId)
                    }
                }
            }
        })
        mViewPager?.offscreenPageLimit = 1
    }

    /**
     * Clears the old views first, so repeated calls replace the indicators rather than adding to
     * them.
     */
    private fun setIndicatorCount(count: Int) {
        mIndicators.clear()
        mIndicatorContainer?.removeAllViews()
        val width = DPUtil.a(INDICATOR_DEFAULT_WIDTH)
        val height = DPUtil.a(INDICATOR_DEFAULT_HEIGHT)
        for (i in 0 until count) {
            val indicator = TextView(context)
            indicator.layoutParams = LayoutParams(width, height)
            indicator.setBackgroundResource(R.drawable.project_banner_indicator_shape)
            mIndicators.add(indicator)
            mIndicatorContainer?.addView(indicator)
        }
        if (count > 0)  //set the first indicator to selected
            mIndicators[0].setBackgroundResource(R.drawable.project_banner_indicator_selected_shape)

    }

    /**
     * With null data the previous adapter, data and indicators stay in place, the indicator row is
     * hidden and no new timer is started.
     */
    fun fillBannerData(
        data: List<ProjectBannerBean.ProjectBannerContentsBean>?,
        projectId: String?,
        bAutoScroll: Boolean = true
    ) {
        // Exceptions are printed and swallowed, so a failure part way through leaves the view
        // partly updated.
        try {
            mProjectId = projectId
            if (data != null) {
                mData = data
                mViewPager?.adapter = BannerViewPager2Adapter(mContext, data, projectId)
                setIndicatorCount(data.size)
            }
            val bannersSize = data?.size ?: 0
            if (bannersSize > 1) {
                mIndicatorContainer?.visibility = View.VISIBLE
            } else {
                mIndicatorContainer?.visibility = View.GONE
            }
            if (bAutoScroll && bannersSize > 1) {
                val screenWidth = context?.resources?.displayMetrics?.widthPixels?:0
                // The fake drag covers half the screen width; a 1080 px wide screen gives a 540 px
                // drag, applied with a negative sign.
                val offsetPx = screenWidth * 0.5f
                startAutoScroll(offsetPx)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels any running timer first, so only one schedule exists. The first tick comes after 3 s
     * and then one every 3 s. TimerTask runs on the Timer's background thread, so the drag is
     * posted to the view to run on the UI thread.
     */
    private fun startAutoScroll(offsetPx: Float) {
        mAutoScrollOffsetPx = offsetPx
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mTimer = Timer()
        mViewPager?.let {
            mTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    it.post {
                        isAutoScrolling = true
                        //因为没有对外的自动滚动的接口，这里自己实现，利用每隔3秒调用一次FakeDrag，让ViewPager2滚到下一页
                        it.beginFakeDrag()
                        //向右偏移0.5 劈
                        it.fakeDragBy(-offsetPx)
                        it.endFakeDrag()
                        // The flag is reset inside the same posted block, so state callbacks
                        // raised while the fake drag runs see it as true.
                        isAutoScrolling = false
                    }
                }
            }, 3 * 1000.toLong(), 3 * 1000.toLong())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val offsetPx = mAutoScrollOffsetPx
        // Needs both the resume flag and a stored offset.
        if (mResumeAutoScroll && offsetPx != null) {
            mResumeAutoScroll = false
            startAutoScroll(offsetPx)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Records whether auto-scroll was active before the timer is cancelled, so reattaching can
        // restart it.
        mResumeAutoScroll = mTimer != null
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * index must lie in 0 until mIndicators.size. onPageSelected passes position % mData.size,
     * which stays in range while the indicators were built from the same list.
     */
    fun setSelectedIndex(index: Int) {
        //reset unselected indicator
        for (i in 0 until mIndicators.size) {
            mIndicators[i].setBackgroundResource(R.drawable.project_banner_indicator_shape)
        }
        //set the selected indicator to selected
        mIndicators[index].setBackgroundResource(R.drawable.project_banner_indicator_selected_shape)
    }

    class BannerViewPager2Adapter(
        private val context: Context?,
        private val data: List<ProjectBannerBean.ProjectBannerContentsBean>,
        private val projectId: String?
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BannerViewPager2Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_banners_view_layout, parent, false)
            )
        }

        class BannerViewPager2Holder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val bannerIv: MoImageView = itemView.findViewById(R.id.banner_pic)
        }

        override fun getItemCount(): Int {
            // No banners gives 0 items and one banner gives 1, so neither loops. Two or more
            // report Int.MAX_VALUE, so the pager can keep scrolling forward.
            return if (data.size > 1) Int.MAX_VALUE else data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            val myHolder = holder as BannerViewPager2Holder
            // For example, i = 10 with 3 banners binds banner 1. This line is only reached with a
            // non-empty list, because an empty list reports 0 items.
            val pos = i % data.size
            val bean = data[pos]
            myHolder.bannerIv.setUrl(bean.picUrl)
            myHolder.bannerIv.setOnClickListener { onItemClick(bean, pos, it) }
        }

        /**
         * Does nothing when the adapter was built with a null context. pos here is the data index,
         * not the adapter position.
         */
        private  fun onItemClick(bean: ProjectBannerBean.ProjectBannerContentsBean, pos: Int, view: View) {
            if (context != null) {
                NavigatorProxy.handleUrl(context, bean.jumpUrl)
                ProductDetailTracker.instance.trackBanner(pos, projectId, bean.dispatchId)
            }
        }


    }

    companion object {
        const val INDICATOR_DEFAULT_WIDTH = 9f
        const val INDICATOR_DEFAULT_HEIGHT = 4f
    }

}
