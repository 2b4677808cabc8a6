/*
 * Shows a feed card for a film collection: a tag, a title, a film count, a collect area and a
 * horizontal strip of posters that scrolls on its own. The scrolling is a Handler loop that moves
 * the strip 1px for each message. Attach, resume and becoming visible start the loop, and detach,
 * pause and becoming hidden stop it. ImageListAdapter moves each poster that leaves the screen to
 * the end of its list, so the strip never runs out. The first poster's bitmap sets the colour of
 * the gradient on the mask over the strip, and tapping the card or the overlay opens the
 * collection's detail page.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.filmlist

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.arch.recyclerview.BaseListAdapter
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.widget.FeedCardTagWithBackgroundView
import com.taobao.movie.android.common.widget.FeedCollectShowCardView
import com.taobao.movie.android.commonui.utils.BackgroundManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlin.jvm.internal.Ref
import unnamed.CollectionUtils6
import unnamed.ContentEventBuilder
import unnamed.DensityUtil4
import unnamed.EventBus2
import unnamed.ResourceUtils
import unnamed.ToastHelper2
import unnamed.UrlHelper
import unnamed.ViewUtils4

/**
 * Holds no scroll state except the handler loop and isCancelled, so each lifecycle path has to go
 * through startAnim or cancelAnim.
 */
class FilmListViewHolder(itemView: View) : BaseViewHolder<FeedDataModel>(itemView) {
    /**
     * Set by cancelAnim and cleared by startAnim, and handlerLambda0 checks it so that any
     * ANIM_MSG that still arrives after a cancel neither scrolls nor schedules another tick.
     */
    var isCancelled = false

    /**
     * The last item bound, so a repeat bind of the same item returns early and keeps the current
     * adapter and scroll position.
     */
    var oldItem: IItem<ItemValue>? = null
    var viewModel: ChangeFavorViewModel? = null

    // 卡片标签
    var feedCardTagWithBackgroundView: FeedCardTagWithBackgroundView? =
        itemView.findViewById(R.id.tv_feed_card_tag_bg);

    // 卡片主标题
    var feedTitle: TextView? = itemView.findViewById(R.id.tv_feed_title);

    // 收藏 影片num
    var feedFilmNum: TextView? = itemView.findViewById(R.id.tv_feed_film_num);

    // 收藏 评论 区域
    var feedCollectShowCardView: FeedCollectShowCardView? = itemView.findViewById(R.id.feed_collect_layout);

    // 图片列表Mask
    var posterMask: View? = itemView.findViewById<View?>(R.id.overlay_mask);

    // 图片列表蒙层
    var posterOverlay: View? = itemView.findViewById<View?>(R.id.poster_overlay);

    // 图片列表RecyclerView
    var posterList: RecyclerView? = itemView.findViewById(R.id.poster_banner)

    // 列表轮播Handler
    var handler: Handler = Handler(Handler.Callback { msg -> handlerLambda0(this, msg) });

    /**
     * Needs both steps: removing the messages drops the pending tick, and the flag stops any tick
     * that is still delivered.
     */
    private fun cancelAnim() {
        isCancelled = true
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Does nothing when itemAction is null; otherwise it appends an sqm tracking value to the
     * action's own actionUrl and then navigates.
     */
    private fun gotoDetail() {
        val action = itemAction
        if (action != null) {
            // 添加sqm
            val sqm = ContentEventBuilder.create("dianying.dy.content.1")
                .setModule("home_feed")
                .addParams("cnt_content_type", "collection", "cnt_content_id", "${value.id}")
                .build()
            action.actionUrl = UrlHelper.addParams(action.actionUrl, "sqm", sqm)
            NavProviderProxy.toUri(context, action)
        }
    }

    /**
     * Each tick scrolls 1px and the next one is posted 60ms later, so the strip moves at about
     * 1000 / 60 ≈ 16.7px per second, plus any dispatch delay.
     */
    private fun loop() {
        handler.sendMessageDelayed(handler.obtainMessage(ANIM_MSG), 60)
    }

    /**
     * Clears pending messages before posting, so that overlapping starts (for example attach
     * followed by resume) keep a single loop rather than two loops at double speed.
     */
    private fun startAnim() {
        if (!isVisible) {
            return
        }
        handler.removeCallbacksAndMessages(null)
        isCancelled = false
        handler.sendMessage(handler.obtainMessage(ANIM_MSG))
    }

    override fun bindData(item: IItem<ItemValue>) {
        if (oldItem == item) return
        oldItem = item

        (item.pageContext.fragment)?.let {
            viewModel = it.obtainViewModel(ChangeFavorViewModel::class.java)
        }

        // Each new item gets a new adapter, which replaces the previous one on posterList.
        val adapter = ImageListAdapter(this)
        posterList?.let {
            adapter.attach(it, LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false))
        }

        val selectedItems = mutableListOf<RecyclerItem>()
        // Blank URLs are dropped by createImageItem.
        if (!CollectionUtils6.isEmpty(value.imageList)) {
            value.imageList.forEach {
                adapter.createImageItem(it)?.let {
                    selectedItems.add(it)
                }
            }
            // Doubles the list until it has at least four entries (1 → 2 → 4, 3 → 6), using the
            // same RecyclerItem instances; the isEmpty check ends the loop when every URL was
            // blank.
            while (selectedItems.size < 4 && !selectedItems.isEmpty()) {
                val offset = mutableListOf<RecyclerItem>().apply {
                    addAll(selectedItems)
                }
                selectedItems.addAll(offset)
            }
        }
        // An empty list is submitted too, which clears posters left from an earlier item.
        adapter.submitList(selectedItems)

        feedCardTagWithBackgroundView?.setData(value)
        feedTitle?.text = value.title
        if (TextUtils.isEmpty(value.title)) {
            feedTitle?.visibility = View.GONE
        } else {
            feedTitle?.visibility = View.VISIBLE
        }
        feedFilmNum?.text = ResourceUtils.getFormattedString(R.string.feed_film_card_total_film, value.showCount)
        // The collect tap goes to bindDataLambda5, and the overlay tap opens the detail page just
        // as a card tap does.
        feedCollectShowCardView?.setData(value) { _, _, _ -> bindDataLambda5(this) }
        posterOverlay?.setOnClickListener { bindDataLambda6(this) }
    }

