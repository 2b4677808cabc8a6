/*
 * Base fragment that ties a page-state manager, an optional pull-to-refresh layout, page tracking
 * through MovieShowUTHelper and a responsive-layout tracker into the standard fragment lifecycle.
 * onCreate builds the tracker, the tracking helper and the state manager. onCreateView inflates or
 * reuses the content view, wraps it in the state container and finds the refresh layout.
 * onViewCreated then attaches loading header and footer views from the StateViewManager delegate
 * registered for the page name. Visibility flags set by the resume, pause, hidden and
 * user-visible-hint callbacks decide when page enter and leave events go out, and nearly every
 * method first offers its call to the shared surgeon hook.
 */
package com.alibaba.pictures.bricks.base

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.alibaba.pictures.ut.IUTPageOperation
import com.alibaba.pictures.ut.MovieShowUTHelper
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.event.FragmentUtAction
import com.velnotor.onearch.adapter.state.StateViewManager
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshInternal
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.page.state.IStateView
import com.youku.arch.v3.page.state.OnCreateStateViewListener
import com.youku.arch.v3.page.state.PageStateManager
import com.youku.arch.v3.page.state.State
import com.youku.arch.v3.page.state.StateSuccessView
import java.util.Properties
import unnamed.ResponsiveLayoutTracker

/**
 *
 * Fragment父类
 */
