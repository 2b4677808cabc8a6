/*
 * Channel page fragment that reshapes the parsed page tree so that everything after the tab
 * component sits under that tab. It sends pull-to-refresh either to the embedded cinema tab or to
 * the whole page. The container getters and setters carry the selected tab and the cinema
 * fragment, and onRefresh reads them. Login and account-bind changes reload the page between
 * onCreate and onDestroy.
 */
package com.alibaba.pictures.bricks.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.tab.PageTabBean
import com.alibaba.pictures.bricks.listener.IMovieChannelContainer
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.taobao.movie.android.app.ui.cinema.fragment.ICinemaTabPage
import com.youku.arch.v3.core.Node
import com.youku.kubus.Event
import com.youku.kubus.Subscribe
import unnamed.AppEntry
import unnamed.ArgsBuilder
import unnamed.LoginBindListener
import unnamed.LoginManagerProxy

class MovieChannelFragment : NewChannelFragment(), IMovieChannelContainer {

    private var cinemaTabFragment: Fragment? = null
    /**
     * Starts on the recommend tab; only the cinema value 1 changes how onRefresh behaves.
     */
    private var currentTabIndex: Int = TAB_INDEX_RECOMMEND

    override fun getCinemaTabFragment(): Fragment? = cinemaTabFragment

    override fun setCinemaTabFragment(fragment: Fragment?) {
        cinemaTabFragment = fragment
    }

    override fun getCurrentTabIndex(): Int = currentTabIndex

    override fun setCurrentTabIndex(index: Int) {
        currentTabIndex = index
    }

    /**
     * Every login or account-binding change logs and reloads the full page, whichever tab is
     * showing.
     */
    private val loginListener = object : LoginBindListener() {
        override fun onLoginOut() {
            AppEntry.getDeviceInfo().d(TAG, "onLoginOut")
            refresh()
        }

        override fun onLoginSuccess() {
            AppEntry.getDeviceInfo().d(TAG, "onLoginSuccess")
            refresh()
        }

        override fun onTBAccountBind() {
            AppEntry.getDeviceInfo().d(TAG, "onTBAccountBind")
            refresh()
        }

        override fun onTBAccountUnBind() {
            AppEntry.getDeviceInfo().d(TAG, "onTBAccountUnBind")
            refresh()
        }
    }

    /**
     * Added for each tab component during parsing and removed once the load succeeds, so a single
     * instance is reused across reloads.
     */
    private val pageSpaceItemDecoration = ComponentDecorateItem(5039, 5065, JSONObject(), ComponentDecorateItem.Indexer.After)

    /**
     * Lets the cinema tab end the pull-to-refresh animation when its own reload finishes, because
     * the page loader takes no part in that path.
     */
    private val cinemaTabPageCallback = object : ICinemaTabPage.Callback {
        override fun onReloadFinish() {
            refreshLayout?.finishRefresh()
        }
    }

    /**
     * Moves the content below the tab into the tab itself. For example, with a top level of
     * [A{banner, tab, l1, l2}, B], A keeps [banner, tab], the tab's type-7921 child holds only
     * newNode, newNode holds [layout{l1, l2} at level 1, B], and B leaves the top level. The lists
     * are edited through their iterators, so they must be mutable.
     */
    override fun afterParseNode(node: Node?) {
        val newNode = Node()
        newNode.children = ArrayList()
        newNode.level = 0

        var isFindTabNode = false
        node?.children?.let { outerList ->
            val iterator = outerList.iterator()
            while (iterator.hasNext()) {
                val layoutNode = iterator.next()
                if (!isFindTabNode) {
                    layoutNode.children?.let { innerList ->
                        val childIterator = innerList.iterator()
                        while (childIterator.hasNext()) {
                            val childNode = childIterator.next()
                            if (childNode.type == TAB_COMPONENT_TYPE) {
                                isFindTabNode = true
                                // first throws if the tab has children but none of type 7921; a
                                // null children list skips the rewiring.
                                childNode.children?.first { it.type == 7921 }?.let { processingNode ->
                                    processingNode.children = mutableListOf(newNode)
                                }
                                newNode.children?.let { newItemList ->
                                    val newLayoutNode = Node()
                                    newLayoutNode.children = ArrayList()
                                    newLayoutNode.level = 1
                                    // Drains the rest of this layout's children, which also ends
                                    // the enclosing inner loop.
                                    while (childIterator.hasNext()) {
                                        newLayoutNode.children?.add(childIterator.next())
                                        childIterator.remove()
                                    }
                                    newItemList.add(newLayoutNode)
                                }
                            }
                        }
                    }
                } else {
                    // Layouts after the one holding the tab are detached from the root and
                    // appended under newNode in their original order.
                    newNode.children?.add(layoutNode)
                    iterator.remove()
                }

            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.bricks_fragment_movie_channel
    }

    override fun movieHandleComponentNode(loader: GenericPagerLoader?, componentNode: Node) {
        if (componentNode.type == TAB_COMPONENT_TYPE) {
            loader?.addComponentDecorate(TAB_COMPONENT_TYPE, pageSpaceItemDecoration)
        }
    }

    override fun movieHandleLoadSuccess(loader: GenericPagerLoader?) {
        loader?.removeComponentDecorate(TAB_COMPONENT_TYPE, pageSpaceItemDecoration)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        LoginManagerProxy.instance.registerLoginListener(loginListener)
    }

    override fun onDestroy() {
        LoginManagerProxy.instance.unRegisterLoginListener(loginListener)
        super.onDestroy()
    }

    @Subscribe(eventType = ["EventBus://refresh/notification/on_refresh"])
    override fun onRefresh(event: Event) {
        if (currentTabIndex == TAB_INDEX_CINEMA) {
            // 按tab刷新
            (cinemaTabFragment as? ICinemaTabPage)?.apply {
                setCallback(cinemaTabPageCallback)
                reload()
                // This return leaves onRefresh, so the full-page refresh in super is skipped.
                return
            }
        }
        super.onRefresh(event)
    }

    override fun enableUTReport(): Boolean {
        return false
    }

    private fun refresh() {
        getPageLoader().reload()
    }

    companion object {

        private const val TAG = "MovieChannelFragment"

        private const val TAB_INDEX_RECOMMEND = 0
        private const val TAB_INDEX_CINEMA = 1

        private const val TAB_COMPONENT_TYPE = 7918

        fun newInstance(bean: PageTabBean?): MovieChannelFragment {
            val fragment = MovieChannelFragment()
            fragment.arguments = ArgsBuilder.build(
                bean!!.patternName ?: "",
                bean.patternVersion ?: "",
                bean.spmb ?: "",
                bean.objArgs
            )
            return fragment
        }

    }
}
