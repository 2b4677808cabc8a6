/*
 * Builds list item view holders ahead of time on a background task and hands them to a
 * RecyclerView recycled-view pool, so a page can take ready holders instead of inflating them on
 * first bind. initContext must run first, because prepareViewHolder returns early when there is no
 * context wrapper. Each prepared batch is also kept per view type. This lets replacePageContext
 * later give every tracked holder the real context and page context, and that call also raises a
 * stop flag that ends all further pre-creation. Instances are registered by id in a companion map
 * so other code can find them.
 */
package com.taobao.movie.android.app.home.util

import android.content.Context
import android.content.MutableContextWrapper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.sdk.infrastructure.monitor.reportError
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.movie.shawshank.utils.ShawshankLog
import com.youku.arch.v3.core.PageContext
import java.lang.reflect.Field

/**
 * Only create uses the id, as the registry key. When the pool argument is null, a fresh pool is
 * used instead.
 */
class PageItemPreInflater(id: String,recycledViewPool: RecycledViewPool?,) {

    /**
     * 未传入时新建一个RecycledViewPool
     */
    private var recycledViewPool: RecycledViewPool? =
        recycledViewPool ?: RecycledViewPool()
    /**
     * Wraps the context passed to initContext, and holders are created against this wrapper. While
     * it is null, prepareViewHolder does nothing.
     */
    private var contextWrapper: MutableContextWrapper? = null

    /**
     * 预创建,使用MutableContextWrapper,复用ViewHolder
     */
    private var preInflatedHolders: HashMap<Int, MutableList<BaseViewHolder<*>?>?> = hashMapOf()

    /**
     * It is written by replacePageContext and read by the background loop and by main-thread
     * posts, hence volatile. Nothing resets it, so once it is set every later prepareViewHolder
     * call stops before creating anything.
     */
    @Volatile
    private var stopPreInflaterFlag = false

    /**
     * context 是否预先创建完毕
     */
    private var contextReady = true


    fun getRecycledViewPool(): RecycledViewPool? {
        return recycledViewPool
    }

    @JvmOverloads
    fun initContext(context: Context, ContextReady: Boolean = true) {
        this.contextReady = ContextReady
        // Calling this again replaces the wrapper, but holders already created against the old
        // wrapper are not changed.
        this.contextWrapper = MutableContextWrapper(context)
    }


    /**
     * 预创建方法
     */
    fun prepareViewHolder(
        viewHolderCls: Class<*>?,
        layoutId: Int?,
        viewType: Int,
        count: Int,
        maxRecycled: Int
    ) {
        ShawshankLog.log("PageItemPreInflater", "prepareViewHolder==viewHolderCls=" + viewHolderCls!!.simpleName)
        if (contextWrapper == null) {
            ShawshankLog.log("PageItemPreInflater", "contextWrapper==null")
            return
        }
        if (layoutId == null || layoutId == 0) {
            ShawshankLog.log("PageItemPreInflater", "layoutId==null||layoutId==0")
            return
        }

        // Creation runs off the main thread. Each call replaces the tracked list for viewType, so
        // after a second call for the same type, replacePageContext updates only the second batch.
        TaskExcutorHelper.getInstance().execute2 {
            val list = mutableListOf<BaseViewHolder<*>?>()
            // replacePageContext reads this map from another thread, so writes go under the
            // instance lock.
            synchronized(this@PageItemPreInflater) { preInflatedHolders[viewType] = list }

            for (i in 0 until count) {
                // Checked before each holder, so a stop ends the loop keeping only the holders
                // made so far.
                if (stopPreInflaterFlag) {
                    LogUtil.log(
                        "PageItemPreInflater",
                        "stopPreInflaterFlag = true"
                    )

                    return@execute2
                }

                // If construction or inflation fails, the null result is still added to the list
                // below but never reaches the pool.
                val baseViewHolder = createViewHolder(
                    contextWrapper!!,
                    contextReady,
                    viewHolderCls,
                    layoutId
                )

                recycledViewPool?.let {
                    // The pool is shared with the list, so it is only touched on the main thread.
                    TaskExcutorHelper.getInstance().runOnMainThread {
                        // 设置maxRecycledViews
                        it.setMaxRecycledViews(viewType, maxRecycled)
                        // The pool files a holder under its item view type, so a holder whose type
                        // cannot be written is skipped.
                        if (baseViewHolder != null && setItemViewType(
                                baseViewHolder,
                                viewType
                            )
                        ) {
                            // A stop can arrive between creation and this posted block, so the
                            // flag is checked again before the put.
                            if (stopPreInflaterFlag) {
                                LogUtil.log(
                                    "PageItemPreInflater",
                                    "stopPreInflaterFlag = true"
                                )
                                return@runOnMainThread
                            }
                            try {
                                // 回收到recycledViewPool
                                it.putRecycledView(baseViewHolder)
                            } catch (e: Exception) {
                                reportError(
                                    "2000006",
                                    "putRecycledView-error-" + baseViewHolder.javaClass.simpleName
                                )
                            }
                        }
                    }
                }

                // The holder is recorded after its post is queued, so it stays in the list whether
                // or not the pool ever took it.
                synchronized(this@PageItemPreInflater) { list.add(baseViewHolder) }
            }
        }
    }