abstract class PicturesBaseFragment : Fragment(),
    IResponsivePage,
    IUTPageOperation,
    FragmentUtAction,
    StateViewManager.IStateFeature,
    StateViewManager.IStateViewListener {

    /**
     * True while the fragment counts as on screen. It is set from onResume, onHiddenChanged and
     * setUserVisibleHint, and cleared when the view or the fragment is destroyed.
     */
    private var isFragmentVisible: Boolean = false // fragment当前是否可见
    /**
     * Guards against a second page-enter event: onResume enters only while this is false, and
     * onPause resets it. onFragmentVisibleChange sets it on show but leaves it alone on hide, so
     * after a hide a later onResume does not enter again until onPause has cleared it.
     */
    private var isDisplayed: Boolean = false // fragment当前是否展现
    /**
     * While true, doFragmentEnter and doFragmentLeave do nothing, so lifecycle-driven tracking is
     * frozen; it is changed only through setFragmentUtLock.
     */
    private var isLockUt = false

    /**
     * Looked up in onCreateView by getRefreshLayoutResId; it stays null when that id is not
     * positive or is not found in the content view, and then no header or footer is attached.
     */
    private var refreshLayout: RefreshLayout? = null
    /**
     * Holds whatever createLoadingHeaderView returned in onViewCreated, which may be null.
     */
    private var refreshHeader: RefreshInternal? = null
    private var refreshFooter: RefreshInternal? = null

    /**
     * Exposed as a plain field for Java callers. Kotlin code goes through getPageStateManager,
     * which throws while this is still null.
     */
    @JvmField
    var pageStateManager: PageStateManager? = null
    /**
     * Content view built once per instance. onCreateView reuses it while it is non-null, and
     * onDestroyView does not clear it here, so a recreated view hierarchy gets the same instance.
     */
    private var realView: View? = null
    /**
     * Created only in onCreate, so every tracking call routed through it is a no-op when
     * enableUTReport is false or the tracking page name is empty.
     */
    private var utHelper: MovieShowUTHelper? = null

    /**
     * Key used to pick the StateViewManager delegate that builds state views, loading dialogs and
     * the refresh header and footer; null until setPageName is called.
     */
    private var pageName: String? = null
    private var utPageName: String? = null

    /**
     * Built in onCreate. onConfigurationChanged uses it without a check, so a configuration change
     * reaching the fragment before onCreate would find this lateinit uninitialized.
     */
    private lateinit var responsiveFragmentStateManager: ResponsiveLayoutTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // When InstrumentAPI.support accepts the shared hook for this method's key, the receiver
        // and the arguments are handed to its dispatch method and the normal body is skipped.
        // Every method below starts with the same check under its own key.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon!!.`surgeon$dispatch`(
                "23",
                arrayOf(
                    this,
                    savedInstanceState,
                )
            )
            return
        }
        super.onCreate(savedInstanceState)
        // The tracker needs the host activity, so requireActivity throws if the fragment is not
        // attached at this point.
        responsiveFragmentStateManager = ResponsiveLayoutTracker(requireActivity(), this)
        // Tracking is set up only when the subclass enables it and names the page. For example,
        // enableUTReport returning true while getUtPageName returns null leaves utHelper null, and
        // every tracking call later becomes a no-op.
        if (enableUTReport() && !getUtPageName().isNullOrEmpty()) {
            utHelper = MovieShowUTHelper(this).apply {
                setUTPageName(this@PicturesBaseFragment.getUtPageName())
                setUTPageEnable(true)
            }
        }
        // Creating the manager here means onCreateView normally finds it ready and only builds one
        // itself when it is still null.
        initPageStateManager()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon!!.`surgeon$dispatch`(
                "28",
                arrayOf(
                    this,
                    newConfig,
                )
            )
            return
        }
        // The tracker records the new configuration before the framework handles the change, and
        // the responsive-layout callback is dispatched only after super returns.
        responsiveFragmentStateManager.refreshStateOnConfig(newConfig)
        super.onConfigurationChanged(newConfig)
        responsiveFragmentStateManager.dispatchResponsiveLayout(newConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon!!.`surgeon$dispatch`(
                "25",
                arrayOf(
                    this,
                    view,
                    savedInstanceState,
                )
            )
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Starts in SUCCESS so the content view registered in onCreateView is shown first.
        getPageStateManager().setState(State.SUCCESS)
        // Runs only when onCreateView found a refresh layout. The returned header must be a
        // RefreshHeader because it is cast, and only if it is also a View does it get the fixed
        // id. The second also runs on the possibly null result, so refreshHeader becomes null when
        // the delegate gives no header, and refresh then stays disabled as onCreateView left it.
        refreshLayout?.let {
            createLoadingHeaderView(activity)?.also { header ->
                if (header is View) {
                    header.id = com.alibaba.pictures.kit.R.id.bricks_refresh_layout_header
                }
                it.setRefreshHeader(header as RefreshHeader)
                it.setEnableRefresh(true)
            }.also { newHeader ->
                refreshHeader = newHeader
            }
        }
        // The footer takes the same steps. It must be a RefreshFooter, gets the footer id when it
        // is a View and turns on load-more; refreshFooter receives the result even when it is
        // null.
        refreshLayout?.let {
            createLoadingFooterView(activity)?.also { footer ->
                if (footer is View) {
                    footer.id = com.alibaba.pictures.kit.R.id.bricks_refresh_layout_footer
                }
                it.setRefreshFooter(footer as RefreshFooter)
                it.setEnableLoadMore(true)
            }.also { newFooter ->
                refreshFooter = newFooter
            }
        }
    }

    /**
     * Returns the state container when state views are enabled, otherwise the content view itself,
     * so callers must not assume the returned root is the subclass layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "24")) {
            return surgeon!!.`surgeon$dispatch`(
                "24",
                arrayOf(
                    this,
                    inflater,
                    container,
                    savedInstanceState,
                )
            ) as View?
        }
        var stateView: ViewGroup? = null

        // Covers cases where the manager was not created in onCreate, for example when the hook
        // took over onCreate.
        if (pageStateManager == null) {
            initPageStateManager()
        }
        // With state views enabled, the manager's content view becomes both the parent for
        // inflation and the view this method returns.
        if (getPageStateManager().isStateViewEnable) {
            stateView = getPageStateManager().contentView
        }

        // The content view is built only the first time. getPreContentView may hand back a ready
        // view; otherwise getLayoutResId is inflated against the chosen parent without attaching.
        // With the default -1 layout id and no ready view, the inflation cannot find a layout, so
        // a subclass must provide one of the two.
        if (realView == null) {
            val parent = if (getPageStateManager().isStateViewEnable) stateView else container
            val preContentView = getPreContentView(parent)

            realView = preContentView ?: inflater.inflate(getLayoutResId(), parent, false)
        }

        // The id must point to a RefreshLayout because the found view is cast. Refresh and
        // load-more start disabled here, and onViewCreated turns each on only when the delegate
        // supplies a header or a footer.
        if (realView != null && getRefreshLayoutResId() > 0) {
            refreshLayout = realView!!.findViewById<View>(getRefreshLayoutResId()) as RefreshLayout?
            refreshLayout?.setEnableRefresh(false)
            refreshLayout?.setEnableLoadMore(false)
        }

        // onContentViewInflated may wrap or replace the view. Its result is registered as the
        // SUCCESS state view, while realView keeps the original.
        initPageStateManager(onContentViewInflated(realView))

        return if (getPageStateManager().isStateViewEnable) stateView else realView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon!!.`surgeon$dispatch`(
                "31",
                arrayOf(
                    this,
                    outState,
                )
            )
            return
        }
        try {
            // Giving the bundle this class's loader lets custom Parcelable values be unmarshalled
            // with the right loader.
            if (javaClass.classLoader != null) {
                outState.classLoader = javaClass.classLoader
            }
            super.onSaveInstanceState(outState)
        } catch (t: Exception) {
            // Any exception thrown while saving is printed and swallowed, so a failed save leaves
            // the bundle partly filled instead of crashing the host.
            t.printStackTrace()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon!!.`surgeon$dispatch`(
                "32",
                arrayOf(
                    this,
                    savedInstanceState,
                )
            )
            return
        }
        try {
            // Applies the same loader before restoring; a null bundle is passed to super
            // unchanged.
            if (savedInstanceState != null && javaClass.classLoader != null) {
                savedInstanceState.classLoader = javaClass.classLoader
            }
            super.onViewStateRestored(savedInstanceState)
        } catch (t: Exception) {
            // Restore failures are likewise printed and ignored.
            t.printStackTrace()
        }
    }

    override fun onResume() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon!!.`surgeon$dispatch`(
                "26",
                arrayOf(
                    this,
                )
            )
            return
        }
        super.onResume()
        // Visible only when the hint says so and the fragment is not hidden. For example, hint
        // true with isHidden true gives false, and no enter event is sent.
        isFragmentVisible = userVisibleHint && !isHidden
        // At most one enter per resume cycle: isDisplayed blocks a repeat until onPause clears it.
        if (enableUTReport() && isFragmentVisible && !isDisplayed) {
            isDisplayed = true
            doFragmentEnter()
        }
    }

    override fun onPause() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon!!.`surgeon$dispatch`(
                "27",
                arrayOf(
                    this,
                )
            )
            return
        }
        super.onPause()
        // Clearing the flag before the leave event lets the next onResume send enter again.
        isDisplayed = false
        if (enableUTReport()) {
            doFragmentLeave()
        }
    }

    override fun doFragmentEnter() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon!!.`surgeon$dispatch`(
                "55",
                arrayOf(
                    this,
                )
            )
            return
        }
        if (!isLockUt) {
            // Ending first closes any page still open, so enter can repeat without nesting pages.
            // The name is read again each time, so a changed getUtPageName takes effect, and the
            // getUTPageData properties are applied after beginPage.
            utHelper?.endPage()
            utHelper?.setUTPageName(getUtPageName())
            utHelper?.beginPage()
            updateUTPageProperties(getUTPageData())
        }
    }

    override fun doFragmentLeave() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon!!.`surgeon$dispatch`(
                "56",
                arrayOf(
                    this,
                )
            )
            return
        }
        if (!isLockUt) {
            // Leave only ends the current page and does not touch isDisplayed.
            utHelper?.endPage()
        }
    }

    /**
     * Reached from onHiddenChanged and from real hint changes. When tracking is on, showing marks
     * the page displayed and sends enter, and hiding sends leave. Unlike onResume, showing does
     * not check isDisplayed, so enter can fire while already displayed; doFragmentEnter then ends
     * the previous page first.
     */
    open fun onFragmentVisibleChange(isVisibleToUser: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon!!.`surgeon$dispatch`(
                "35",
                arrayOf(
                    this,
                    isVisibleToUser,
                )
            )
            return
        }
        if (enableUTReport()) {
            if (isVisibleToUser) {
                isDisplayed = true
                doFragmentEnter()
            } else {
                doFragmentLeave()
            }
        }
    }

    override fun onDestroy() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon!!.`surgeon$dispatch`(
                "30",
                arrayOf(
                    this,
                )
            )
            return
        }
        super.onDestroy()
        // Both destroy callbacks drop visibility so a later isFragmentVisible call reports false.
        isFragmentVisible = false
    }

    override fun onDestroyView() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon!!.`surgeon$dispatch`(
                "29",
                arrayOf(
                    this,
                )
            )
            return
        }
        super.onDestroyView()
        isFragmentVisible = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon!!.`surgeon$dispatch`(
                "43",
                arrayOf(
                    this,
                    isVisibleToUser,
                )
            )
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        // Reacts only to a real change while the fragment is added. A hint set before attach
        // updates only the framework flag, which onResume reads later through userVisibleHint.
        if (isAdded && isFragmentVisible != isVisibleToUser) {
            isFragmentVisible = isVisibleToUser
            onFragmentVisibleChange(isFragmentVisible)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon!!.`surgeon$dispatch`(
                "42",
                arrayOf(
                    this,
                    hidden,
                )
            )
            return
        }
        // Every hidden change is forwarded, even when the flag already had that value.
        isFragmentVisible = !hidden
        onFragmentVisibleChange(isFragmentVisible)
    }

    /**
     * ut 代理方法
     */
    open fun getUTPageData(): Properties? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "54")) {
            return surgeon!!.`surgeon$dispatch`(
                "54",
                arrayOf(
                    this,
                )
            ) as Properties?
        }
        // By default no extra page properties are added; a subclass can return properties to be
        // merged at each page enter.
        return null
    }

    open fun getLayoutResId(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "21")) {
            return surgeon!!.`surgeon$dispatch`(
                "21",
                arrayOf(
                    this,
                )
            ) as Int
        }
        // The default -1 means no layout to inflate; see onCreateView.
        return -1
    }

    open fun getRefreshLayoutResId(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "22")) {
            return surgeon!!.`surgeon$dispatch`(
                "22",
                arrayOf(
                    this,
                )
            ) as Int
        }
        // The default -1 makes onCreateView skip the refresh-layout lookup, because only positive
        // ids are searched.
        return -1
    }

    /**
     * Called once the content view is ready. The value returned here, which may be a different
     * view or null, becomes the SUCCESS state view.
     */
    protected open fun onContentViewInflated(contentView: View?): View? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "33")) {
            return surgeon!!.`surgeon$dispatch`(
                "33",
                arrayOf(
                    this,
                    contentView,
                )
            ) as View?
        }
        return contentView
    }

    /**
     * Lets a subclass provide the content view instead of inflating getLayoutResId; parent is the
     * state container or the fragment container, and returning null falls back to inflation.
     */
    protected open fun getPreContentView(parent: ViewGroup?): View? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "34")) {
            return surgeon!!.`surgeon$dispatch`(
                "34",
                arrayOf(
                    this,
                    parent,
                )
            ) as View?
        }
        return null
    }

    /**
     * Forwards to the Activity overload with the current host activity, which is null once
     * detached.
     */
    fun hideLoadingDialog() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "73")) {
            surgeon!!.`surgeon$dispatch`(
                "73",
                arrayOf(
                    this,
                )
            )
            return
        }
        hideLoadingDialog(activity)
    }

    fun showLoadingDialog() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "72")) {
            surgeon!!.`surgeon$dispatch`(
                "72",
                arrayOf(
                    this,
                )
            )
            return
        }
        // Shows the delegate's dialog with no title and as cancelable.
        showLoadingDialog(activity, null, true)
    }

    /**
     * Read by showErrorView; returning true hides the refresh button on the failed state view.
     */
    open fun isHideRefreshBtn(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "68")) {
            return surgeon!!.`surgeon$dispatch`(
                "68",
                arrayOf(
                    this,
                )
            ) as Boolean
        }
        return false
    }

    open fun isHideReportBtn(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "67")) {
            return surgeon!!.`surgeon$dispatch`(
                "67",
                arrayOf(
                    this,
                )
            ) as Boolean
        }
        return false
    }

    /**
     * Carries the "sqm" extra from the host activity's intent onto an outgoing intent. For
     * example, a host started with sqm set passes that value to a new intent that has none. A null
     * intent, an intent that already has sqm, or a detached fragment leaves the intent unchanged.
     */
    private fun beforeStartActivity(intent: Intent?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "71")) {
            surgeon!!.`surgeon$dispatch`(
                "71",
                arrayOf(
                    this,
                    intent,
                )
            )
            return
        }
        intent ?: return
        if (intent.hasExtra("sqm")) {
            return
        }

        // 传递sqm
        val hostActivity = this.activity
        if (hostActivity != null && hostActivity.intent.hasExtra("sqm")) {
            intent.putExtra("sqm", hostActivity.intent.getStringExtra("sqm"))
        }
    }

    /**
     * The default false means onCreate creates no tracking helper and the lifecycle callbacks send
     * no enter or leave events.
     */
    open fun enableUTReport(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "53")) {
            return surgeon!!.`surgeon$dispatch`(
                "53",
                arrayOf(
                    this,
                )
            ) as Boolean
        }
        return false
    }

    /**
     * State views come from the delegate registered under the given page name, and only while the
     * host activity exists and is not finishing. Otherwise, or when no delegate is registered for
     * that name, null is returned. This fragment is passed as the view's listener, so its
     * onRefreshClick and onReportClick receive the clicks.
     */
    private fun createStateView(statePageName: String?, parent: ViewGroup, state: State): IStateView? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "39")) {
            return surgeon!!.`surgeon$dispatch`(
                "39",
                arrayOf(
                    this,
                    statePageName,
                    parent,
                    state,
                )
            ) as IStateView?
        }
        return if (activity != null && !activity!!.isFinishing) {
            StateViewManager.instance.getStateViewDelegate(statePageName)?.createStateView(activity!!, parent, state, this)
        } else null
    }

    override fun onRefreshClick(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "40")) {
            return surgeon!!.`surgeon$dispatch`(
                "40",
                arrayOf(
                    this,
                )
            ) as Boolean
        }
        // Returning false by default leaves refresh clicks unhandled at this level.
        return false
    }

    override fun onReportClick(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "41")) {
            return surgeon!!.`surgeon$dispatch`(
                "41",
                arrayOf(
                    this,
                )
            ) as Boolean
        }
        return false
    }

    private fun initPageStateManager(successView: View?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon!!.`surgeon$dispatch`(
                "38",
                arrayOf(
                    this,
                    successView,
                )
            )
            return
        }
        // Wraps the given view, possibly null, in a StateSuccessView so the manager shows it in
        // the SUCCESS state.
        getPageStateManager().setStateProperty(State.SUCCESS, StateSuccessView(successView))
    }

    /**
     * Replaces any existing manager with a new one for the current context and registers lazy
     * creators for the loading, failed, no-network and no-data states. Each creator reads
     * getPageName only when its state view is actually built, so a page name set after this call
     * is still used. Calling this again drops the previous manager together with its registered
     * SUCCESS view.
     */
    open fun initPageStateManager() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon!!.`surgeon$dispatch`(
                "37",
                arrayOf(
                    this,
                )
            )
            return
        }
        setPageStateManager(PageStateManager(context))
        getPageStateManager().setStateProperty(State.LOADING, object : OnCreateStateViewListener {
            // Each anonymous creator has its own hook field, separate from the companion field
            // used by the fragment's methods.
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onCreateStateView(parent: ViewGroup, state: State): IStateView? {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`(
                        "1",
                        arrayOf(
                            this,
                            parent,
                            state,
                        )
                    ) as IStateView?
                }
                // Builds the view for whichever state the manager asks for through the shared
                // createStateView path.
                return createStateView(getPageName(), parent, state)
            }
        })
        getPageStateManager().setStateProperty(State.FAILED, object : OnCreateStateViewListener {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onCreateStateView(parent: ViewGroup, state: State): IStateView? {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`(
                        "1",
                        arrayOf(
                            this,
                            parent,
                            state,
                        )
                    ) as IStateView?
                }
                return createStateView(getPageName(), parent, state)
            }
        })
        getPageStateManager().setStateProperty(State.NO_NETWORK, object : OnCreateStateViewListener {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onCreateStateView(parent: ViewGroup, state: State): IStateView? {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`(
                        "1",
                        arrayOf(
                            this,
                            parent,
                            state,
                        )
                    ) as IStateView?
                }
                return createStateView(getPageName(), parent, state)
            }
        })
        getPageStateManager().setStateProperty(State.NO_DATA, object : OnCreateStateViewListener {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onCreateStateView(parent: ViewGroup, state: State): IStateView? {
                val surgeon = `$surgeonFlag`
                if (InstrumentAPI.support(surgeon, "1")) {
                    return surgeon!!.`surgeon$dispatch`(
                        "1",
                        arrayOf(
                            this,
                            parent,
                            state,
                        )
                    ) as IStateView?
                }
                return createStateView(getPageName(), parent, state)
            }
        })
    }

    /**
     * Switches to FAILED and then configures that state's view. The refresh button is found by id;
     * it is hidden when isHideRefreshBtn is true, otherwise shown, and only when a listener is
     * given is its click routed to that listener's onRefreshClick. Title and error code are pushed
     * last. When the manager has no state view, only the state change happens.
     */
    override fun showErrorView(
        activity: Activity?,
        title: String?,
        errorCode: String?,
        stateViewListener: StateViewManager.IStateViewListener?,
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon!!.`surgeon$dispatch`(
                "63",
                arrayOf(
                    this,
                    activity,
                    title,
                    errorCode,
                    stateViewListener,
                )
            )
            return
        }
        getPageStateManager().setState(State.FAILED)
        val stateView = getPageStateManager().stateView
        if (stateView != null) {
            val errorStateView = stateView.getStateView(State.FAILED)
            // 找到刷新按钮
            val btn = errorStateView?.contentView?.findViewById<View>(R.id.state_view_refresh_btn)
            if (null != btn) {
                if (isHideRefreshBtn()) {
                    btn.visibility = View.GONE
                } else {
                    btn.visibility = View.VISIBLE
                    stateViewListener?.let { listener ->
                        btn.setOnClickListener { showErrorViewRefreshClick(listener, it) }
                    }
                }
            }
            errorStateView?.update(title, errorCode)
        }
    }

    /**
     * Passes no listener, so a visible refresh button gets no new click handler from this call.
     */
    fun showErrorView(activity: Activity?, title: String?, errorCode: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon!!.`surgeon$dispatch`(
                "64",
                arrayOf(
                    this,
                    activity,
                    title,
                    errorCode,
                )
            )
            return
        }
        showErrorView(activity, title, errorCode, null)
    }

    override fun hideErrorView(activity: Activity?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "65")) {
            surgeon!!.`surgeon$dispatch`(
                "65",
                arrayOf(
                    this,
                    activity,
                )
            )
            return
        }
        // Returning to SUCCESS shows the content view again; the activity argument is not used.
        getPageStateManager().setState(State.SUCCESS)
    }

    override fun showLoadingDialog(activity: Activity?, title: String?, cancelable: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "61")) {
            surgeon!!.`surgeon$dispatch`(
                "61",
                arrayOf(
                    this,
                    activity,
                    title,
                    cancelable,
                )
            )
            return
        }
        // Delegated by page name; nothing happens when no delegate is registered for it.
        StateViewManager.instance.getStateViewDelegate(getPageName())?.showLoadingDialog(
            activity,
            title,
            cancelable
        )
    }

    override fun hideLoadingDialog(activity: Activity?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon!!.`surgeon$dispatch`(
                "62",
                arrayOf(
                    this,
                    activity,
                )
            )
            return
        }
        StateViewManager.instance.getStateViewDelegate(getPageName())?.hideLoadingDialog(activity)
    }

    /**
     * onViewCreated calls this. A subclass can override it to supply its own header, or return
     * null to keep refresh disabled.
     */
    open fun createLoadingHeaderView(activity: Activity?): RefreshInternal? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "59")) {
            return surgeon!!.`surgeon$dispatch`(
                "59",
                arrayOf(
                    this,
                    activity,
                )
            ) as RefreshInternal?
        }
        return StateViewManager.instance.getStateViewDelegate(getPageName())
            ?.createLoadingHeaderView(activity)
    }

    /**
     * Same as the header: a null result keeps load-more disabled.
     */
    open fun createLoadingFooterView(activity: Activity?): RefreshInternal? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "60")) {
            return surgeon!!.`surgeon$dispatch`(
                "60",
                arrayOf(
                    this,
                    activity,
                )
            ) as RefreshInternal?
        }
        return StateViewManager.instance.getStateViewDelegate(getPageName())
            ?.createLoadingFooterView(activity)
    }

    /**
     * json data abbucket刷新
     */
    fun updateABBucket(pageNode: Node) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "58")) {
            surgeon!!.`surgeon$dispatch`(
                "58",
                arrayOf(
                    this,
                    pageNode,
                )
            )
            return
        }
        // Only a fragment whose hint says visible forwards the bucket. For example, node data with
        // pabBucket set to "b1" merges properties {ABTrackInfo=b1} through the helper; null data,
        // an empty value or a missing helper sends nothing. This goes straight to the helper, so
        // setFragmentUtLock does not block it.
        if (userVisibleHint) {
            val nodeData = pageNode.data
            if (nodeData != null) {
                val pabBucket = nodeData.getString("pabBucket")
                if (!pabBucket.isNullOrEmpty()) {
                    utHelper?.let {
                        it.updateUTPageProperties(Properties().apply {
                            put("ABTrackInfo", pabBucket)
                        })
                    }
                }
            }
        }
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "69")) {
            surgeon!!.`surgeon$dispatch`(
                "69",
                arrayOf(
                    this,
                    intent,
                    options,
                )
            )
            return
        }
        // Both start methods pass the intent through beforeStartActivity first, so the sqm extra
        // is in place before the framework sees it.
        beforeStartActivity(intent)
        super.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon!!.`surgeon$dispatch`(
                "70",
                arrayOf(
                    this,
                    intent,
                    requestCode,
                    options,
                )
            )
            return
        }
        beforeStartActivity(intent)
        super.startActivityForResult(intent, requestCode, options)
    }


    override fun showToast(msg: String) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon!!.`surgeon$dispatch`(
                "66",
                arrayOf(
                    this,
                    msg,
                )
            )
            return
        }
        // Uses the delegate registered for a null page name, not the one for getPageName.
        StateViewManager.instance.getStateViewDelegate(null)?.showToast(msg)
    }

    // getter and setter
    fun isFragmentVisible(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`(
                "3",
                arrayOf(
                    this,
                )
            ) as Boolean
        }
        return isFragmentVisible
    }

    /**
     * Writes the flag directly without calling onFragmentVisibleChange, so no tracking event is
     * sent.
     */
    fun setFragmentVisible(fragmentVisible: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`(
                "4",
                arrayOf(
                    this,
                    fragmentVisible,
                )
            )
            return
        }
        isFragmentVisible = fragmentVisible
    }

    fun isDisplayed(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf(
                    this,
                )
            ) as Boolean
        }
        return isDisplayed
    }

    /**
     * Setting false lets the next onResume send an enter event again.
     */
    protected fun setDisplayed(displayed: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`(
                "2",
                arrayOf(
                    this,
                    displayed,
                )
            )
            return
        }
        isDisplayed = displayed
    }

    open fun getPageName(): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon!!.`surgeon$dispatch`(
                "7",
                arrayOf(
                    this,
                )
            ) as String?
        }
        return pageName
    }

    open fun setPageName(pageName: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`(
                "8",
                arrayOf(
                    this,
                    pageName,
                )
            )
            return
        }
        this.pageName = pageName
    }

    /**
     * Returns the field set by setUtPageName. onCreate reads it to decide whether tracking exists,
     * and every doFragmentEnter reads it again. It is separate from getUTPageName, which asks the
     * helper.
     */
    open fun getUtPageName(): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            return surgeon!!.`surgeon$dispatch`(
                "9",
                arrayOf(
                    this,
                )
            ) as String?
        }
        return utPageName
    }

    open fun setUtPageName(utPageName: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`(
                "10",
                arrayOf(
                    this,
                    utPageName,
                )
            )
            return
        }
        this.utPageName = utPageName
    }

    fun getRefreshHeader(): RefreshInternal? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            return surgeon!!.`surgeon$dispatch`(
                "11",
                arrayOf(
                    this,
                )
            ) as RefreshInternal?
        }
        return refreshHeader
    }

    fun setRefreshHeader(refreshHeader: RefreshInternal?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`(
                "12",
                arrayOf(
                    this,
                    refreshHeader,
                )
            )
            return
        }
        this.refreshHeader = refreshHeader
    }

    fun getRefreshFooter(): RefreshInternal? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            return surgeon!!.`surgeon$dispatch`(
                "13",
                arrayOf(
                    this,
                )
            ) as RefreshInternal?
        }
        return refreshFooter
    }

    fun setRefreshFooter(refreshFooter: RefreshInternal?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`(
                "14",
                arrayOf(
                    this,
                    refreshFooter,
                )
            )
            return
        }
        this.refreshFooter = refreshFooter
    }

    fun getRealView(): View? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "15")) {
            return surgeon!!.`surgeon$dispatch`(
                "15",
                arrayOf(
                    this,
                )
            ) as View?
        }
        return realView
    }

    fun setRealView(realView: View?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon!!.`surgeon$dispatch`(
                "16",
                arrayOf(
                    this,
                    realView,
                )
            )
            return
        }
        this.realView = realView
    }

    /**
     * Throws UninitializedPropertyAccessException until initPageStateManager or
     * setPageStateManager has stored a manager.
     */
    fun getPageStateManager(): PageStateManager {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "17")) {
            return surgeon!!.`surgeon$dispatch`(
                "17",
                arrayOf(
                    this,
                )
            ) as PageStateManager
        }
        return pageStateManager
            ?: throw UninitializedPropertyAccessException("lateinit property pageStateManager has not been initialized")
    }

    fun setPageStateManager(pageStateManager: PageStateManager) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon!!.`surgeon$dispatch`(
                "18",
                arrayOf(
                    this,
                    pageStateManager,
                )
            )
            return
        }
        this.pageStateManager = pageStateManager
    }

    fun getRefreshLayout(): RefreshLayout? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "19")) {
            return surgeon!!.`surgeon$dispatch`(
                "19",
                arrayOf(
                    this,
                )
            ) as RefreshLayout?
        }
        return refreshLayout
    }

    /**
     * A layout set here after onViewCreated does not get the header or footer attached by that
     * callback.
     */
    fun setRefreshLayout(refreshLayout: RefreshLayout?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon!!.`surgeon$dispatch`(
                "20",
                arrayOf(
                    this,
                    refreshLayout,
                )
            )
            return
        }
        this.refreshLayout = refreshLayout
    }

    fun getUtHelper(): MovieShowUTHelper? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`(
                "5",
                arrayOf(
                    this,
                )
            ) as MovieShowUTHelper?
        }
        return utHelper
    }

    /**
     * Allows a helper to be installed even when onCreate did not create one, which enables the
     * tracking calls below.
     */
    fun setUtHelper(utHelper: MovieShowUTHelper?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`(
                "6",
                arrayOf(
                    this,
                    utHelper,
                )
            )
            return
        }
        this.utHelper = utHelper
    }

    /**
     * The call is only offered to the hook; without one, this base does nothing on a responsive
     * layout change.
     */
    override fun onResponsiveLayout(config: Configuration?, layout: Int, isSmallestWidthChanged: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon!!.`surgeon$dispatch`(
                "36",
                arrayOf(
                    this,
                    config,
                    layout,
                    isSmallestWidthChanged,
                )
            )
        }
    }

    override fun setFragmentUtLock(isLocked: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon!!.`surgeon$dispatch`(
                "57",
                arrayOf(
                    this,
                    isLocked,
                )
            )
            return
        }
        // Affects only doFragmentEnter and doFragmentLeave; direct tracking calls such as
        // updateUTPageProperties still reach the helper.
        isLockUt = isLocked
    }

    /**
     * The final tracking methods below all forward to utHelper. Without a helper they do nothing
     * and return null where a value is expected.
     */
    final override fun getUTPageName(): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "45")) {
            return surgeon!!.`surgeon$dispatch`(
                "45",
                arrayOf(
                    this,
                )
            ) as String?
        }
        return utHelper?.getUTPageName()
    }

    final override fun setUTPageName(utPageName: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "49")) {
            surgeon!!.`surgeon$dispatch`(
                "49",
                arrayOf(
                    this,
                    utPageName,
                )
            )
            return
        }
        utHelper?.setUTPageName(utPageName)
    }

    final override fun getPageSPM(): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "44")) {
            return surgeon!!.`surgeon$dispatch`(
                "44",
                arrayOf(
                    this,
                )
            ) as String?
        }
        return utHelper?.getPageSPM()
    }

    final override fun setUTPageEnable(isEnable: Boolean) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon!!.`surgeon$dispatch`(
                "48",
                arrayOf(
                    this,
                    isEnable,
                )
            )
            return
        }
        utHelper?.setUTPageEnable(isEnable)
    }

    final override fun startExpoTrack(activity: Activity?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon!!.`surgeon$dispatch`(
                "50",
                arrayOf(
                    this,
                    activity,
                )
            )
            return
        }
        utHelper?.startExpoTrack(activity)
    }

    final override fun updateUTPageProperties(properties: Properties?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon!!.`surgeon$dispatch`(
                "52",
                arrayOf(
                    this,
                    properties,
                )
            )
            return
        }
        // doFragmentEnter also calls this with getUTPageData, after beginPage.
        utHelper?.updateUTPageProperties(properties)
    }

    final override fun querySavedPageProperty(key: String?): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "47")) {
            return surgeon!!.`surgeon$dispatch`(
                "47",
                arrayOf(
                    this,
                    key,
                )
            ) as String?
        }
        return utHelper?.querySavedPageProperty(key)
    }

    final override fun onUTButtonClick(controlName: String?, vararg kvs: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon!!.`surgeon$dispatch`(
                "46",
                arrayOf(
                    this,
                    controlName,
                    kvs,
                )
            )
            return
        }
        // The vararg array is spread again so the helper receives the same key and value
        // arguments.
        utHelper?.onUTButtonClick(controlName, *kvs)
    }

    final override fun updateSPM(pageSPM: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon!!.`surgeon$dispatch`(
                "51",
                arrayOf(
                    this,
                    pageSPM,
                )
            )
            return
        }
        utHelper?.updateSPM(pageSPM)
    }

    companion object {

        /**
         * One hook field shared by every instance and by the companion helper, since the instance
         * methods read this companion field.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Click target of the failed view's refresh button. It dispatches with the listener and
         * the view instead of a fragment, and ignores the Boolean that onRefreshClick returns.
         */
        private fun showErrorViewRefreshClick(listener: StateViewManager.IStateViewListener, v: View) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "74")) {
                surgeon!!.`surgeon$dispatch`(
                    "74",
                    arrayOf(
                        listener,
                        v,
                    )
                )
                return
            }
            listener.onRefreshClick()
        }
    }
}