    override fun onCreate() {
        super.onCreate()
        // Added once per holder here and not in bindData, because each addItemDecoration call
        // would add further offsets.
        posterList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each poster gets 10dp above and below and 3dp on each side, so neighbours sit
                // 6dp apart, and the view at layout position 0 gets 12dp on the left instead of
                // 3dp.
                val verticalOffset: Int = DensityUtil4.dp2px(10f)
                val horizontalOffset: Int = DensityUtil4.dp2px(3f)

                outRect.top = verticalOffset
                outRect.bottom = verticalOffset
                outRect.left = horizontalOffset
                outRect.right = horizontalOffset

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = DensityUtil4.dp2px(12f)
                }
            }
        })
    }

    override fun onItemClick(view: View) {
        gotoDetail()
    }

    /**
     * Maps fragment lifecycle events onto starting or stopping the scroll, and ignores the hidden
     * and visible-hint events unless the map holds a Boolean under the key; it returns true for
     * every type.
     */
    override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
        when (type) {
            "EventBus://fragment/notification/on_fragment_resume" -> startAnim()
            "EventBus://fragment/notification/on_fragment_pause" -> cancelAnim()
            "EventBus://fragment/notification/on_fragment_hidden_changed" -> if (map != null && map.containsKey("hidden") && map["hidden"] is Boolean) {
                val hidden = map["hidden"] as Boolean
                if (!hidden) {
                    startAnim()
                } else {
                    cancelAnim()
                }
            }
            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> if (map != null && map.containsKey("isVisibleToUser") && map["isVisibleToUser"] is Boolean) {
                val isVisibleToUser = map["isVisibleToUser"] as Boolean
                if (isVisibleToUser) {
                    startAnim()
                } else {
                    cancelAnim()
                }
            }
        }
        return true
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        startAnim()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        cancelAnim()
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    companion object {
        /**
         * The `what` code of the scroll tick message.
         */
        const val ANIM_MSG = 0x101

        /**
         * Returning false lets the Handler also run its own handleMessage, which does nothing for
         * a plain Handler.
         */
        private fun handlerLambda0(holder: FilmListViewHolder, msg: Message): Boolean {
            if (holder.isCancelled) {
                return false
            }

            if (msg.what == ANIM_MSG) {
                // Scrolling right detaches the posters on the left, and the adapter then moves
                // them to the end of the list.
                holder.posterList?.scrollBy(1, 0)
                holder.loop()
            }

            return false
        }

        /**
         * Runs only once the user is logged in, and a collectStatus of 1 leads to cancelCollect,
         * while any other value leads to collect.
         */
        private fun bindDataLambda5(holder: FilmListViewHolder): Boolean {
            LoginHelper.runWhenLoggedIn {
                if (holder.value.collectStatus == 1) {
                    holder.viewModel?.cancelCollect(holder.value.innerId)?.let {
                        it.doOnKTSuccess {
                            ToastHelper2.showResToast(R.string.uncollect_sucess)
                            holder.getAction("collect")?.let {
                                it.trackInfo?.let {
                                    // Sets the status arg on the action's trackInfo in place ("0"
                                    // after cancelling, "1" after collecting) before the click is
                                    // reported.
                                    val args = it.args
                                    args["status"] = "0"
                                    UserTrackProviderProxy.click(it, false)
                                }
                            }
                            // Leaves the card view alone if the holder was recycled while the
                            // request was running.
                            if (!holder.isRecycled) {
                                holder.feedCollectShowCardView?.updateCollectStatus(holder.value.innerId, false);
                            }
                        }?.doOnKTFail {
                            ToastHelper2.showResToast(R.string.uncollect_fail)
                        }
                    }
                } else {
                    holder.viewModel?.collect(holder.value.innerId)?.let {
                        it.doOnKTSuccess {
                            ToastHelper2.showResToast(R.string.collect_sucess);
                            holder.getAction("collect")?.let {
                                it.trackInfo?.let {
                                    val args = it.args
                                    args["status"] = "1"
                                    UserTrackProviderProxy.click(it, false)
                                }
                            }

                            if (!holder.isRecycled) {
                                holder.feedCollectShowCardView?.updateCollectStatus(holder.value.innerId, true);
                            }
                        }?.doOnKTFail {
                            ToastHelper2.showResToast(R.string.collect_fail)
                        }
                    }
                }

            }
            return false;
        }

        private fun bindDataLambda6(holder: FilmListViewHolder) {
            holder.gotoDetail();
        }
    }

    /**
     * Also listens for the image load of the poster at position 0, and uses that bitmap to colour
     * parentViewHolder's posterMask.
     */
    class ImageListAdapter(private var parentViewHolder: FilmListViewHolder) : BaseListAdapter(), MoImageView.SimpleRequestListener {
        fun createImageItem(url: String?): RecyclerItem? {
            if (url.isNullOrBlank()) {
                return null
            }
            // The layout id given here is the view type that onCreateHolder checks.
            return RecyclerItem(ViewUtils4.generateViewId().toString(),
                url, R.layout.item_feed_poster_img)
        }

        override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): com.taobao.movie.android.arch.recyclerview.BaseViewHolder? {
            return if (viewType == R.layout.item_feed_poster_img) {
                ImageListViewHolder(view)
            } else null
        }

        /**
         * Picks the colour off the UI thread. If extraction returns 0, a random accent colour is
         * used, and only the drawable is set back on the UI thread.
         */
        override fun onResourceReady(resource: Any?, model: String?, target: Int, dataSource: Int): Boolean {
            // 切到BG线程，取色之后
            EventBus2.getInstance().runInBackground {
                val startColor = Ref.IntRef()
                startColor.element =
                    BackgroundManager.getInstance().extractColor(
                        resource as? Bitmap, BackgroundManager.accentColors, false)
                if (startColor.element == 0) {
                    startColor.element = BackgroundManager
                            .getInstance()
                            .pickRandomColor(BackgroundManager.accentColors)
                }
                // Alpha 26 of 255 is about 10%, so a start colour of 0xFF336699 gives an end
                // colour of 0x1A336699.
                val endColor = ColorUtils.setAlphaComponent(startColor.element, 26)
                EventBus2.getInstance().runOnUiThread {
                    applyPosterGradient(startColor, endColor)
                }
            }
            return false
        }

        private fun applyPosterGradient(startColor: Ref.IntRef, endColor: Int) {
            parentViewHolder.posterMask?.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor.element, endColor)
            )
        }

        override fun onBindViewHolder(holder: com.taobao.movie.android.arch.recyclerview.BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            (holder as? ImageListViewHolder)?.takeIf { position == 0 }?.apply {
                imageView.setRequestListener(this@ImageListAdapter)
            }
        }

        override fun onViewDetachedFromWindow(holder: com.taobao.movie.android.arch.recyclerview.BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Moves the item of the poster that left the screen to the end of the list, for
            // example [A,B,C,D] with A detached becomes [B,C,D,A].
            val dataPosition = getRecyclerView()?.getChildLayoutPosition(holder.itemView) ?: return
            val list = copyCurrentList()
            list.add(list.removeAt(dataPosition))
            submitList(list)
        }

        /**
         * A failed load leaves the mask background as it was.
         */
        override fun onLoadFailed(e: Exception?, model: String?): Boolean {
            return false
        }

    }

    class ImageListViewHolder(itemView: View) : com.taobao.movie.android.arch.recyclerview.BaseViewHolder(itemView) {
        var imageView: MoImageView

        init {
            imageView = itemView.findViewById(R.id.img_feed_poster)
        }

        override fun onBindItem(pos: Int, itemData: RecyclerItem) {
            // The item's data is the poster URL that createImageItem stored.
            val url = itemData.getData<Any>() as String?
            imageView.setUrl(url)
        }
    }
}
