/*
 * Shows a dialog-style screen that lists the rewards of a lottery draw result, which arrives
 * through intent extras. The companion start method packs the model, a header image URL, a color
 * string and two tracking values into the intent, and onCreate reads them back. onCreate inflates
 * one item view per reward, then after layout loads the header bitmap and the color fills. The
 * scroller height is first estimated from a fixed 84dp per item. Once the header bitmap arrives,
 * the height is recomputed from the bitmap's aspect ratio and the measured item heights.
 */
package com.taobao.movie.android.app.home.redpacket

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.EnvironmentDrawRedpacketViewBinding
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel
import com.taobao.movie.android.integration.profile.model.RewardModel
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.FeatureToggle
import unnamed.Logger
import unnamed.ResourceUtils
import unnamed.TrackingBuilder
import unnamed.UiUtils

class HomeEnvDrawRedPacketActivity : BaseActivity() {

    /**
     * Read from the intent in onCreate; the screen finishes at once when this is null or has no
     * rewards.
     */
    private var drawRedPacket: LotteryDrawResultModel? = null
    /**
     * Set once the header bitmap is applied, after which fitMostlyScrollViewHeight returns early
     * so its estimate never overwrites the bitmap-derived height.
     */
    private var isHeaderImageDownloaded = false
    /**
     * While true, both back press and the close button are ignored.
     */
    private var isRequesting = false

    /**
     * Bound to the looper of the thread constructing the activity; onConfigurationChanged posts
     * through it so refitting runs after the current dispatch.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Items in reward order; fitScrollerViewHeight reads their bound holders for measured heights.
     */
    private val itemList = mutableListOf<HomeEnvDrawRedPacketItem>()
    private lateinit var binding: EnvironmentDrawRedpacketViewBinding
    /**
     * Only events whose type equals the item's eventId navigate, to the "myfcode" action.
     */
    private val itemEventListener =
        RecyclerExtDataItem.OnItemEventListener<RewardModel> { eventType, _, _ ->
            if (eventType == HomeEnvDrawRedPacketItem.eventId) {
                MovieNavigator.gotoActionAuto(this, "myfcode", null)
            }
            false
        }
    private val onCloseClickListener = View.OnClickListener {
        close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnvironmentDrawRedpacketViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The key is the model's class name, matching start; a value of another type becomes null
        // through the safe cast.
        intent.getSerializableExtra(LotteryDrawResultModel::class.java.name).run {
            drawRedPacket = (this as? LotteryDrawResultModel)
        }
        // A null model, null rewards and empty rewards all end here, before the toggle is enabled.
        if (drawRedPacket?.rewards.isNullOrEmpty()) {
            finish()
            return
        }

        binding.apply {
            dialogClose.setOnClickListener(onCloseClickListener)
            // A screen wider than FOLD_SCREEN_WIDTH pixels gets 30dp side margins on the reward
            // container.
            fitScreen(DensityUtil.getScreenWidth() > FOLD_SCREEN_WIDTH)
            preparePacketItems()

            FeatureToggle.enable()
            setUTPageEnable(true)
            startExpoTrack(this@HomeEnvDrawRedPacketActivity)

            TrackingBuilder()
                .apply {
                    scm = intent.getStringExtra(PAGE_NAME)
                    pageName = "MoodPopExpose"
                    spm = intent.getStringExtra(SPM_B) + ".moodpop.ditem_0"
                }.submit()
        }
    }

