/*
 * Hosts a two-column staggered RecyclerView of homepage items, backed by a view model shared with
 * the parent fragment, and pages in more feed items through the adapter's data-source callbacks.
 * Each new HomepageVO arrives through LiveData in onChanged. There the view model is reset, turns
 * the object into list items, and the adapter gets that list. Later pages come from loadDataSource
 * while hasNextPage holds. A local broadcast can stash a ShowComment, which onResume or
 * onPageAppear consumes once: a background task refetches the feed, submits the combined list, and
 * posts scrollToFeed to the main thread.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.taobao.movie.android.app.oscar.ui.homepage.adapter.HomeRecommendAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModule
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedMaintenanceViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeTopViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.HomeRecommendViewModel
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.PageDataSourceListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.arch.recyclerview.ViewHolderPlugin
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.component.lcee.RefreshView
import com.taobao.movie.android.commonui.component.lcee.ScrollableView
import com.taobao.movie.android.commonutil.kotlin.BooleanUtils
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.ShowComment
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO
import com.taobao.movie.android.model.FeedStateModel
import com.taobao.movie.android.utils.DensityUtils
import unnamed.BackgroundTaskRunner

class HomeRecommendFragment :
    BaseFragment(),
    Observer<HomepageVO?>,
    OnItemClickListener,
    PageDataSourceListener,
    ViewHolderPlugin,
    RefreshView,
    ScrollableView {

    /**
     * Created once in onCreateView and returned as-is on later calls, so the adapter and layout
     * manager attached there stay in place across view recreation.
     */
    var recyclerView: RecyclerView? = null

    var homeRecommendAdapter: HomeRecommendAdapter? = null

    var viewModel: HomeRecommendViewModel? = null

    /**
     * Set only by updateCommentSuccessReceiver for broadcasts from "commentGuide", and cleared as
     * soon as it is consumed, so each stashed comment triggers at most one feed refresh.
     */
    var showComment: ShowComment? = null

    var firstInsert: Boolean = true

    /**
     * Main-looper handler used by scrollToFeed for its follow-up offset scroll; pending posts are
     * dropped in onDestroy.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onResume() {
        super.onResume()
        // When the fragment is hidden or not user-visible, the comment stays stored until
        // onPageAppear or a later resume consumes it.
        if (!isHidden && userVisibleHint && showComment != null) {
            refreshFeedListWithCommentId(showComment!!)
            showComment = null
        }
    }

    override fun onPageAppear(viewCreated: Boolean) {
        super.onPageAppear(viewCreated)
        if (showComment != null) {
            refreshFeedListWithCommentId(showComment!!)
            showComment = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageEnable(true)
        setUTPageName("Page_MVHomePage")
        initViewModel()
        // Paired with the unregister in onDestroy; activity!! throws if the fragment is not
        // attached here.
        LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(updateCommentSuccessReceiver, IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT"))
        // On a second onCreate of the same instance the existing adapter is kept and only asked
        // for a full rebind.
        if (homeRecommendAdapter == null) {
            val adapter = HomeRecommendAdapter()
            adapter.setOnItemClickListener(this)
            adapter.setPlugin(this)
            adapter.setPageDataSourceListener(this)
            // 刚获取到第一组数据时回到顶部
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // Example: with feedFetchType "0", an insert that starts at position 0 jumps
                    // the list to the top; inserts further down, such as appended pages, leave the
                    // position alone.
                    if (positionStart == 0
                        && ("0" == viewModel?.feedFetchType)
                    ) {
                        adapter.getRecyclerView()?.scrollToPosition(0)
                    }
                }
            })
            homeRecommendAdapter = adapter
        } else {
            homeRecommendAdapter!!.notifyDataSetChanged()
        }
        viewModel?.reset()
        // The registered module receives child clicks forwarded from onItemChildClick.
        addModule(OnItemClickModuleImpl(this), OnItemClickModule::class.java)
    }

    override fun loadDataSourceAsync() {
        super.loadDataSourceAsync()
    }

    private fun initViewModel() {
        // The view model is scoped to the parent fragment, so both share one instance; with no
        // parent it stays null and every viewModel call below does nothing.
        viewModel = parentFragment?.let {
            ViewModelProviders.of(it).get(HomeRecommendViewModel::class.java)
        }
        // The fragment is both lifecycle owner and observer, and observation is deferred through
        // postOnViewLifecycle.
        postOnViewLifecycle(Runnable {
            viewModel?.getHomePageVO()?.observe(this, this)
        })
    }

    override fun preLoadPageOffset(): Int {
        return super.preLoadPageOffset()
    }

    /**
     * Last value seen by onChanged, kept so an equal emission does not rebuild the list.
     */
    var lastData: HomepageVO? = null

    override fun onChanged(t: HomepageVO?) {
        // Comparison uses HomepageVO equality; on an equal value only lastData is updated. The
        // submit and the scroll to the top are posted so they run after the current scroll is
        // stopped.
        if (t != lastData) {
            viewModel?.reset()
            recyclerView?.stopScroll()
            recyclerView?.post {
                homeRecommendAdapter?.submitList(viewModel?.processHomeData(t))
                recyclerView?.scrollToPosition(0)
            }
        }
        lastData = t
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the existing view instead of building and decorating a second one.
        if (recyclerView != null) {
            return recyclerView
        }
        return container?.let {
            // If the container's context is null, onCreateView returns null.
            this.recyclerView = RecyclerView(it.getContext() ?: return null)
            recyclerView?.let { pRecyclerView ->
                pRecyclerView.itemAnimator = null
                pRecyclerView.setBackgroundColor(0xFFF7F8FA.toInt())
                pRecyclerView.setItemViewCacheSize(10)
                pRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                pRecyclerView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Two vertical columns; the adapter is attached together with this layout manager.
                homeRecommendAdapter?.attach(pRecyclerView, StaggeredGridLayoutManager(2, RecyclerView.VERTICAL))
                pRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // State 0 is SCROLL_STATE_IDLE: the parent gets scrollEnd when scrolling
                        // stops and scrollStart for dragging or settling.
                        if (this@HomeRecommendFragment.parentFragment is HomePageListFragment) {
                            if (newState == 0) {
                                (this@HomeRecommendFragment.parentFragment as HomePageListFragment).scrollEnd()
                            } else {
                                (this@HomeRecommendFragment.parentFragment as HomePageListFragment).scrollStart()
                            }
                        }
                    }
                })
                // Spacing applies only to items whose data is a FeedDataModel; other items get no
                // offsets.
                pRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val verticalGap = DensityUtils.dp2px(9f)
                    private val smallHorizontalGap = DensityUtils.dp2px(4.5f)
                    private val largeHorizontalGap = DensityUtils.dp2px(15f)
                    override fun getItemOffsets(
                        rect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(rect, view, parent, state)
                        if (BooleanUtils.isValid(view)) {
                            (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).run {
                                var position = viewAdapterPosition
                                // A negative adapter position means the view has no adapter
                                // position yet, so it gets no offsets.
                                if (position >= 0) {
                                    if (homeRecommendAdapter?.getItemData(position)?.getData<Any>() is FeedDataModel) {
                                        val spanIndex = spanIndex
                                        val layoutPosition = viewLayoutPosition
                                        rect.top = verticalGap
                                        // Only the last item, and only when its position is above
                                        // 1, gets a bottom gap.
                                        if (position > 1
                                            && position == (homeRecommendAdapter?.itemCount ?: 0) - 1) {
                                            rect.bottom = verticalGap
                                        }
                                        // When adapter and layout positions match, span 0 gets
                                        // 15dp on the left and 4.5dp on the right, and span 1 the
                                        // mirror image. That gives 15dp at the outer edges and 9dp
                                        // between the columns. When the two positions differ, the
                                        // sides are swapped.
                                        if (position == layoutPosition) {
                                            val toInt = spanIndex % 2
                                            if (toInt == 0) {
                                                rect.left = largeHorizontalGap
                                                rect.right = smallHorizontalGap
                                            } else {
                                                rect.left = smallHorizontalGap
                                                rect.right = largeHorizontalGap
                                            }
                                        } else {
                                            val toInt = spanIndex % 2
                                            if (toInt == 0) {
                                                rect.left = smallHorizontalGap
                                                rect.right = largeHorizontalGap
                                            } else {
                                                rect.left = largeHorizontalGap
                                                rect.right = smallHorizontalGap
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }
            recyclerView
        }
    }

    private val updateCommentSuccessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Stores the ShowComment only when the extras hold both a source string equal to
        // "commentGuide" and a serializable ShowComment; anything else is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                getStringExtra("KEY_FILM_COMMENT_FROM")?.run from@{
                    (getSerializableExtra("KEY_COMMENT_MO") as? ShowComment)?.run {
                        if ("commentGuide" == this@from) {
                            showComment = this
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // activity!! throws if the fragment is already detached when destroyed.
        val activity = activity!!
        LocalBroadcastManager.getInstance(activity)
            .unregisterReceiver(updateCommentSuccessReceiver)
        super.onDestroy()
        // Drops any offset scroll that scrollToFeed posted but that has not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(itemView: View, position: Int) {
    }

    override fun onItemChildClick(childView: View, position: Int) {
        getModule(OnItemClickModule::class.java)?.onItemChildClick(childView, position)
    }

    override fun scrollToTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Finds the first item using the divider layout and brings it near the top of the list.
     */
    fun scrollToFeed() {
        if (this.recyclerView == null) {
            return
        }
        var index = -1
        homeRecommendAdapter?.getCurrentList()?.run {
            for (i in 0 until this.size) {
                val itemData = homeRecommendAdapter?.getItemData(i)
                if (itemData != null && R.layout.oscar_home_recommend_divider_item_layout == itemData.type) {
                    index = i
                    break
                }
            }
        }
        // A divider at index 0 is not scrolled to. Example: a divider at 5 gets
        // scrollToPosition(5), then on a later main-loop pass smoothScrollBy(top − 21dp), which
        // leaves its top 21dp below the list's top edge.
        if (index > 0) {
            this@HomeRecommendFragment.recyclerView?.scrollToPosition(index)
            handler.post( {
                this@HomeRecommendFragment.recyclerView?.findViewHolderForAdapterPosition(index)?.run {
                    this@HomeRecommendFragment.recyclerView?.smoothScrollBy(0, itemView.top - DensityUtils.dp2px(21.0f))
                }
            })
        }
    }

    /**
     * Only HomepageVO data is cached; any other type is ignored.
     */
    override fun setRefreshData(data: Any?) {
        if (data is HomepageVO) {
            viewModel?.setDataCache(data)
        }
    }

    /**
     * The refresh flag is not read; state is reset at once, and the fetch waits for postOnStart.
     */
    override fun onViewRefresh(refresh: Boolean) {
        viewModel?.reset()
        postOnStart(Runnable {
            viewModel?.fetchHomepageData()
        })
    }

    private fun refreshFeedListWithCommentId(showComment: ShowComment) {
        // Runs off the main thread; only scrollToFeed is posted back to the main thread.
        BackgroundTaskRunner.getInstance().execute(Runnable {
            viewModel?.reset()
            // If the fetch returns null, nothing is submitted and no scroll happens. Otherwise the
            // list is the home data source followed by the fetched feed items.
            viewModel?.fetchFeedWithCommentId(showComment.id, showComment.showId)?.run {
                val newList = ArrayList<RecyclerItem>()
                viewModel?.getHomeDataSource()?.run {
                    newList.addAll(this)
                }
                this?.run {
                    newList.addAll(this)
                }
                homeRecommendAdapter?.submitList(newList)
                BackgroundTaskRunner.getInstance().postToMain(Runnable { this@HomeRecommendFragment.scrollToFeed() })
            }
        })
    }

    /**
     * Page loader called by the adapter for further feed pages.
     */
    override fun loadDataSource(): List<RecyclerItem>? {
        return viewModel?.fetchFeedData()
    }

    /**
     * When feedFetchType is "0", the placeholder is a feed_maintenance item in "LoadingState"
     * instead of the default one.
     */
    override fun getItem(): RecyclerItem {
        return if ("0".equals(viewModel?.feedFetchType)) {
            val data = FeedStateModel("LoadingState")
            RecyclerItem("feed_maintenance", data,
                FeedMaintenanceViewHolder.layoutRes
            )
        } else {
            super.getItem()
        }
    }

    /**
     * Returns false when the view model is null or its feed is empty.
     */
    override fun hasNextPage(): Boolean {
        return viewModel?.isFeedEmpty?.not() ?: false
    }

    /**
     * Includes the id of the maintenance item built in getItem.
     */
    override fun getItemsId(): Array<String> {
        return arrayOf("feed_maintenance", "loading-page-1001")
    }

    /**
     * Hooks up view holders as they are created: the top holder binds to the parent's
     * HomeTopThemeModule, and maintenance holders get a retry click handler.
     */
    override fun <T : BaseViewHolder> onApply(viewHolder: T) {
        when (viewHolder) {
            is HomeTopViewHolder -> {
                (this@HomeRecommendFragment.parentFragment as? BaseFragment)?.getModule(HomeTopThemeModule::class.java)?.setOnBindListener(viewHolder)
            }
            is FeedMaintenanceViewHolder -> {
                // Retry: finds the first maintenance item and sets its state back to
                // "LoadingState". It then updates the item, resubmits the current list with the
                // true flag, and asks the adapter to load the next page again.
                viewHolder.clickListener = View.OnClickListener {
                    homeRecommendAdapter?.getCurrentList()?.firstOrNull {
                        FeedMaintenanceViewHolder.layoutRes == it.type
                    }?.run {
                        this.getData<FeedStateModel>().run {
                            this.state = "LoadingState"
                        }
                        this.update()
                        homeRecommendAdapter?.submitList(homeRecommendAdapter?.getCurrentList(), true)
                        homeRecommendAdapter?.loadMore()
                    }
                }
            }
        }
    }

}