    /**
     * 跟换掉预创建的ViewHolder里的contextWrapper
     */
    fun replacePageContext(
        context: Context, pageContext: PageContext
    ) {
        // Raised first so that background loops and pending main-thread posts stop adding holders.
        stopPreInflaterFlag = true
        // Each list is copied under the lock, so the loop below works on a fixed copy while
        // background additions continue.
        val snapshot = synchronized(this) { preInflatedHolders.mapValues { it.value?.toList() } }
        for ((key, value) in snapshot) {
            LogUtil.log("PageItemPreInflater",
                "replaceViewHolderPageContext type=" + key + " ,size= " + value?.size
            )
            if (value != null) {
                for (holder in value) {
                    // Holders already taken out of the pool are updated too, since the lists keep
                    // references to them.
                    holder?.setPageContext(pageContext)
                    holder?.setContext(context)
                }
            }
        }
    }

    interface PreInflateListener {
        fun inflateOver(recycledViewPool: RecycledViewPool?)
    }


    companion object {
        /**
         * A plain map with no locking. A later create with the same id replaces the earlier
         * instance.
         */
        private val inflaterRegistry = hashMapOf<String, PageItemPreInflater>()

        @JvmOverloads
        fun create(id: String): PageItemPreInflater {
            // Passing null for the pool means the new instance always starts with its own new
            // pool.
            val inflater = PageItemPreInflater(id,null)
            registry()[id] = inflater
            return inflater
        }

        fun find(id: String): PageItemPreInflater? {
            return registry()[id]
        }

        fun registry(): HashMap<String, PageItemPreInflater> {
            return inflaterRegistry
        }


        /**
         * 通过反射写入ViewHolder的mItemViewType
         */
        fun setItemViewType(holder: ViewHolder?, i: Int): Boolean {
            // Returns true only when the field was found and written. A null holder fails in the
            // outer catch and gives false.
            var result = false
            try {
                var clazz: Class<*>? = holder!!.javaClass
                var field: Field? = null
                try {
                    if (!TextUtils.isEmpty("mItemViewType")) {
                        // Starts at the runtime class and walks up through the superclasses,
                        // because getDeclaredField sees only the fields that exact class declares.
                        while (clazz != null) {
                            try {
                                field = clazz.getDeclaredField("mItemViewType")
                                if (field != null) {
                                    break
                                }
                            } catch (e: NoSuchFieldException) {
                                // 在父类中继续找
                            }
                            clazz = clazz.superclass
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.logException("PreLoadAdapter", e)
                }
                if (field == null) {
                    return false
                }
                // Needed because the field is not accessible from this class.
                field.isAccessible = true
                field.setInt(holder, i)
                result = true
            } catch (e: Exception) {
                LogUtil.logException("PreLoadAdapter", e)
            }
            return result
        }

        fun createViewHolder(
            context: MutableContextWrapper,
            contextViewReady: Boolean,
            viewHolderCls: Class<*>,
            layoutId: Int
        ): BaseViewHolder<*>? {
            // Any exception from reflection, inflation or construction is logged, and null is
            // returned.
            var holder: BaseViewHolder<*>? = null
            try {
                val contentView = FrameLayout(context)
                // The holder class needs a public constructor taking one View. Otherwise
                // getConstructor throws and null is returned.
                val constructor = viewHolderCls.getConstructor(View::class.java)
                // In the first branch the FrameLayout only supplies layout params for the root,
                // and the view is not attached to it.
                val view = if (contextViewReady) LayoutInflater.from(context.baseContext)
                    .inflate(layoutId, contentView, false) else LayoutInflater.from(context)
                    .cloneInContext(context)
                    .inflate(layoutId, contentView)
                holder = constructor.newInstance(view) as BaseViewHolder<*>
                // The holder is marked as pre-created before onCreate runs.
                holder.isPreload = true
                try {
                    // A failing onCreate is caught here on its own, so the holder that was already
                    // constructed is still returned.
                    holder.onCreate()
                } catch (e: Exception) {
                    LogUtil.logError("PageItemPreInflater", "tryCreateViewHolder-onCreate $e")
                }

            } catch (e: Exception) {
                LogUtil.logError("PageItemPreInflater", "tryCreateViewHolder-onCreate $e")
            }
            return holder
        }
    }

}
