/*
 * Base RecyclerView adapter that creates holders from item view types and wires each one to a
 * lifecycle owner, click listener and plugin. Subclasses supply getItemData and onCreateHolder.
 * Binding adds a holder to activeViewHolders and recycling removes it. Scroll and page-visibility
 * events reach only the holders in that list. Setting the adapter on a view registers the scroll
 * listener, and detaching removes it along with the page lifecycle registration.
 */
package com.taobao.movie.android.arch.recyclerview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.component.PageLifecycle
import java.util.LinkedList
import unnamed.BooleanUtil
import unnamed.ViewUtils6

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>(), PageLifecycle {
    private var recyclerView: RecyclerView? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var plugin: ViewHolderPlugin? = null


    /**
     * Sets the layout manager before the adapter. Assigning view.adapter triggers
     * onAttachedToRecyclerView, which stores the view and adds the scroll listener. An owner given
     * here is kept, because the lookup in onCreateViewHolder runs only while the owner is null.
     */
    @JvmOverloads
    fun attach(
        view: RecyclerView,
        manager: RecyclerView.LayoutManager? = LinearLayoutManager(view.context),
        lifecycleOwner: LifecycleOwner? = null
    ): BaseAdapter {
        this.lifecycleOwner = lifecycleOwner
        view.layoutManager = manager
        view.adapter = this
        return this
    }

    fun getActiveViewHolders(): LinkedList<BaseViewHolder> {
        return activeViewHolders
    }


    /**
     * The item decides its view type, and the default getViewFromViewType inflates that type as a
     * layout resource id.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemData(position).getItemViewType()
    }

    abstract fun getItemData(position: Int): RecyclerItem

    fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun getPlugin(): ViewHolderPlugin? {
        return plugin
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    /**
     * An override that returns null for a type makes onCreateViewHolder fall back to an empty
     * Space holder.
     */
    open fun getViewFromViewType(parent: ViewGroup, viewType: Int): View? {
        return LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    }

    abstract fun onCreateHolder(
        view: View,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder?

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(onListScrollListener)
    }

    /**
     * The adapter's own hook runs first, then each active holder, so holders get scroll events
     * only between bind and recycle.
     */
    private val onListScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@BaseAdapter.onScrollStateChanged(recyclerView, newState)

                for (holder in getActiveViewHolders()) {
                    holder.onScrollStateChanged(recyclerView, newState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@BaseAdapter.onScrolled(recyclerView, dx, dy)
                for (holder in getActiveViewHolders()) {
                    holder.onScrolled(recyclerView, dx, dy)
                }
            }
        }

    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    /**
     * Undoes the addPageLifecycle call from onCreateViewHolder, and only when the owner is a
     * BaseFragment.
     */
    override fun onDetachedFromRecyclerView(view: RecyclerView) {
        view.removeOnScrollListener(onListScrollListener)
        if (lifecycleOwner is BaseFragment) {
            (lifecycleOwner as BaseFragment).removePageLifecycle(this)
        }
    }

    /**
     * Only holders in activeViewHolders receive page events. Unbound holders and recycled holders
     * are skipped.
     */
    override fun onPageAppear() {
        val activeViewHolders =
            activeViewHolders

        for (holder in activeViewHolders) {
            holder.onPageAppear()
        }
    }

    override fun onPageDisAppear() {
        val activeViewHolders =
            activeViewHolders

        for (holder in activeViewHolders) {
            holder.onPageDisAppear()
        }
    }

    /**
     * Scroll, page and recycle handling all use the list set here, so holders left in the old list
     * stop getting events.
     */
    fun setActiveViewHolders(activeViewHolders: LinkedList<BaseViewHolder>) {
        this.activeViewHolders = activeViewHolders
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setPlugin(plugin: ViewHolderPlugin?) {
        this.plugin = plugin
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    /**
     * Holds the holders that are bound and not yet recycled. The payload bind fills it, and
     * onViewRecycled empties it.
     */
    private var activeViewHolders: LinkedList<BaseViewHolder> = LinkedList()

    // Falls back to the hosting FragmentActivity when the view yields no owner.
    private fun findLifecycleOwner(it: View) {
        // Runs only while no owner is set, so the first holder created fixes the owner for all
        // later holders.
        if (lifecycleOwner == null) {
            lifecycleOwner = BooleanUtil.findLifecycleOwner(it)
            if (lifecycleOwner == null) {
                val activity: Activity? = ViewUtils6.getActivity(it)
                if (activity is FragmentActivity) {
                    lifecycleOwner = activity
                }
            }
        }
    }

    override fun onCreateViewHolder(it: ViewGroup, viewType: Int): BaseViewHolder {
        findLifecycleOwner(it)
        // Runs on every holder creation, not just the first.
        if (lifecycleOwner is BaseFragment) {
            (lifecycleOwner as BaseFragment).addPageLifecycle(this)
        }
        val view = getViewFromViewType(it, viewType) ?: return BaseViewHolder(Space(it.context))
        // Owner and listener are set first, then the plugin may adjust the holder, and onInit runs
        // last with all of them in place.
        val holder = onCreateHolder(view, it, viewType)?.apply {
            setLifecycleOwner(this@BaseAdapter.lifecycleOwner)
            setItemClickListener(this@BaseAdapter.onItemClickListener)
            this@BaseAdapter.plugin?.onApply(this)
            onInit()
        }
        // A null from onCreateHolder also becomes an empty Space holder, while a non-null holder
        // returns at once.
        return (if (holder == null) {
            null
        } else {
            return holder
        }) ?: BaseViewHolder(Space(it.context))
    }

    /**
     * The visibility flag is set before the callback, so onViewAttached can already read it.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        holder.setVisible(true)
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        holder.setVisible(false)
        holder.onViewDetached()
    }

    /**
     * Once marked recycled and removed from the list and from lifecycle observation, an idle
     * holder gets no scroll, page or lifecycle events.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        holder.setRecycled(true)
        activeViewHolders.remove(holder)
        lifecycleOwner?.lifecycle?.removeObserver(holder)
        holder.onRecycled()
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBindItem(position, getItemData(position))
    }

    /**
     * RecyclerView calls this overload for each bind. The contains check keeps the list free of
     * duplicates when a holder is rebound without recycling. Item data is set before either bind
     * path, so onBindItem and onRefresh can both use it.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (!activeViewHolders.contains(holder)) {
            activeViewHolders.add(holder)
        }
        lifecycleOwner?.lifecycle?.addObserver(holder)
        holder.setRecycled(false)
        holder.setItemData(getItemData(position))
        // An empty payload list means a full bind. For example, notifyItemChanged(3, "like")
        // passes ["like"], and onRefresh may apply it as a partial update, while returning false
        // falls back to a full onBindItem.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (!holder.onRefresh(position, payloads)) {
                onBindViewHolder(holder, position)
            }
        }
    }
}
