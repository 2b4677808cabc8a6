/*
 * Base view model for a paged pull-down list. It keeps one LiveData of StateType, which observers
 * read through dataState and subclasses write through _dataState, plus a page cursor and a hasMore
 * flag that subclass loaders maintain. Every accessor first asks InstrumentAPI whether the shared
 * surgeonFlag handles its key. If it does, the call is delegated to surgeon$dispatch; otherwise
 * the stored value is used. Subclasses supply the loaders, which take success, failure (code and
 * message) and finish callbacks.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.arch.BaseViewModel

/**
 * PullDown 组件，自定义抽象类,需实现数据的加载
 * */
abstract class PullDownBaseViewModel : BaseViewModel() {
    /**
     * Starts at UN_INIT_DATA, so an observer that subscribes to dataState before any load receives
     * that state first.
     */
    private val stateData = MutableLiveData(StateType.UN_INIT_DATA)
    private val defaultPageStart = 1L
    /**
     * Used as the page size only when the getter is not dispatched, giving 20 items per page by
     * default.
     */
    private val defaultPageSize = 20L

    /**
     * 获取默认每页加载的数据条目
     * */
    protected val DEFAULT_PAGE_SIZE: Long
        get() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                // The dispatched result is cast directly, so whatever handles this key must return
                // a Long.
                return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Long
            }
            return defaultPageSize
        }

    /**
     * 获取默认起始页
     * */
    protected val DEFAULT_PAGE_START: Long
        get() {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Long
            }
            return defaultPageStart
        }

    /**
     * 监听data为LiveData<StateType>类型对象的数据变化
     * */
    val dataState: LiveData<StateType>
        get() {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                return surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as LiveData<StateType>
            }
            // Returns the same stateData as _dataState, so a state a subclass sets there reaches
            // observers of this read-only view.
            return stateData
        }

    /**
     * This is the writable side of dataState, kept protected so that only subclasses can change
     * the load state.
     */
    protected val _dataState: MutableLiveData<StateType>
        get() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as MutableLiveData<StateType>
            }
            return stateData
        }

    /**
     * 获取是否有更多数据的状态
     * */
    protected var hasMore: Boolean = false
        get() {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                return surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as Boolean
            }
            return field
        }
        set(hasMore) {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any>(this, hasMore))
                // Returning here skips the field write, so a dispatched set leaves the stored
                // hasMore value unchanged.
                return
            }
            field = hasMore
        }

    /**
     * 获取下次加载数据的编号
     * */
    protected var pageNextId: Long = defaultPageStart
        get() {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as Long
            }
            // The field starts at defaultPageStart, so the first page requested is page 1 unless a
            // subclass sets another value.
            return field
        }
        set(pageNextId) {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any>(this, pageNextId))
                // As with hasMore, a dispatched set never updates the stored cursor.
                return
            }
            field = pageNextId
        }

    /**
     * 加载页面全部数据，由请求的页面加载，网络数据，空数据
     *
     * @param onSuccess 数据加载成功事件
     * @param onFailed 数据加载失败回调，带错误码与错误信息
     * @param onFinished 数据加载结束事件
     * */
    abstract fun getListData(
        onSuccess: () -> Unit = {},
        onFailed: (String?, String?) -> Unit,
        onFinished: () -> Unit = {},
    )

    /**
     * 加载页的更多数据
     *
     * @param onSuccess 数据加载成功事件
     * @param onFailed 数据加载失败回调，带错误码与错误信息
     * @param onFinished 数据加载结束事件
     * */
    abstract fun getNextPageData(
        onSuccess: () -> Unit = {},
        onFailed: (String?, String?) -> Unit,
        onFinished: () -> Unit = {},
    )

    /**
     * 加载更多内容
     * */
    abstract fun loadMoreData(onSuccess: () -> Unit = {})

    /**
     * 刷新数据
     * */
    abstract fun refreshData(
        onSuccess: () -> Unit = {},
    )

    /**
     * 下拉刷新数据
     * */
    abstract fun pullDownRefresh(
        onSuccess: () -> Unit = {},
        onFinished: () -> Unit = {},
    )

    /**
     * 设置数据加载状态
     * */
    enum class StateType(val value: Int) {

        /**
         * 初始化数据时的状态
         * */
        UN_INIT_DATA(0),

        /**
         * 数据加载失败
         * */
        LOAD_DATA_ERROR(-1),

        /**
         * 局部加载数据，加载更多、下拉刷新时状态
         * */
        LOAD_DATA_PART_SUCCESS(1),

        /**
         * 正在加载全部数据，第一次加载、重新刷新加载
         * */
        LOAD_DATA_LOADING(2),

        /**
         * 正在局部加载数据
         * */
        LOAD_PART_DATA_LOADING(3),

        /**
         * 下拉数据加载状态
         * */
        LOAD_PULL_DOWN_DATA_LOADING(4),

        /**
         * 下拉数据加载结束状态
         * */
        LOAD_PULL_DOWN_DATA_END(4),

        /**
         * 数据加载完成
         * */
        LOAD_DATA_ALL_SUCCESS(999),
    }

    companion object {
        /**
         * Shared by every instance through the companion object and starts as null. Nothing in
         * this class assigns it.
         */
        private var surgeonFlag: ISurgeon? = null
    }
}
