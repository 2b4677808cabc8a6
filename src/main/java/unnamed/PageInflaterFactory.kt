/*
 * Builds page item pre-inflaters whose created view holders are flagged as preloaded and then
 * initialised straight away.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.preInflater.PageItemPreInflater
import com.velnotor.onearch.adapter.view.BaseViewHolder

object PageInflaterFactory {

    fun createPageInflater(pageInflaterId: String, pool: RecyclerView.RecycledViewPool?): PageItemPreInflater {
        // Each call creates a new listener; the pool may be null and is passed on as given.
        return PageItemPreInflater.create(pageInflaterId, PreloadViewHolderListener(), pool)
    }

    class PreloadViewHolderListener : PageItemPreInflater.VHCreateListener {
        override fun onViewHolderCreated(viewHolder: RecyclerView.ViewHolder) {
            // Other holder types are left untouched.
            if (viewHolder is BaseViewHolder<*>) {
                // The flag is set before onCreate is called.
                viewHolder.setPreload(true)
                viewHolder.onCreate()
            }
        }
    }
}
