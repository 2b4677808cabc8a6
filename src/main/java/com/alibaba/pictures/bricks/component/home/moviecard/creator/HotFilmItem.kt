/*
 * Movie-card feed item that listens for a local broadcast reporting a want-to-watch change and
 * applies it to its bound MovieCardMo, then has the component's adapter redraw its position. onAdd
 * registers the receiver with the application-wide LocalBroadcastManager and attaches a destroy
 * observer to the page fragment. The receiver is unregistered in onRemove and on fragment destroy.
 * A change is applied only when the broadcast's showId equals the bound value's id.
 */
package com.alibaba.pictures.bricks.component.home.moviecard.creator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.pictures.bricks.bean.MovieCardMo
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.item.GenericItem
import unnamed.Logger2

class HotFilmItem(context: IContext) : GenericItem<BasicItemValue>(context), LifecycleEventObserver {

    companion object {
        private const val NOTIFY_PREFIX = "NEBULANOTIFY_"
        /**
         * The only action the receiver's filter accepts, built from the prefix plus a fixed
         * suffix.
         */
        private const val KEY_ACTION_UPDATE_HOT_FILM_WANT = "${NOTIFY_PREFIX}MVFilm_DmH5WantWatchAction"
        private const val TAG = "HotFilmItem:"
    }

    class Creator : ICreator<IItem<ItemValue>, Node> {
        override fun create(config: Config<Node>): IItem<ItemValue>? {
            return HotFilmItem(config.context) as IItem<ItemValue>
        }
    }

    private val onH5CityStateChangeReceiver =  object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.log("onH5CityStateChangeReceiver", TAG)
            when (intent.action) {
                KEY_ACTION_UPDATE_HOT_FILM_WANT -> {
                    // Both extras must be present or the broadcast is ignored; an operationType of
                    // "1" means wanted, and any other number means not wanted.
                    val newState = intent.extras?.getString("operationType")?.toInt()
                    val showId = intent.extras?.getString("showId")
                    if (newState != null && showId != null) {
                        changeWantedStatus(showId, newState == 1)
                    }
                }
            }
        }
    }

    /**
     * Annotation-based observer that unregisters the receiver when the fragment is destroyed while
     * the item is still added.
     */
    private val destroyObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            pageContext.activity ?.let {
                LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(onH5CityStateChangeReceiver)
            }
        }
    }

    private fun changeWantedStatus(showId: String, isWant: Boolean) {
        val value = property.value as? MovieCardMo
        if (value != null && value.id == showId) {
            // Skips when the status already matches, so a repeated broadcast cannot change the
            // count twice: favorCount 10 with status 0 becomes 11 with status 1 on a want, and an
            // identical second want leaves it at 11.
            if (value.userShowStatus != if (isWant) 1 else 0) {
                value.isWant = isWant
                value.userShowStatus = if (isWant) 1 else 0
                value.scoreAndFavor?.favorCount?.let {
                    value.scoreAndFavor?.favorCount = if (isWant) it + 1 else it - 1
                }
                // Marks the item changed, then rebinds just this adapter position so the card
                // shows the new state and count.
                setDirty(true)
                component.innerAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onAdd() {
        Logger2.log("onAdd()", TAG)
        try {
            val activity = pageContext.activity
            if (activity != null) {
                val intentFilterVideoListener = IntentFilter()
                intentFilterVideoListener.addAction(KEY_ACTION_UPDATE_HOT_FILM_WANT)
                // Unregistering first means a repeated onAdd leaves one registration, not two that
                // would each deliver the broadcast.
                LocalBroadcastManager.getInstance(activity.applicationContext).unregisterReceiver(onH5CityStateChangeReceiver)
                LocalBroadcastManager.getInstance(activity.applicationContext).registerReceiver(onH5CityStateChangeReceiver, intentFilterVideoListener)
                Logger2.log("onRegisterReceiver()", TAG)
            }
            // Lifecycle observers must be added on the main thread, so this is posted there.
            pageContext.runOnUIThread {
                pageContext.fragment ?.lifecycle ?.addObserver(destroyObserver)
            }
        } catch (e: Exception) {
            // Failures are only printed, so super.onAdd still runs.
            e.printStackTrace()
        }
        super.onAdd()
    }

    override fun onRemove() {
        super.onRemove()
        pageContext.runOnUIThread {
            pageContext.fragment ?.lifecycle ?.removeObserver(destroyObserver)
        }
        // Without an activity there is no context to unregister with, so the method stops here.
        val activity = pageContext.activity ?: return
        Logger2.log("onRemove()", TAG)
        LocalBroadcastManager.getInstance(activity.applicationContext).unregisterReceiver(onH5CityStateChangeReceiver)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only a target state of DESTROYED triggers removal; all other events are ignored.
        when (event.targetState) {
            Lifecycle.State.DESTROYED -> {
                onRemove()
            }
            else -> {
            }
        }
    }
}
