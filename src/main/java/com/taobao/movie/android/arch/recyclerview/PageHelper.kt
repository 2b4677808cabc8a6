/*
 * Drives page-by-page loading for a list shown by a BaseListAdapter. peekPage reacts to a bound
 * position, loadMore is called directly, and both check enable and
 * pageDataSourceListener.hasNextPage() before submitting a task through EventBus2. That task
 * appends a loading row, asks the listener for the next page and merges the page into the list.
 * The shared future is only replaced when it is null or done, and onDestroy cancels it. Loading
 * rows are found by matching item ids against getItemsId(). Most members first ask
 * InstrumentAPI.support with a string key, and when it returns true they hand the call to
 * surgeonFlag's surgeon$dispatch instead of running their own body.
 */
package com.taobao.movie.android.arch.recyclerview

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.util.concurrent.Future
import unnamed.EventBus2

/**
 * pageDataSourceListener supplies everything page-related: whether another page exists, the
 * preload offset, the ids and item used for the loading row, and the page itself through
 * loadDataSource or loadDataSourceAsync.
 */
class PageHelper(adapter: BaseListAdapter, private val pageDataSourceListener: PageDataSourceListener) :
      DefaultLifecycleObserver {

    val adapter: BaseListAdapter = adapter
        get() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as BaseListAdapter
            }
            return field
        }

    /**
     * Holds the last task handed to EventBus2. loadMore and peekPage only submit a new task when
     * this is null or done, and cancelLast cancels it.
     */
    var future: Future<*>? = null
        get() {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Future<*>?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    //是否开启滚动自动加载列表
    var enable: Boolean = false
        get() {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as Boolean
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * Unlike peekPage, this ignores the scroll position and does not check for an existing loading
     * row; runLoadMore adds a loading row only if one is missing.
     */
    fun loadMore() {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this))
        } else {
            // With enable false, its default, neither loadMore nor peekPage does anything, so
            // callers must turn it on first.
            if (!enable) {
                return
            }
            if (pageDataSourceListener.hasNextPage()) {
                // A task that is still pending blocks a new submission, so repeated calls do not
                // queue several loads.
                if (future == null || future!!.isDone) {
                    future = EventBus2.getInstance().submit(Runnable { runLoadMore(this) })
                }
            }
        }
    }

    /**
     * Triggers when position lies within preLoadPageOffset() of the last item. Example: with 20
     * items and an offset of 3 the threshold is 20 - 1 - 3 = 16, so positions 16 to 19 start a
     * load. An empty list never triggers.
     */
    fun peekPage(position: Int) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, position))
        } else {
            if (!enable) {
                return
            }
            if (adapter.getCurrentList().isNotEmpty()) {
                if (position >= adapter.getCurrentList().size - 1 - pageDataSourceListener.preLoadPageOffset()) {
                    if (pageDataSourceListener.hasNextPage()) {
                        // runPeekPage adds a loading row without checking, so this early return is
                        // what keeps a second loading row and request from being started.
                        if (containsPageLoading()) {
                            return
                        }
                        if (future == null || future!!.isDone) {
                            future = EventBus2.getInstance().submit(Runnable { runPeekPage(this) })
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a task that is neither done nor cancelled is cancelled; cancel(true) also allows the
     * running thread to be interrupted.
     */
    private fun cancelLast() {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any?>(this))
        } else {
            val oldF = future
            if (null != oldF && !oldF.isDone && !oldF.isCancelled) {
                oldF.cancel(true)
            }
        }
    }

    /**
     * Runs only if this helper has been added as an observer of the owner's lifecycle; it cancels
     * any pending page task.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, owner))
        } else {
            cancelLast()
        }
    }

    private fun containsPageLoading(): Boolean {
        return if (InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as Boolean
        } else indexOfPageLoading() != -1
    }

    /**
     * Walks the list from the end towards the start and returns the index of the last item whose
     * id equals any id from getItemsId(). It returns -1 when there is no match or the list is
     * empty.
     */
    private fun indexOfPageLoading(): Int {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            return surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this)) as Int
        } else {
            val currentList = adapter.getCurrentList()
            for (i in currentList.indices.reversed()) {
                val item: RecyclerItem = adapter.getItemData(i)
                val pageLoadItemsId = pageDataSourceListener.getItemsId()
                var foundItem: String? = null
                for (pId in pageLoadItemsId) {
                    if (TextUtils.equals(pId, item.id)) {
                        foundItem = pId
                        break
                    }
                }
                if (foundItem != null) {
                    return i;
                }
            }
        }
        return -1
    }

    /**
     * Removes only the last loading row. It copies getCurrentList() into a new list and submits
     * that copy instead of changing the adapter's list in place.
     */
    fun removePageLoading() {
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this))
        } else {
            val position = indexOfPageLoading()
            if (indexOfPageLoading() != -1) {
                val recyclerItems = ArrayList<RecyclerItem>()
                recyclerItems.addAll(adapter.getCurrentList())
                recyclerItems.removeAt(position)
                adapter.submitList(recyclerItems)
            }
        }
    }

    /**
     * Appends the listener's getItem() as a single row without checking for an existing loading
     * row. runLoadMore and peekPage make that check before calling here.
     */
    fun addPageLoading() {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(this))
        } else {
            adapter.appendList(listOf(pageDataSourceListener.getItem()))
        }
    }

    /**
     * Starts from getSubmitedList() rather than getCurrentList(), drops the last loading row, then
     * appends the new page and submits the result. Example: [a, b, loading] with a page [c, d]
     * becomes [a, b, c, d].
     */
    fun submitPageList(items: List<RecyclerItem>) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, items))
        } else {
            val recyclerItems = ArrayList<RecyclerItem>()
            val aSubmits = adapter.getSubmitedList()
            recyclerItems.addAll(aSubmits)
            //首先移除loading
            val pageLoadItemsId = pageDataSourceListener.getItemsId()
            val pageLoadIndex = recyclerItems.indexOfLast { item -> pageLoadItemsId.any { TextUtils.equals(it, item.id) } }
            if (pageLoadIndex != -1) {
                recyclerItems.removeAt(pageLoadIndex)
            }
            recyclerItems.addAll(items!!)
            adapter.submitList(recyclerItems)
        }
    }

    /**
     * This and the following lifecycle callbacks only call the interface defaults; onDestroy is
     * the only one with its own behaviour.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Runs inside the EventBus2 task and shows a loading row if none exists. It then tries
         * loadDataSource; a null result hands over to loadDataSourceAsync, and the loading row
         * stays until submitPageList or removePageLoading is called.
         */
        private fun runLoadMore(helper: PageHelper) {
            if (InstrumentAPI.support(surgeonFlag, "16")) {
                surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any?>(helper))
            } else {
                if (!helper.containsPageLoading()) {
                    helper.addPageLoading()
                }
                val items = helper.pageDataSourceListener.loadDataSource()
                if (items == null) {
                    helper.pageDataSourceListener.loadDataSourceAsync()
                } else {
                    helper.submitPageList(items)
                }
            }
        }

        /**
         * Same flow as runLoadMore, except that the loading row is added without checking, because
         * peekPage has already returned early when one existed.
         */
        private fun runPeekPage(helper: PageHelper) {
            if (InstrumentAPI.support(surgeonFlag, "15")) {
                surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any?>(helper))
            } else {
                //加载分页数据
                helper.addPageLoading()
                val items = helper.pageDataSourceListener.loadDataSource()
                if (items == null) {
                    helper.pageDataSourceListener.loadDataSourceAsync()
                } else {
                    helper.submitPageList(items)
                }
            }
        }
    }
}
