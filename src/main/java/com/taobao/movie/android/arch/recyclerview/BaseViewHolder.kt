/*
 * A RecyclerView view holder base that also serves as a lifecycle observer, a module container and
 * a page-lifecycle listener, giving subclasses empty hooks for binding, refresh, recycling, attach
 * and detach, scrolling and page appear and disappear. Every method except the forwarded start,
 * stop, pause, resume and create callbacks first asks InstrumentAPI whether surgeonFlag supports
 * its id, and if so hands the arguments over. Per-item state (bound item, flags, owner, click
 * listener) sits in fields that callers set. The stored lifecycle owner drives both ViewModel
 * provider lookups and is dropped in onDestroy, while clicks on the item or its child views are
 * reported with the holder's current layout position.
 */
package com.taobao.movie.android.arch.recyclerview

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.arch.Controller
import com.taobao.movie.android.arch.Module
import com.taobao.movie.android.commonui.component.PageLifecycle
import unnamed.LifecycleDispatch
import com.taobao.movie.android.commonui.component.ModuleManager

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    DefaultLifecycleObserver, Controller, PageLifecycle {
    /**
     * These flags, like isPreCreated, are plain values written only through their setters; nothing
     * in this class changes them on recycle, attach or visibility events.
     */
    private var isRecycled = false
    private var isVisible = false
    /**
     * Holds whatever setItemData last received; the default onBindItem does not store its item
     * here, so getItemData returns null until a caller sets it.
     */
    private var itemData: RecyclerItem? = null
    /**
     * Only stored here and never registered as an observer in this class; onDestroy removes the
     * holder from it and clears it.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * dispatchPostClick reads this through the getter at click time, so reassigning it changes
     * child-click handling, while the item-view handler keeps the listener captured by
     * setItemClickListener.
     */
    protected var onItemClickListener: OnItemClickListener? = null
        get() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as OnItemClickListener?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, value))
                return
            }
            field = value
        }
    private val automaticResource = BaseViewModel()
    /**
     * Replaceable through setModules; addModule and all module lookups use whichever manager is
     * current at the time of the call.
     */
    private var modules = ModuleManager()

    private var isPreCreated = false
    @CallSuper
    open fun onInit() {
        if (InstrumentAPI.support(surgeonFlag, "20")) {
            surgeonFlag!!.`surgeon$dispatch`("20", arrayOf(this))
        }
    }

    open fun onBindItem(position: Int, item: RecyclerItem) {
        if (InstrumentAPI.support(surgeonFlag, "21")) {
            surgeonFlag!!.`surgeon$dispatch`("21", arrayOf(this, position, item))
            return
        }
    }
    /**
     * The default reports false for any payload list, empty or not; overrides receive the payloads
     * and decide the answer.
     */
    open fun onRefresh(position: Int, payloads: MutableList<Any>): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "22")) {
            return surgeonFlag!!.`surgeon$dispatch`("22", arrayOf(this, position, payloads)) as Boolean
        }
        return false
    }

    @CallSuper
    open fun onRecycled() {
        if (InstrumentAPI.support(surgeonFlag, "26")) {
            surgeonFlag!!.`surgeon$dispatch`("26", arrayOf(this))
        }
    }

    @CallSuper
    open fun onViewAttached() {
        if (InstrumentAPI.support(surgeonFlag, "24")) {
            surgeonFlag!!.`surgeon$dispatch`("24", arrayOf(this))
        }
    }

    @CallSuper
    open fun onViewDetached() {
        if (InstrumentAPI.support(surgeonFlag, "25")) {
            surgeonFlag!!.`surgeon$dispatch`("25", arrayOf(this))
        }
    }
    fun getLifecycleOwner(): LifecycleOwner? {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            return surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this)) as LifecycleOwner?
        }
        return lifecycleOwner
    }
    val context: Context
        get() {
            if (InstrumentAPI.support(surgeonFlag, "10")) {
                return surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this)) as Context
            }
            // The view's own context, so it is whatever context the item view was created with.
            return itemView.context
        }
    val resources: Resources?
        get() {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                return surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this)) as Resources?
            }
            return itemView.resources
        }

    fun isPreCreated(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "15")) {
            return surgeonFlag!!.`surgeon$dispatch`("15", arrayOf(this)) as Boolean
        }
        return isPreCreated
    }

    fun setPreCreated(isPreCreated: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "16")) {
            surgeonFlag!!.`surgeon$dispatch`("16", arrayOf(this, isPreCreated))
            return
        }
        this.isPreCreated = isPreCreated
    }

    fun isRecycled(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this)) as Boolean
        }
        return isRecycled
    }

    fun setRecycled(isRecycled: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, isRecycled))
            return
        }
        this.isRecycled = isRecycled
    }

    fun isVisible(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this)) as Boolean
        }
        return isVisible
    }

    fun setVisible(isVisible: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, isVisible))
            return
        }
        this.isVisible = isVisible
    }

    /**
     * A non-null cls goes to registerProxy and a null one to registerModule; getModule reads
     * through the manager's getProxy and getRealModule through its getModule, so the two lookups
     * may answer differently for the same class.
     */
    override fun addModule(uiController: Module, cls: Class<*>?) {
        if (InstrumentAPI.support(surgeonFlag, "32")) {
            surgeonFlag!!.`surgeon$dispatch`("32", arrayOf(this, uiController, cls))
            return
        }
        if (cls != null) {
            modules.registerProxy(uiController, cls)
        } else {
            modules.registerModule(uiController)
        }
    }

    override fun <T> getModule(cls: Class<T>): T? {
        if (InstrumentAPI.support(surgeonFlag, "34")) {
            // The patched result is cast unchecked to T?, so a wrong type only fails where the
            // caller uses it.
            return surgeonFlag!!.`surgeon$dispatch`("34", arrayOf(this, cls)) as T?
        }
        return modules.getProxy(cls)
    }

    override fun <T> getRealModule(cls: Class<T>): T? {
        if (InstrumentAPI.support(surgeonFlag, "33")) {
            return surgeonFlag!!.`surgeon$dispatch`("33", arrayOf(this, cls)) as T?
        }
        return modules.getModule(cls)
    }

    override fun getModuleSize(): Int {
        if (InstrumentAPI.support(surgeonFlag, "35")) {
            return surgeonFlag!!.`surgeon$dispatch`("35", arrayOf(this)) as Int
        }
        return modules.getModuleCount()
    }
    override fun clearModules() {
        if (InstrumentAPI.support(surgeonFlag, "36")) {
            surgeonFlag!!.`surgeon$dispatch`("36", arrayOf(this))
            return
        }
        modules.clear()
    }
    /**
     * Start, stop, pause, resume and create are passed to LifecycleDispatch with this holder and
     * the owner, with no dispatch check of their own.
     */
    override fun onStart(owner: LifecycleOwner) {
        LifecycleDispatch.onStart(this, owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        LifecycleDispatch.onStop(this, owner)
    }
    override fun onPause(owner: LifecycleOwner) {
        LifecycleDispatch.onPause(this, owner)
    }
    override fun onResume(owner: LifecycleOwner) {
        LifecycleDispatch.onResume(this, owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (InstrumentAPI.support(surgeonFlag, "23")) {
            surgeonFlag!!.`surgeon$dispatch`("23", arrayOf(this, owner))
            return
        }
        // Removes the holder from the stored owner, not from the owner argument. After this,
        // getLifecycleOwner returns null and both ViewModel provider getters throw until
        // setLifecycleOwner is called again.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this, owner))
            return
        }
        // Only stores the owner; passing null makes viewModelProvider and parentViewModelProvider
        // throw IllegalArgumentException.
        lifecycleOwner = owner
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        if (InstrumentAPI.support(surgeonFlag, "17")) {
            surgeonFlag!!.`surgeon$dispatch`("17", arrayOf(this, listener))
            return
        }
        // The handler captures the listener argument, so later assignments to onItemClickListener
        // reach postClick children but not the item view. A null listener still installs a
        // handler, and its clicks then do nothing.
        itemView.setOnClickListener { dispatchItemClick(listener, this, it) }
        onItemClickListener = listener
    }

    fun postClick(childView: View) {
        if (InstrumentAPI.support(surgeonFlag, "31")) {
            surgeonFlag!!.`surgeon$dispatch`("31", arrayOf(this, childView))
            return
        }
        // This replaces any click listener already on the child. Clicks go to onItemChildClick of
        // the onItemClickListener set at click time, so nothing happens while it is null.
        childView.setOnClickListener { dispatchPostClick(this, childView, it) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        LifecycleDispatch.onCreate(this, owner)
    }

    override fun onPageAppear() {
        if (InstrumentAPI.support(surgeonFlag, "27")) {
            surgeonFlag!!.`surgeon$dispatch`("27", arrayOf(this))
        }
    }

    override fun onPageDisAppear() {
        if (InstrumentAPI.support(surgeonFlag, "28")) {
            surgeonFlag!!.`surgeon$dispatch`("28", arrayOf(this))
        }
    }

    /**
     * The base scroll hooks do nothing; state and the dx and dy deltas are passed through from the
     * RecyclerView.
     */
    open fun onScrollStateChanged(view: RecyclerView, state: Int){
        if (InstrumentAPI.support(surgeonFlag, "29")) {
            surgeonFlag!!.`surgeon$dispatch`("29", arrayOf(this, view, state))
            return
        }
    }

    open fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (InstrumentAPI.support(surgeonFlag, "30")) {
            surgeonFlag!!.`surgeon$dispatch`("30", arrayOf(this, view, dx, dy))
            return
        }
    }

    fun getModules(): ModuleManager {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            return surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this)) as ModuleManager
        }
        return modules
    }

    fun setModules(modules: ModuleManager) {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`("14", arrayOf(this, modules))
            return
        }
        // Modules registered in the previous manager are no longer reachable through this holder
        // unless the caller keeps that manager.
        this.modules = modules
    }

    fun setItemData(itemData: RecyclerItem?) {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12", arrayOf(this, itemData))
            return
        }
        this.itemData = itemData;
    }

    fun getItemData(): RecyclerItem? {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            return surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this)) as RecyclerItem?
        }
        return this.itemData
    }

    val parentViewModelProvider: ViewModelProvider
        get() {
            if (InstrumentAPI.support(surgeonFlag, "19")) {
                return surgeonFlag!!.`surgeon$dispatch`("19", arrayOf(this)) as ViewModelProvider
            }
            // Goes one level up: a Fragment owner with a parent fragment yields the parent's
            // provider, so ViewModels are shared by fragments under that parent. A top-level
            // Fragment uses its own provider and a FragmentActivity owner the activity's. Example:
            // a child fragment inside fragment P resolves to ViewModelProviders.of(P). Any other
            // owner, including null after onDestroy, throws.
            var provider: ViewModelProvider = if (lifecycleOwner is Fragment) {
                val fragment = lifecycleOwner as Fragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) ViewModelProviders.of(
                    parentFragment
                ) else ViewModelProviders.of(fragment)
            } else if (lifecycleOwner is FragmentActivity) {
                ViewModelProviders.of((lifecycleOwner as FragmentActivity))
            } else {
                throw IllegalArgumentException("LifecycleOwner is not a FragmentActivity or Fragment")
            }
            return provider
        }
    val viewModelProvider: ViewModelProvider
        get() {
            if (InstrumentAPI.support(surgeonFlag, "18")) {
                return surgeonFlag!!.`surgeon$dispatch`("18", arrayOf(this)) as ViewModelProvider
            }
            // Same owner checks without walking to the parent, so for a nested fragment this scope
            // differs from parentViewModelProvider's.
            return if (lifecycleOwner is Fragment) {
                ViewModelProviders.of((lifecycleOwner as Fragment))
            } else if (lifecycleOwner is FragmentActivity) {
                ViewModelProviders.of(((lifecycleOwner as FragmentActivity)))
            } else {
                throw IllegalArgumentException("LifecycleOwner is not a FragmentActivity or Fragment")
            }
        }

    companion object {
        // Hot-patch hook: when a patch supports a method id, the call is handed to it instead.
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        private fun dispatchItemClick(listener: OnItemClickListener?, self: BaseViewHolder, view: View) {
            if (InstrumentAPI.support(surgeonFlag, "37")) {
                surgeonFlag!!.`surgeon$dispatch`("37", arrayOf(listener, self, view))
                return
            }
            // layoutPosition is read when the click happens, so it follows moves since binding and
            // can be RecyclerView.NO_POSITION if the holder is not laid out.
            listener?.onItemClick(view, self.layoutPosition)
        }

        @JvmStatic
        private fun dispatchPostClick(self: BaseViewHolder, view: View, originView: View) {
            if (InstrumentAPI.support(surgeonFlag, "38")) {
                surgeonFlag!!.`surgeon$dispatch`("38", arrayOf(self, view, originView))
                return
            }

            // Both view arguments come from the same click on the child registered by postClick;
            // only view is passed on to the listener.
            self.onItemClickListener?.apply {onItemChildClick(view, self.layoutPosition)}
        }
    }
}
