/*
 * Starts and stops playback on a channel background view, driven by fragment resume and pause
 * events on the page event bus and by the fragment's lifecycle. init registers the presenter on
 * the bus and as a lifecycle observer and stores the fragment. It then gives the view this
 * presenter as its play condition and binds the component's inner adapter and data. When the
 * lifecycle reaches DESTROYED, both registrations are removed.
 */
package com.alibaba.pictures.bricks.component.channel.brandandvenue

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.page.GenericFragment
import com.youku.arch.v3.view.render.GenericRenderConfig
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe

class BrandAndVenueBackgroundPresent(
    mClassName: String,
    vClassName: String,
    rootView: View?,
    eventHandler: EventHandler,
    mExtra: String?
) : AbsPresenter<GenericItem<ItemValue>, BrandAndVenueBackgroundModel, BrandAndVenueBackgroundView>(
    mClassName, vClassName, rootView, eventHandler, mExtra
), LifecycleEventObserver, BrandAndVenueBackgroundContract.Present,
    BrandAndVenueBackgroundView.ExtraPlayConditionProvider {

    private var mFragment: GenericFragment? = null
    private var mEventBus: EventBus? = null
    private var mLifecycle: Lifecycle? = null


    /**
     * Both a visible fragment and a RESUMED lifecycle are needed; before init sets these fields,
     * the missing values make the result false.
     */
    override fun isCanPlay(): Boolean {
        val fragmentVisible = mFragment?.isFragmentVisible ?: false

        val lifecycleValid = mLifecycle?.let {
            it.currentState == Lifecycle.State.RESUMED
        } ?: false

        return fragmentVisible && lifecycleValid
    }

    @Subscribe(
        eventType = [
            "EventBus://fragment/notification/on_fragment_resume",
            "EventBus://fragment/notification/on_fragment_pause"
        ]
    )
    /**
     * A resume event starts playback and a pause event stops it; other event types, or a view of
     * another type, cause nothing to happen.
     */
    fun onFragmentVisible(event: Event) {
        (getView() as? BrandAndVenueBackgroundView)?.let { view ->
            if (event.type == "EventBus://fragment/notification/on_fragment_resume") {
                view.autoPlay()
            } else if (event.type == "EventBus://fragment/notification/on_fragment_pause") {
                view.stopPlay()
            }
        }
    }

    /**
     * Every lifecycle event whose target state is not RESUMED stops playback, so pause, stop and
     * destroy events all count.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        (getView() as? BrandAndVenueBackgroundView)?.let { view ->
            if (event.targetState == Lifecycle.State.RESUMED) {
                view.autoPlay()
            } else {
                view.stopPlay()
            }
        }
        // Undoes the bus and lifecycle registrations made in init, so that neither calls this
        // presenter after the page is destroyed.
        if (event.targetState == Lifecycle.State.DESTROYED) {
            mLifecycle?.removeObserver(this)
            mEventBus?.let {
                if (it.isRegistered(this)) {
                    it.unregister(this)
                }
            }
        }
    }

    /**
     * Reload is triggered only when the item's component is a DMBrandAndVenueComponent; otherwise
     * refresh does nothing.
     */
    override fun refresh() {
        (getItem().component as? DMBrandAndVenueComponent)?.reload()
    }

    override fun bindData(item: GenericItem<ItemValue>) {
        super.bindData(item)
        setHistoryItem(null)

    }

    override fun init(item: GenericItem<ItemValue>) {
        val eventBus = item.pageContext.eventBus
        eventBus?.let {
            mEventBus = it
            if (!it.isRegistered(this)) {
                it.register(this)
            }
        }
        // The null check stops the observer from being added again when init runs for a later
        // item, just as isRegistered guards the bus registration.
        if (mLifecycle == null) {
            item.pageContext.fragment?.lifecycle?.let {
                mLifecycle = it
                it.addObserver(this)
            }
        }
        mFragment = item.pageContext.fragment
        super.init(item)

        val adapter: VBaseAdapter<IItem<ItemValue>, VBaseHolder<IItem<ItemValue>, GenericRenderConfig>>? =
            item.component.getInnerAdapter()
        // With no inner adapter, the view gets neither the play condition nor any data for this
        // item.
        if (adapter == null) {
            // No inner adapter configured for the brand and venue background component
            return
        }

        val jsonObject = item.component.property.data

        // Makes isCanPlay the view's extra play condition check.
        getView().setPlayCondition(this)

        getView().bindData(adapter, jsonObject, item.component)
    }
}
