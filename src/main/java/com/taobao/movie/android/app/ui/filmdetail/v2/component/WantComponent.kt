/*
 * Extends the film detail component so it reloads when the favorite state of this page's show
 * changes. When added, it registers with the default FavoriteManager and observes the fragment
 * lifecycle. It undoes both on removal, when the fragment is destroyed, and on the
 * fragment-destroy event message. onFavoriteChange ignores what == 2 and reloads only when the
 * showId matches the page bundle.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node

class WantComponent(iContext: IContext, node: Node) : FilmDetailComponent(iContext, node),
    FavoriteManager.notifyFavorite {
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Same cleanup as onRemove, run when the fragment's lifecycle reaches destroy.
            FavoriteManager.getInstance().unRegisterDefault(this@WantComponent)
            pageContext.fragment?.lifecycle?.removeObserver(this)
        }
    }

    override fun onFavoriteChange(showId: String?, isFavorite: Boolean, status: Int?, what: Int) {
        if (what == 2) {
            return
        }
        val bundle = pageContext.bundle
        // With no bundle the left side is null, so a null showId still matches and triggers
        // reload.
        if (bundle?.get("showId") == showId) {
            reload()
        }
    }

    override fun onAdd() {
        pageContext.runOnUIThread {
            // 注册
            FavoriteManager.getInstance().unRegisterDefault(this@WantComponent)
            FavoriteManager.getInstance().registerDefault(this@WantComponent)
            pageContext.fragment?.lifecycle?.addObserver(lifecycleObserver)
        }
        super.onAdd()
    }

    override fun onRemove() {
        pageContext.runOnUIThread {
            FavoriteManager.getInstance().unRegisterDefault(this@WantComponent)
            pageContext.fragment?.lifecycle?.removeObserver(lifecycleObserver)
        }
        super.onRemove()
    }

    override fun onMessage(type: String, map: Map<String, Any?>?): Boolean {
        if (type == "EventBus://fragment/notification/on_fragment_destroy") {
            FavoriteManager.getInstance().unRegisterDefault(this)
            pageContext.fragment?.lifecycle?.removeObserver(lifecycleObserver)
        }
        return super.onMessage(type, map)
    }
}
