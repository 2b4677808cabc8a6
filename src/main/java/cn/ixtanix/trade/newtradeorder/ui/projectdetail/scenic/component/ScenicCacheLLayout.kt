/*
 * A LinearLayout that keeps the view holders of removed children in per-view-type pools so they
 * can be reused. When a removed child carries a CacheViewHolder under the R.id.id_bind_view_holder
 * tag, onViewRemoved releases that holder into the pool for its viewType. acquireView later takes
 * one back out for the requested type. removeAllViews goes through ViewGroup, which reports each
 * child to onViewRemoved, so clearing the layout fills the pools. Every step passes the container
 * and holder hash codes, under logTag(), to AppEntry.deviceInfo.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.util.Pools
import com.alibaba.pictures.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.AppEntry

open class ScenicCacheLLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Maps each viewType to a SimplePool holding at most 15 holders. A pool is created on the
     * first removal of its type and is never dropped.
     */
    private val mCacheMap: HashMap<Int, Pools.SimplePool<CacheViewHolder<*>>> = HashMap()

    /**
     * Open so subclasses can give their own tag for the log lines below.
     */
    open fun logTag(): String {
        val surgeon = surgeonFlag
        if(InstrumentAPI.support(surgeon, "1")){
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        }
        return "CacheLL"
    }

    /**
     * Returns null when no pool exists for type, when the pool is empty, or when the pooled
     * holder's itemView still has a parent. Only a detached view is handed back, because adding a
     * view that already has a parent to another ViewGroup throws.
     */
    fun acquireView(type: Int): CacheViewHolder<*>? {
        val surgeon = surgeonFlag
        if(InstrumentAPI.support(surgeon, "5")){
            return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this,type)) as CacheViewHolder<*>?
        }
        val cacheViewHolder: CacheViewHolder<*>?
        var pool: Pools.SimplePool<CacheViewHolder<*>>? = mCacheMap[type]
        cacheViewHolder = if (pool != null) {
            pool.acquire()
        } else {
            null
        }
        return if (cacheViewHolder != null && cacheViewHolder.itemView.parent == null) {
            AppEntry.deviceInfo.e(
                logTag(),
                "acquireView + 使用缓存 容器hash=" + hashCode() + " holder hash=" + cacheViewHolder.hashCode()
            )
            cacheViewHolder
        } else {
            AppEntry.deviceInfo.e(logTag(), "acquireView + 没有缓存可用 容器hash=" + hashCode())
            null
        }
    }

    override fun onViewAdded(child: View?) {
        val surgeon = surgeonFlag
        if(InstrumentAPI.support(surgeon, "3")){
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, child))
            return
        }
        // Only logs: adding a tagged child does not take its holder out of any pool.
        super.onViewAdded(child)
        var cacheViewHolder: CacheViewHolder<*>? = null
        val obj = child?.getTag(R.id.id_bind_view_holder)
        if (obj is CacheViewHolder<*>) {
            cacheViewHolder = obj
        }
        if (cacheViewHolder != null) {
            AppEntry.deviceInfo.e(
                logTag(),
                "onViewAdded 容器hash=" + hashCode() + " holder hash=" + cacheViewHolder.hashCode()
            )
        }
    }

    override fun onViewRemoved(child: View?) {
        val surgeon = surgeonFlag
        if(InstrumentAPI.support(surgeon, "4")){
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, child))
            return
        }
        super.onViewRemoved(child)
        var cacheViewHolder: CacheViewHolder<*>? = null
        val obj = child?.getTag(R.id.id_bind_view_holder)
        if (obj is CacheViewHolder<*>) {
            cacheViewHolder = obj
        }
        // 移除的视图按类型放回缓存池
        if (cacheViewHolder != null) {
            // The holder must not already be in this pool, since SimplePool.release throws when
            // the same instance is released twice. Once 15 holders are stored, release returns
            // false and this holder is not kept.
            var pool: Pools.SimplePool<CacheViewHolder<*>>? = mCacheMap[cacheViewHolder.viewType]
            if (pool == null) {
                pool = Pools.SimplePool(15)
                mCacheMap[cacheViewHolder.viewType] = pool
            }
            AppEntry.deviceInfo.e(
                logTag(),
                "onViewRemoved + 已缓存 容器hash=" + hashCode() + " holder hash=" + cacheViewHolder.hashCode()
            )
            pool.release(cacheViewHolder)
        }
    }

    override fun removeAllViews() {
        val surgeon = surgeonFlag
        if(InstrumentAPI.support(surgeon, "2")){
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        // super.removeAllViews() calls onViewRemoved for each child, so every tagged child is
        // pooled before the log line below runs.
        super.removeAllViews()
        AppEntry.deviceInfo.e(logTag(), "removeAllViews -- 容器hash=" + hashCode())
    }

    companion object{
        /**
         * The hook field shared by all instances. Each method hands its call to surgeon$dispatch
         * and skips its body when InstrumentAPI.support accepts this hook for the method's index.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
