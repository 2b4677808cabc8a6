/*
 * Recycles removed children: when a child tagged with a CacheViewHolder under
 * R.id.id_bind_view_holder is removed, its holder goes into a pool keyed by the holder's view
 * type, and acquireView returns one for that type. Callers should try acquireView before building
 * a new holder and must tag each child, since untagged children are never pooled.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.util.Pools

import com.alibaba.pictures.R

import java.util.HashMap

import unnamed.AppEntry

open class ScenicCacheLLayoutV2 @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * CacheViewHolder的缓存池
     */
    private val mCacheMap = HashMap<Int, Pools.SimplePool<CacheViewHolder<*>>>()

    /**
     * 根据Item Type，获取可用的缓存Holder
     */
    fun acquireView(type: Int): CacheViewHolder<*>? {
        val pool: Pools.SimplePool<CacheViewHolder<*>>? = mCacheMap[type]
        var holder: CacheViewHolder<*>? = pool?.acquire()
        // acquire has already taken the holder out of the pool, so a holder whose view still has a
        // parent is dropped rather than put back, and the caller gets null.
        if (holder == null || holder.itemView.parent != null) {
            AppEntry.getLogger().e(logTag(), "acquireView + 没有缓存可用 容器hash=${hashCode()}")
            holder = null
        } else {
            AppEntry.getLogger().e(logTag(), "acquireView + 使用缓存 容器hash=${hashCode()} holder hash=${holder.hashCode()}")
        }
        return holder
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        val holder = child?.getTag(R.id.id_bind_view_holder) as? CacheViewHolder<*>
        if (holder != null) {
            AppEntry.getLogger().e(logTag(), "onViewAdded 容器hash=${hashCode()} holder hash=${holder.hashCode()}")
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        val holder = child?.getTag(R.id.id_bind_view_holder) as? CacheViewHolder<*>
        if (holder != null) {
            var itemCacheMap = mCacheMap[holder.getViewType()]
            if (itemCacheMap == null) {
                // Each type keeps at most 15 holders; release on a full pool returns false and the
                // extra holder is not kept.
                itemCacheMap = Pools.SimplePool(15)
                mCacheMap[holder.getViewType()] = itemCacheMap
            }
            AppEntry.getLogger().e(logTag(), "onViewRemoved + 已缓存 容器hash=${hashCode()} holder hash=${holder.hashCode()}")
            itemCacheMap.release(holder)
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        AppEntry.getLogger().e(logTag(), "removeAllViews -- 容器hash=${hashCode()}")
    }

    open fun logTag(): String = "CacheLL"
}
