/*
 * Shows a home feed card for a film collection with a horizontal strip of posters that scrolls
 * itself. The outer holder binds the title, tag, count and collect card, and fills the inner
 * adapter with poster items. A Handler message loop moves the strip one pixel per tick. The inner
 * adapter moves each poster that scrolls out of view to the end of the list, so the strip keeps
 * cycling. Lifecycle, attach and page-visibility callbacks start or stop the loop in matching
 * pairs.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import androidx.lifecycle.LifecycleOwner
import android.graphics.Rect
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.arch.recyclerview.BaseListAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.SchemeBuilder
import com.taobao.movie.android.common.widget.FeedCardTagWithBackgroundView
import com.taobao.movie.android.common.widget.FeedCollectShowCardView
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.commonui.utils.UtParamsBuilder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.CollectionUtils
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.utils.TimeUtils
import unnamed.BackgroundTaskRunner

class FeedFilmListViewHolder(itemView: View) : BaseViewHolder(itemView) {

    lateinit var posterMask: View
    lateinit var posterOverlay: View
    lateinit var posterList: RecyclerView
    lateinit var mFeedCardTagWithBackgroundView: FeedCardTagWithBackgroundView
    lateinit var mFeedTitle: TextView
    lateinit var mFeedFilmNum: TextView
    lateinit var mFeedCollectShowCardView: FeedCollectShowCardView

    /**
     * Message code that marks a scroll tick, so the callback ignores any other message.
     */
    val ANIM_MSG: Int = 0x0101

    lateinit var handler: Handler
    var viewModel : ChangeFavorViewModel? = null
    /**
     * Set by cancelAnim and cleared by startAnim; the callback checks it so a tick that is already
     * being handled does not post the next one.
     */
    var isCancelled: Boolean = false

    init {
        mFeedCardTagWithBackgroundView = itemView.findViewById(R.id.tv_feed_card_tag_bg)
        mFeedTitle = itemView.findViewById(R.id.tv_feed_title)
        mFeedFilmNum = itemView.findViewById(R.id.tv_feed_film_num)
        mFeedCollectShowCardView = itemView.findViewById(R.id.feed_collect_layout)

        posterMask = itemView.findViewById(R.id.overlay_mask)
        posterOverlay = itemView.findViewById(R.id.poster_overlay)
        posterList = itemView.findViewById(R.id.poster_banner)

        // Each tick scrolls the strip 1 px and posts the next tick 60 ms later, which gives a
        // steady drift of about 16 px per second until the loop is cancelled.
        handler = Handler(Handler.Callback {
            if (!isCancelled && it.what == ANIM_MSG) {
                posterList.scrollBy(1, 0)
                loop()
            }
            return@Callback false
        })
    }

    override fun onInit() {
        val itemDecoration = object : RecyclerView.ItemDecoration() {}
        posterList.addItemDecoration(itemDecoration)
        viewModel = viewModelProvider.get(ChangeFavorViewModel::class.java)
    }

    private fun loop() {
        handler.sendMessageDelayed(handler.obtainMessage(ANIM_MSG), 60)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val model = itemData.getData<Any>() as FeedDataModel
        FeedItemUtil.bindItemView(itemData,itemView,position)

        // A new adapter and layout manager are attached on every bind, so a recycled holder never
        // keeps the previous model's posters.
        val adapter = ImageListAdapter(this@FeedFilmListViewHolder)
        adapter.attach(posterList, LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false))

        val list = ArrayList<RecyclerItem>()
        if(!CollectionUtils.isEmpty(model.imageList)) {
            model.imageList.forEach { s ->
                list.add(adapter.createPosterItem(s))
            }
            // Doubles the list until it holds at least four items: one image grows 1→2→4, three
            // images grow 3→6. This gives the strip enough items to fill the width and rotate. An
            // empty image list stays empty and skips the loop.
            while (list.size < 4) {
                list.addAll(list)
            }
        }

        adapter.submitList(list)

        mFeedCardTagWithBackgroundView.setData(model)
        mFeedTitle.text = model.title
        // A null or empty title collapses the view, so no blank row is left.
        if (TextUtils.isEmpty(model.title)) {
            mFeedTitle.visibility = View.GONE
        } else {
            mFeedTitle.visibility = View.VISIBLE
        }

        // Puts showCount into the localized "total films" string.
        mFeedFilmNum.text = itemView.context.getString(R.string.feed_film_card_total_film, model.showCount)

        // Tapping the collect card opens the same detail page, and returning true marks the event
        // as handled.
        mFeedCollectShowCardView.setData(model, RecyclerExtDataItem.OnItemEventListener<Any> { _, _, _ ->
            gotoDetail(model)
            true
        })

        itemView.setOnClickListener {
            gotoDetail(model)
        }
        posterOverlay.setOnClickListener {
            gotoDetail(model)
        }
    }

    /**
     * Turns the model's jumpUrl into a scheme URL and navigates to it from this holder's context.
     */
    fun gotoDetail(data : FeedDataModel){
        val props = UtParamsBuilder.create("dianying.dy.content.1")
            .setPage("home_feed")
            .addParams("cnt_content_type", "collection", "cnt_content_id", "" + data.id)
            .build()
        val url = SchemeBuilder.build(data.jumpUrl)
        MovieNavigator.navigate(context, url)
    }

    /**
     * 自动滚动
     */
    fun startAnim() {
        // Does nothing while the card is not visible, so an off-screen card never scrolls.
        if (!isVisible()) return
        // Clears any queued tick first, so repeated start calls do not run two loops and double
        // the speed.
        handler.removeCallbacksAndMessages(null)
        isCancelled = false
        // The first tick runs at once, and the callback keeps the chain going from there.
        handler.sendMessage(handler.obtainMessage(ANIM_MSG))
    }

    fun cancelAnim() {
        // The flag stops a tick that is already being handled from posting another one, and the
        // removal drops ticks that are still queued.
        isCancelled = true
        handler.removeCallbacksAndMessages(null)
    }

    class ImageListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        lateinit var imageView: MoImageView

        init {
            imageView = itemView.findViewById(R.id.img_feed_poster)
        }

        override fun onBindItem(position: Int, itemData: RecyclerItem) {
            val url = itemData.getData<Any>() as String

            imageView.setUrl(url)
        }
    }

    class ImageListAdapter(val parentViewHolder: FeedFilmListViewHolder) : BaseListAdapter(), com.alibaba.pictures.moimage.MoImageView.SimpleRequestListener {

        override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
            return when(viewType) {
                R.layout.item_feed_poster_img -> {
                    ImageListViewHolder(view)
                }
                else -> null
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Only the holder bound at position 0 gets the image request listener.
            if(holder is ImageListViewHolder && position == 0) {
                holder.imageView.setRequestListener(this)
            }
        }

        fun createPosterItem(poster : String?): RecyclerItem {
            // The item key comes from the current time in milliseconds, and poster must not be
            // null or the !! throws.
            return RecyclerItem(TimeUtils.currentTimeMillis().toString(), poster!!, R.layout.item_feed_poster_img)
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // When a poster scrolls off and detaches, it is moved to the end of the list: with
            // A,B,C,D, when A leaves, the list becomes B,C,D,A, so the strip loops without end.
            getRecyclerView()?.apply {
                val position = this.getChildLayoutPosition(holder.itemView)
                val list = copyCurrentList()
                list.add(list.removeAt(position))
                submitList(list)
            }
        }

        override fun onResourceReady(resource: Any?, url: String?, originalWidth: Int, originalHeight: Int): Boolean {
            BackgroundTaskRunner.getInstance().execute(Runnable { })
            return false
        }

        override fun onLoadFailed(e: Exception?, url: String?): Boolean {
            return false
        }

    }

    /**
     * Attach, resume and page appear each start the scroll; detach, stop and page disappear each
     * cancel it.
     */
    override fun onViewAttached() {
        startAnim()
    }

    override fun onViewDetached() {
        cancelAnim()
    }

    override fun onResume(owner: LifecycleOwner) {
        startAnim()
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelAnim()
    }

    override fun onPageAppear() {
        startAnim()
    }

    override fun onPageDisAppear() {
        cancelAnim()
    }
}
