/*
 * Builds the show-introduction block of the project detail list: a swipeable poster and video
 * pager, a rotating notice strip, an info panel, and a flash-sale label. The creator inflates the
 * layout, and each bind fills the pager, the notices and the panel from one ProjectDetailNewBean.
 * Panel callbacks come back through ConcertInfoClickListener, which opens previews, tints the
 * header background from the poster, and forwards events to IOutView.execute. A lifecycle observer
 * registered on the activity cancels the panel's countdown when the activity is destroyed.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import cn.ixtanix.commonbusiness.view.DmViewPager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.ProjectPicAndVideoAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ConcertInfoPanel

import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.tradecore.R

import unnamed.AppEnvironment
import unnamed.ClickTrackBuilder
import unnamed.CollectionUtils5
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.HolderCreator
import unnamed.ImagePreviewLauncher
import unnamed.ProductDetailTracker
import unnamed.ProjectItemHelper
import unnamed.isPioneerOpen

/**
 * 演出介绍模块区
 */
class VhCreatorConcertInfo : HolderCreator<ProjectDetailNewBean>() {

    override fun getViewType(): Int = 65

    /**
     * Inflates with attachToRoot false so the list, not the inflater, adds the row to the parent.
     */
    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<ProjectDetailNewBean> {
        return ConcertInfoViewHolder(
            LayoutInflater.from(outView.getOutActivity())
                .inflate(R.layout.project_v2_concert_info, parent, false),
            outView,
        )
    }

    /**
     * Property initializers run top to bottom, so mActivity and mProjectId are set before
     * mInfoPanel is built with them.
     */
    class ConcertInfoViewHolder(itemView: View, outView: IOutView) : BaseViewHolder<ProjectDetailNewBean>(itemView, outView) {

        /**
         * Holds the last media list that was bound; bindVideoAndPic compares against it to skip
         * rebuilding and reads it from the page listener.
         */
        private var picAndVideoDatas: List<ProjectPicVideoVO>? = null // 演出图片数据
        private var mPicAndVideoAdapter: ProjectPicAndVideoAdapter? = null
        val mActivity: Activity? = outView.getOutActivity()
        /**
         * Read once when the holder is created, so every tracking call and preview from this
         * holder uses that id.
         */
        var mProjectId: Long = outView.getKeyParam().projectId

        private val mViewPager: DmViewPager = itemView.findViewById(R.id.content_detail_banner)
        private val mCountLayout = itemView.findViewById<LinearLayout>(R.id.ll_banner_count)
        private val ivIcon = itemView.findViewById<ImageView>(R.id.discover_video_icon)
        private val mVideoAndPicUi: FrameLayout = itemView.findViewById(R.id.project_header_video)
        private val mTvCount: TextView = itemView.findViewById(R.id.content_detail_banner_count)
        private val mNoticeFlipper: ViewFlipper = itemView.findViewById(R.id.header_notice_ui_flipper)
        private val noticeRoot: View = itemView.findViewById(R.id.header_notice_ui_root) // 公告容器
        val bgHeader: View = itemView.findViewById(R.id.project_header_bg) // 头部背景
        private val buyNowLabel = itemView.findViewById<ImageView>(R.id.project_buy_now_label) // 快闪标签
        var itemBean: ProjectItem? = null

        /**
         * The click listener receives this holder while it is still being constructed, but it only
         * reads holder fields later, from click and load callbacks.
         */
        val mInfoPanel: ConcertInfoPanel = ConcertInfoPanel(
            mActivity,
            itemView.findViewById(R.id.header_base_info_ui), mProjectId, ConcertInfoClickListener(this, outView),
        )

        /**
         * Lazy so every bind and the removal in onDestroy use the same observer instance; adding
         * an observer that is already registered is ignored by the AndroidX lifecycle registry.
         */
        val observer: LifecycleObserver by lazy { ConcertInfoObserver(this, outView) }

        class ConcertInfoObserver(private val holder: ConcertInfoViewHolder, private val outView: IOutView) : DefaultLifecycleObserver {
            /**
             * Stops the panel's countdown and then unregisters this observer, so the destroyed
             * activity's lifecycle no longer references the holder.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                // 取消倒计时
                holder.mInfoPanel.cancelCountDown()
                // 移除
                (outView.getOutActivity() as? AppCompatActivity)?.lifecycle?.removeObserver(holder.observer)
            }
        }

        class ConcertInfoClickListener(private val holder: ConcertInfoViewHolder, private val outView: IOutView) : ConcertInfoPanel.OnClickListener {

            /**
             * 海报点击监听
             */
            override fun onPosterClick() {
                // 跳到海报预览页
                holder.itemBean?.itemPics?.itemPicList?.let { picList ->
                    if (picList.isNotEmpty()) {
                        // Runs only when the bound item has at least one poster; a null or empty
                        // list does nothing, and the preview opens at index 0.
                        ProductDetailTracker.instance.trackPoster(holder.mProjectId)
                        ImagePreviewLauncher.openPosterPreview(holder.mActivity, holder.mProjectId, picList, 0)
                    }
                }
            }