    override fun onDestroy() {
        // onCreate enables the toggle only past the early finish for a packet without rewards.
        if (!drawRedPacket?.rewards.isNullOrEmpty()) {
            FeatureToggle.disable()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (isRequesting) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // screenWidthDp is converted to pixels so it is compared in the same unit as the
        // threshold, e.g. 1000dp at density 2.5 gives 2500 px, which is above 2000.
        val screenWidth = DensityUtil.dpToPxFloat(newConfig.screenWidthDp.toFloat()).toInt()
        handler.post {
            fitScreen(screenWidth > FOLD_SCREEN_WIDTH)
            // Backgrounds are reapplied only while the dialog is visible.
            if (binding.rlEvmRedPacketDialog.visibility == View.VISIBLE) {
                setBackground(binding.headBg, binding.middleBg, binding.tailBg)
            }
        }
    }

    private fun preparePacketItems() {
        // onCreate already ensured rewards is non-empty; each reward itself is asserted non-null.
        drawRedPacket!!.rewards.forEach { reward: RewardModel? ->
            reward!!.setExpireTime()
            val item = HomeEnvDrawRedPacketItem(reward, itemEventListener)
            val holder =
                HomeEnvDrawRedPacketItem.ViewHolder(layoutInflater.inflate(item.layoutId,
                    binding.redPacketContainer,
                    false))
            binding.redPacketContainer.addView(holder.itemView)
            // Passes a 1-based position, e.g. 1, 2, 3 for three rewards; indexOf finds the first
            // equal element, so rewards equal by equals share a position.
            item.dispatchEvent(drawRedPacket!!.rewards.indexOf(reward) + 1)
            item.loadData(holder)
            itemList.add(item)
        }
        // With three or more rewards a 20dp blank view is appended below the items.
        if (isOverBoundary()) {
            val replenishView = View(this)
            val height = DensityUtil.dpToPx(20f)
            binding.redPacketContainer.addView(replenishView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }

        // Posting defers background setup until after the pending layout pass of the dialog.
        binding.rlEvmRedPacketDialog.post {
            setBackground(binding.headBg, binding.middleBg, binding.tailBg)
        }
    }

    private fun fitScreen(isFoldScreen: Boolean) {
        // Margins are only changed when the container's parent gives it FrameLayout params.
        if (binding.redPacketContainer.layoutParams is FrameLayout.LayoutParams) {
            (binding.redPacketContainer.layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = DensityUtil.dpToPx(if (isFoldScreen) 30f else 0f)
                rightMargin = DensityUtil.dpToPx(if (isFoldScreen) 30f else 0f)
                binding.redPacketContainer.layoutParams = this
            }
        }
    }

    private fun setBackground(
        headView: ImageView,
        middleView: ImageView,
        tailView: ImageView
    ) {
        // Gives the scroller an estimated height before any image has loaded.
        fitMostlyScrollViewHeight()

        // A missing extra skips that load, leaving the view as inflated.
        intent.getStringExtra(TOP_IMG_URL)?.let {
            loadSimpleImage(headView, it)
        }

        intent.getStringExtra(MID_BOTTOM_COLOR)?.let {
            loadColorImage(middleView, it)
            loadColorImage(tailView, it)
        }
    }

    private fun fitScrollerViewHeight(view: View, bitmap: Bitmap?) {
        // Also guards the division by bitmap width below.
        if (bitmap == null || bitmap.isRecycled || bitmap.width == 0) {
            return
        }
        if (binding.redPacketItemScroller.layoutParams is LinearLayout.LayoutParams) {
            val modifyWidth = viewWidth
            // Keeps the bitmap's aspect ratio at viewWidth, e.g. a 750x300 bitmap with viewWidth
            // 1000 gives 400.
            val modifyHeight = bitmap.height * modifyWidth / bitmap.width
            view.layoutParams.apply {
                height = modifyHeight
                view.layoutParams = this
            }
            var itemsHeight = 0
            // Below three rewards the scroller fits the measured item heights plus 10dp; from
            // three on it is fixed at 236dp.
            if (!isOverBoundary()) {
                itemList.forEach {
                    itemsHeight += (it.boundHolder as HomeEnvDrawRedPacketItem.ViewHolder?)?.itemView?.height ?: 0
                }
            } else {
                itemsHeight = DensityUtil.dpToPx(236f)
            }
            (binding.redPacketItemScroller.layoutParams as LinearLayout.LayoutParams).apply {
                height = itemsHeight + DensityUtil.dpToPx(if (!isOverBoundary()) 10f else 0f)
                // Pulls the scroller up 31dp into the header, e.g. 400 px header at density 3
                // gives a top margin of 307.
                topMargin = modifyHeight - DensityUtil.dpToPxFloat(31f).toInt()
                binding.redPacketItemScroller.layoutParams = this
            }
        }
    }

    private fun fitMostlyScrollViewHeight() {
        if (isHeaderImageDownloaded) {
            return
        }
        // Counts are capped at three, e.g. two rewards give 10dp + 2×84dp, while five give 42dp +
        // 3×84dp − 84dp, about 210dp.
        val modifyItemsCount = if (isOverBoundary()) BOUNDARY_OF_UI else CollectionUtils.size(itemList)
        var modifyItemsHeight = 0
        for (i in 1..modifyItemsCount) {
            modifyItemsHeight += DensityUtil.dpToPx(84f)
        }
        (binding.redPacketItemScroller.layoutParams as LinearLayout.LayoutParams).apply {
            height = DensityUtil.dpToPx(if (isOverBoundary()) 42f else 10f) +
                modifyItemsHeight - if (isOverBoundary()) DensityUtil.dpToPx(84f) else 0
            binding.redPacketItemScroller.layoutParams = this
        }
    }

    private fun loadSimpleImage(view: ImageView, url: String) {
        // Skips loading once the activity is no longer alive.
        if (TextUtils.isEmpty(url) || view == null || !UiUtils.isActivityAlive(this)) {
            return
        }
        // The listener keeps references to both the view and this activity until the download
        // reports back.
        MoImageDownloader.with().load(url).asBitmap(BitmapDownloadListener(view, this))
    }

    internal class BitmapDownloadListener(
        private val view: ImageView,
        private val activity: HomeEnvDrawRedPacketActivity
    ) : DownloadImgListener<Bitmap> {
        override fun onDownloaded(url: String?, bitmap: Bitmap) {
            // Posting to the view moves the result onto the view's thread before touching layout.
            view.post {
                activity.adaptView(view, bitmap)
            }
        }

        /**
         * A failed download is ignored, so the estimated scroller height stays in place.
         */
        override fun onFail(exception: MoImageLoadException, url: String?) = Unit
    }

    private fun loadColorImage(view: ImageView, color: String) {
        if (TextUtils.isEmpty(color) || view == null || !UiUtils.isActivityAlive(this)) {
            return
        }
        adaptView(view, color)
    }

    private fun adaptView(view: ImageView, color: String) {
        try {
            // A color string that fails to parse is caught below and logged, leaving the view
            // unchanged.
            val backgroundColor = ResourceUtils.parseColor(color)
            // Only the middle and tail views react to a color; any other id is ignored.
            when (view.id) {
                R.id.middle_bg -> {
                    view.setImageDrawable(ColorDrawable(backgroundColor))
                }
                R.id.tail_bg -> {
                    // The tail fill is viewWidth wide and 36dp tall, then drawn with 12dp rounded
                    // corners.
                    val bitmap =
                        Bitmap.createBitmap(viewWidth, DensityUtil.dpToPx(36f), Bitmap.Config.RGB_565)
                    bitmap.eraseColor(backgroundColor)
                    view.setImageDrawable(createRoundedDrawable(bitmap, DensityUtil.dpToPx(12f)))
                }
                else -> Unit
            }
        } catch (e: Throwable) {
            Logger.error("Exception", e.message ?: "")
        }
    }

    private fun adaptView(view: ImageView, bitmap: Bitmap?) {
        if (bitmap == null || view == null || !UiUtils.isActivityAlive(this)) {
            return
        }
        // The flag is set before fitting so later setBackground calls, such as on configuration
        // change, keep the bitmap-derived height.
        if (view.id == R.id.head_bg) {
            isHeaderImageDownloaded = true
            fitScrollerViewHeight(view, bitmap)
        }
        try {
            view.setImageBitmap(bitmap)
        } catch (e: Throwable) {
            Logger.error("Exception", e.message ?: "")
        }
    }

    /**
     * Screen width minus 60dp; used as the width of the header and tail images.
     */
    private val viewWidth: Int
        get() = DensityUtil.getScreenWidth() - DensityUtil.dpToPxFloat(60f).toInt()

    private fun createRoundedDrawable(bitmap: Bitmap, cornerRadius: Int): RoundedBitmapDrawable {
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        roundedBitmapDrawable.cornerRadius = cornerRadius.toFloat()
        return roundedBitmapDrawable
    }

    private fun close() {
        if (isRequesting) {
            return
        }
        finish()
        // Replaces the default exit transition with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun isOverBoundary(): Boolean {
        // True from three rewards up; a null model counts as not over the boundary.
        return drawRedPacket != null && CollectionUtils.size(drawRedPacket!!.rewards) >= BOUNDARY_OF_UI
    }

    companion object {
        /**
         * Pixel width above which side margins are added.
         */
        private const val FOLD_SCREEN_WIDTH = 2000
        /**
         * Reward count from which the list uses a fixed height and a bottom spacer.
         */
        private const val BOUNDARY_OF_UI = 3

        private const val TOP_IMG_URL = "ENVIRONMENT_DRAW_TOP_IMG_URL"
        private const val MID_BOTTOM_COLOR = "ENVIRONMENT_DRAW_MID_BOTTOM_COLOR"
        private const val PAGE_NAME = "ENVIRONMENT_DRAW_PAGE_NAME"
        private const val SPM_B = "ENVIRONMENT_DRAW_SPM_B"

        fun start(
            activity: Activity,
            model: LotteryDrawResultModel?,
            topImgUrl: String,
            popBackGroundColor: String,
            pageName: String?,
            spmB: String?
        ) {
            // Mirrors the check in onCreate so an empty result never launches the screen.
            if (model == null || CollectionUtils.isEmpty(model.rewards)) {
                return
            }
            activity.startActivity(Intent(activity,
                HomeEnvDrawRedPacketActivity::class.java).apply {
                putExtra(LotteryDrawResultModel::class.java.name, model)
                putExtra(TOP_IMG_URL, topImgUrl)
                putExtra(MID_BOTTOM_COLOR, popBackGroundColor)
                putExtra(PAGE_NAME, pageName)
                putExtra(SPM_B, spmB)
            })
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }

}
