/*
 * Builds a home-page feed component whose loader, request builder and loading listener are created
 * in init and share the pending showComment field. While the component is added, a local broadcast
 * receiver listens for comment updates. A comment from the comment guide is stored and triggers a
 * reload. FeedRequestBuilder then adds top-item parameters for that comment, and
 * FeedComponentLoader inserts only the first returned child at position 0 before clearing the
 * comment. Failed loads also clear it, and the listener shows toasts when all pages are loaded or
 * a next page fails.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnotor.onearch.adapter.loader.v2.GenericComponentLoader
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.home.R
import com.taobao.movie.android.model.comment.ShowComment
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.kubus.Event
import unnamed.MapFactory
import unnamed.ResourceUtils
import unnamed.ToastHelper2

class FeedComponent(val context: IContext, config: Node) :
    GenericComponent<ComponentValue>(context, config) {
    private var showComment: ShowComment? = null
    /**
     * Assigned in init and attached again to the loading view manager on every load.
     */
    private var feedLoadingListener: FeedLoadingListener?

    init {
        componentLoader = FeedComponentLoader(this)
        requestBuilder = FeedRequestBuilder()
        feedLoadingListener = FeedLoadingListener()
    }

    override fun onAdd() {
        super.onAdd()
        val activity: Activity? = pageContext.activity
        if (activity != null) {
            // Unregistering first keeps a repeated onAdd from registering the same receiver twice.
            LocalBroadcastManager.getInstance(activity)
                .unregisterReceiver(updateCommentSuccessReceiver)
            val intentFilter = IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT")
            LocalBroadcastManager.getInstance(activity)
                .registerReceiver(updateCommentSuccessReceiver, intentFilter)
        }
    }

    override fun onRemove() {
        super.onRemove()
        val activity: Activity? = pageContext.activity
        if (activity != null) {
            // Matches the registration in onAdd, so the receiver gets no more broadcasts once the
            // component is removed.
            LocalBroadcastManager.getInstance(activity)
                .unregisterReceiver(updateCommentSuccessReceiver)
        }
    }

    private val updateCommentSuccessReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    val from = intent.getStringExtra("KEY_FILM_COMMENT_FROM")
                    val comment = intent.getSerializableExtra("KEY_COMMENT_MO") as? ShowComment
                    // Only broadcasts whose source extra is "commentGuide" and that carry a
                    // ShowComment cause a reload; all others are ignored.
                    if ("commentGuide" == from && comment != null) {
                        showComment = comment
                        // The reload runs while showComment is set, so both the request and
                        // createItems take the comment path.
                        componentLoader?.reload()
                    }
                }
            }
        }

    private var regionExtService: RegionExtServiceImpl? = RegionExtServiceImpl()

   inner class FeedComponentLoader(component: IComponent<ComponentValue>) :
        GenericComponentLoader(component) {

        // With a pending comment, only its item is inserted at the top of the feed.
        override fun createItems(node: Node, loadingPage: Int) {
            if (showComment != null) {
                initProperties(node)
                // Only the first child node is used; if there are no children, nothing is inserted
                // and showComment stays set.
                val pNode = property.children?.firstOrNull()
                pNode?.let {
                    val config = Config(pageContext, it.type, it)
                    val child = createItem(config)
                    if (child != null) {
                        val myHost =
                            host as GenericComponent<ComponentValue>
                        // Prepended so existing items keep their order after it; the child's index
                        // is then set to the loading page rather than to its position.
                        myHost.childItems.add(0, child)
                        child.index = loadingPage
                        child.onAdd()
                        myHost.childIndexUpdater.onChildAdded(child)
                    }
                    // The adapter count and the insert notice are updated under the UI-thread lock
                    // after the list changes, keeping the adapter's count equal to childCount.
                    pageContext.runOnUIThreadLocked {
                        adapter?.dataCount = childCount
                        adapter?.notifyItemInserted(0)
                        setLoadingPage(loadingPage)
                        setLoadingViewState()
                    }
                    // Cleared so later requests and item creation fall back to the normal feed
                    // before the refresh event is posted on the page bus.
                    showComment = null
                    pageContext.eventBus?.post(Event("home_recommend_feed_review_refresh"))
                }
            } else {
                super.createItems(node, loadingPage)
            }
        }

        override fun handleLoadFailure(response: IResponse) {
            super.handleLoadFailure(response)
            // Clearing the pending comment keeps later requests from staying in top-item mode
            // after a failed load.
            showComment = null
        }

        override fun load(config: Map<String, Any>) {
            super.load(config)
            feedLoadingListener?.let {
                // Removing before adding keeps the listener attached only once, even though load
                // runs for every page.
                loadingViewManager.removeLoadingStateListener(it)
                loadingViewManager.addLoadingStateListener(it)
            }
        }
    }

   inner class FeedRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            val header: MutableMap<String, String> = HashMap()
            val req: MutableMap<String, Any> = MapFactory.createMap("fetchType", "2")
            // With a pending comment, fetchType changes from "2" to "1" and the comment and its
            // show are named as the top item.
            showComment?.let {
                req["topId"] = it.id
                req["showId"] = it.showId
                req["topFeedType"] = 26
                req["fetchType"] = "1"
                req["topIndex"] = "1"
                req["topFeedReferShowId"] = it.showId
            }
            val index = config["index"]
            if (index != null) {
                // The config index is reduced by one, so an index of 3 becomes pageIndex 2; a
                // non-Int value throws ClassCastException.
                req["pageIndex"] = index as Int - 1
            }
            // Both IDs read the same "nodeId" key, one from the module's data and one from this
            // component's data, and either may be null.
            val nodeId: String? = module.property.data?.get("nodeId") as String?
            val cid: String? = property.data?.get("nodeId") as String?
            return HomeRecommendFragment.RequestFactory.buildRequest(
                context.activity,
                2L,
                req, header, nodeId, cid
            )
        }
    }

    inner class FeedLoadingListener : LoadingViewAdapter() {
        override fun onAllPageLoaded() {
            val cl = componentLoader
            // The toast appears only when loadingPage is 2 or more, so a feed that ends on its
            // first page shows nothing.
            if (cl != null && cl.loadingPage >= 2) {
                pageContext.runOnUIThread {
                    ToastHelper2.showToast(
                        0,
                        "都被你看光啦，过会儿再来吧~",
                        false
                    )
                }
            }
        }

        override fun onLoadNextFailure(loadState: String?) {
            // Shows the system-failure string each time a next-page load fails; no retry is
            // started here.
            pageContext.runOnUIThread {
                ToastHelper2.showToast(
                    0,
                    ResourceUtils.getString4(R.string.error_system_failure),
                    false
                )
            }
        }
    }
}