            /**
             * 优惠卷点击事件监听
             */
            override fun onDiscountClick(marketing: ProjectMarketing) {
                outView.execute(ExecuteType.TYPE_ON_DISCOUNT_CLICK, Event(marketing))
            }

            /**
             * 海报图片加载完成：先锋包下使用固定背景，否则根据海报取色设置头部背景
             */
            override fun onLoadedPosterPic(oriPosterPic: String?, poster: Bitmap?) {
                // A null poster source leaves the header background as it was and sends no color
                // event.
                if (oriPosterPic == null) {
                    return
                }
                // In this mode the background is a fixed drawable, and a fixed parsed color is
                // still reported so listeners get a color event either way.
                if (AppEnvironment.context.isPioneerOpen()) {
                    holder.bgHeader.setBackgroundResource(R.drawable.bg_project_titlebar_green)
                    outView.execute(ExecuteType.TYPE_DO_BG_COLOR_SUCCESS, Event(ColorResolver.parseColor("#FFD9CF")))
                } else {
                    // The key joins a fixed prefix with the poster source, so each poster gets its
                    // own key; the extracted color passes through adjustColor before it is applied
                    // and reported.
                    DMRGBUtil.extractColor(
                        poster,
                        "ProjectInfoPosterBackground" + oriPosterPic,
                        { color ->
                            holder.bgHeader.setBackgroundColor(color)
                            outView.execute(ExecuteType.TYPE_DO_BG_COLOR_SUCCESS, Event(color))
                        },
                        DMRGBUtil::adjustColor,
                    )
                }
            }

            /**
             * 倒计时完成
             */
            override fun onCountDownFinish() {
                // The countdown's end is handed to the outer view, which carries out the refresh.
                outView.execute(ExecuteType.TYPE_DO_ZAONIAO_REFRESH)
            }
        }

        /**
         * itemBean is set first because the panel's poster click reads holder.itemBean;
         * observeDestroy runs on every bind, and repeated adds of the same observer are ignored.
         */
        override fun bindView(bean: ProjectDetailNewBean, position: Int) {
            // 获取演出活动信息
            itemBean = bean.item
            observeDestroy()
            bindVideoAndPic(bean)
            bindNoticeUi(bean)
            mInfoPanel.bind(bean)
            // 快闪时显示标签
            buyNowLabel.visibility = if (itemBean?.isFlashSale == true) View.VISIBLE else View.GONE
        }

        /**
         * 绑定公告信息
         */
        private fun bindNoticeUi(bean: ProjectDetailNewBean?) {
            if (bean == null) {
                return
            }

            // notice 数据
            mNoticeFlipper.removeAllViews()
            mNoticeFlipper.stopFlipping()
            noticeRoot.visibility = View.GONE
            val notice = bean.notice
            val noticeList = notice?.noticeList
            if (notice != null && noticeList != null && noticeList.isNotEmpty()) {
                // Called once for each bind that shows notices, with the flipper view and the
                // project id.
                ProductDetailTracker.instance.trackAnnouncementClick(mNoticeFlipper, mProjectId)
                noticeRoot.visibility = View.VISIBLE
                // 点击公告打开公告弹窗
                mNoticeFlipper.setOnClickListener {
                    ProductDetailTracker.instance.trackAnnouncement(mProjectId)
                    // The whole notice object, not just the text list, is passed to open the
                    // notice pop window.
                    outView.execute(ExecuteType.TYPE_DO_OPEN_NOTICE_POPWINDOW, notice?.let { noticeBean -> Event(noticeBean) })
                }
                mNoticeFlipper.removeAllViews()
                notice.noticeList?.forEach { item ->
                    val layout = mActivity!!.layoutInflater.inflate(R.layout.header_project_notice, null)
                    val tv = layout.findViewById<TextView>(R.id.project_header_notice_content)
                    tv.text = item
                    mNoticeFlipper.addView(layout)
                }
                // With one notice the flipper stays still; with two or more it advances every 3000
                // ms.
                if (notice.noticeList!!.size > 1) { // 多于一条时才滚动
                    mNoticeFlipper.flipInterval = 3000
                    mNoticeFlipper.startFlipping()
                }
            } else {
                noticeRoot.visibility = View.GONE
            }
        }

