/*
 * Keeps a movie item's want state in step with FavoriteManager broadcasts. onAdd registers the
 * item as a listener and attaches a lifecycle observer to the page fragment, both on the UI
 * thread. onRemove, the fragment's onDestroy and the destroy EventBus message each unregister the
 * item and detach that observer. onFavoriteChange changes the TppMovieMo in the item's property in
 * place when the ids match and the show status differs.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.integration.oscar.model.TppMovieMo
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.item.GenericItem

class MovieCardItem(context: IContext) : GenericItem<BasicItemValue>(context),
    FavoriteManager.notifyFavorite {

    /**
     * Fragment destruction drops the listener registration even if onRemove is never called, and
     * the observer then detaches itself.
     */
    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            FavoriteManager.getInstance()
                .unRegisterDefault(this@MovieCardItem)
            pageContext.fragment?.lifecycle?.removeObserver(this)
        }
    }

    override fun onAdd() {
        // Unregistering first makes each onAdd replace any earlier registration of this item.
        pageContext.runOnUIThread {
            FavoriteManager.getInstance()
                .unRegisterDefault(this@MovieCardItem)
            FavoriteManager.getInstance()
                .registerDefault(this@MovieCardItem)
            pageContext.fragment?.lifecycle?.addObserver(lifecycleObserver)
        }
        // super runs at once, while the registration above is posted to the UI thread.
        super.onAdd()
    }

    override fun onRemove() {
        pageContext.runOnUIThread {
            FavoriteManager.getInstance()
                .unRegisterDefault(this@MovieCardItem)
            pageContext.fragment?.lifecycle?.removeObserver(lifecycleObserver)
        }
        super.onRemove()
    }

    override fun onFavoriteChange(
        movieId: String?,
        isWant: Boolean,
        wantCount: Int?,
        userShowStatus: Int
    ) {
        // Values that are not a TppMovieMo ignore the change. Example: with id "1" and status 0,
        // the event ("1", true, 50, 1) sets status 1 and wantCount 50. Repeating that event
        // returns at the status check, so wantCount is not touched either.
        val tppMovieMo = property.value as? TppMovieMo
        if (tppMovieMo != null) {
            if (tppMovieMo.id != movieId) {
                return
            }

            if (tppMovieMo.userShowStatus == userShowStatus) {
                return
            }

            tppMovieMo.userShowStatus = userShowStatus
            // A null wantCount keeps the current count.
            wantCount?.let {
                tppMovieMo.wantCount = it
            }
        }
    }

    override fun onMessage(type: String, map: Map<String, Any>?): Boolean {
        // Same cleanup as the lifecycle observer; the return value always comes from super.
        when (type) {
            "EventBus://fragment/notification/on_fragment_destroy" -> {
                FavoriteManager.getInstance().unRegisterDefault(this@MovieCardItem)
                pageContext.fragment?.lifecycle?.removeObserver(lifecycleObserver)
            }
        }
        return super.onMessage(type, map)
    }
}