        /**
         * 绑定海报以及视频数据
         */
        private fun bindVideoAndPic(bean: ProjectDetailNewBean?) {
            if (bean == null) return
            // 海报和视频数据
            val mediaListBean: List<ProjectPicVideoVO> = ProjectItemHelper.filterMediaList(bean.guide?.mediaList, true)
            // Uses List equals, so an equal list on rebind keeps the current adapter and page
            // position instead of resetting to the first page.
            if (picAndVideoDatas == mediaListBean) {
                // 未变化
                return
            }
            picAndVideoDatas = mediaListBean
            // With no media the pager is hidden and the plain header background is shown in its
            // place.
            if (CollectionUtils5.sizeOf(mediaListBean) <= 0) {
                mVideoAndPicUi.visibility = View.GONE
                updateHeaderStyle(false)
            } else {
                mVideoAndPicUi.visibility = View.VISIBLE
                // 演出图片高度为 178dp + 状态栏的高度
                mVideoAndPicUi.layoutParams = mVideoAndPicUi.layoutParams.also { layoutParams ->
                    layoutParams.height = DisplayHelper.instance.dpToPxInt(178f) + DisplayHelper.instance.statusBarHeight()
                }
                updateHeaderStyle(true)
                // Each new list gets its own adapter; the page listener is registered once per
                // holder and reads the current list, so listeners never pile up on the pager.
                val isFirstAdapter = mPicAndVideoAdapter == null
                mPicAndVideoAdapter = ProjectPicAndVideoAdapter(mActivity, picAndVideoDatas) { position ->
                    ImagePreviewLauncher.openMediaPreview(mActivity, mediaListBean, mProjectId, position, 0, false)
                    // 点击埋点
                    ClickTrackBuilder().apply {
                        // Position 2 gives the spm "top.item_2", sent with the project id as
                        // item_id.
                        setSpm("top.item_$position")
                        addParam { "item_id" to mProjectId.toString() }
                        setAutoExpose(true)
                    }.send()
                }.apply {
                    this.projectId = mProjectId
                }
                // Swapping the adapter resets the pager content; the position is then forced to 0
                // below.
                mViewPager.adapter = mPicAndVideoAdapter
                if (isFirstAdapter) {
                    mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) { }
                        override fun onPageSelected(position: Int) {
                            val currentDatas = picAndVideoDatas.orEmpty()
                            // Positions are zero-based, so position 2 in a list of 5 shows "3/5";
                            // the size is taken from the current list, not from the list captured
                            // when the listener was added.
                            mTvCount.text = "${position + 1}/${CollectionUtils5.sizeOf(currentDatas)}"
                            if (currentDatas.getOrNull(position)?.isVideo == true) {
                                ivIcon.visibility = View.VISIBLE
                            } else {
                                ivIcon.visibility = View.GONE
                            }
                        }
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    })
                }
                // Set directly so the counter and video icon are right for the first page before
                // any page-selected callback fires.
                mTvCount.text = "1/${CollectionUtils5.sizeOf(mediaListBean)}"
                if (mediaListBean.firstOrNull()?.videoUrl != null) {
                    ivIcon.visibility = View.VISIBLE
                } else {
                    ivIcon.visibility = View.GONE
                }
                // The counter is shown only when there is more than one item, so a single poster
                // shows no "1/1".
                if (CollectionUtils5.sizeOf(mediaListBean) > 1) {
                    mCountLayout.visibility = View.VISIBLE
                } else {
                    mCountLayout.visibility = View.GONE
                }
                mViewPager.setCurrentItem(0)
            }
        }

        /**
         * 修改头部样式
         */
        private fun updateHeaderStyle(isShowPic: Boolean) {
            // Called with false only when there is no media; the background is then sized to the
            // title bar height plus the status bar height plus 12 dp, to sit behind the title bar.
            if (!isShowPic) {
                bgHeader.visibility = View.VISIBLE
                bgHeader.layoutParams = bgHeader.layoutParams.also { layoutParams ->
                    layoutParams.height =
                        mActivity!!.resources.getDimensionPixelSize(R.dimen.main_title_height) +
                            DisplayHelper.instance.statusBarHeight() + DisplayHelper.instance.dpToPxInt(12f)
                }
            } else {
                // With media present the pager covers the header area, so the background view is
                // hidden.
                bgHeader.visibility = View.GONE
            }
        }

        /**
         * Uses the activity from outView, not the view context; if it is not an AppCompatActivity,
         * nothing is registered and the countdown is never cancelled by this observer.
         */
        private fun observeDestroy() {
            (outView.getOutActivity() as? AppCompatActivity)?.lifecycle?.addObserver(observer)
        }
    }
}
