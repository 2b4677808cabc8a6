/*
 * Base fragment for pages built on the component-list page framework: it wires the parsers, page
 * container, virtual-layout RecyclerView and per-state views, and leaves only the request to
 * subclasses through generateRequestBuilder. A FragmentHelperWrapper created in onCreate carries
 * tracking state; the tracking, page-name and startActivity methods delegate to it, so it must
 * exist before any of them run. onResume and onPause forward to the helper only when
 * isVisibleToUser confirms this fragment is the one shown by its container. Event-bus lifecycle
 * notifications and fireComponentEvent push messages to the on-screen view holders, while
 * firePageEvent goes through the page context's dispatcher.
 */
package com.taobao.movie.android.onearch.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.velnotor.onearch.adapter.parser.component.BasicComponentParser;
import com.velnotor.onearch.adapter.parser.item.BasicItemParser;
import com.velnotor.onearch.adapter.parser.model.BasicModelParser;
import com.velnotor.onearch.adapter.parser.module.BasicModuleParser;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.commonui.wrapper.CommonUiWrapper;
import com.taobao.movie.android.commonui.wrapper.FragmentHelper;
import com.taobao.movie.android.commonui.wrapper.FragmentHelperWrapper;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.onearch.component.footer.SectionFooterDelegateRegistry;
import com.taobao.movie.android.onearch.core.MVPageContainer;
import com.taobao.movie.android.onearch.event.IEventFeature;
import com.taobao.movie.android.onearch.ut.IUTFeature;
import com.taobao.movie.android.onearch.view.MVVirtualLayoutManager;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorKey;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorLogger2;
import com.taobao.movie.android.ut.UtTracker;
import com.taobao.movie.android.widget.SimpleProgressFooter;
import com.youku.arch.v3.adapter.ContentAdapter;
import com.youku.arch.v3.adapter.VBaseHolder;
import com.youku.arch.v3.core.ConfigManager;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.PageContext;
import com.youku.arch.v3.io.RequestBuilder;
import com.youku.arch.v3.page.GenericFragment;
import com.youku.arch.v3.page.RecycleViewSettings;
import com.youku.arch.v3.page.state.State;
import com.youku.kubus.Event;
import com.youku.kubus.Subscribe;
import com.youku.middlewareservice.provider.info.AppInfoProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.AppLogger;

/**
 * Subclasses must supply generateRequestBuilder; a parent fragment that hosts children of this
 * type must also implement IFragmentContainer, or isVisibleToUser throws.
 */
public abstract class BaseFragment extends GenericFragment implements MovieFragmentResponsible, IEventFeature, IUTFeature {
    /**
     * When this static hook is set and support() accepts a method's key, each method forwards the
     * receiver and arguments to it and skips its own body; with the hook unset every body below
     * runs normally.
     */
    private static transient IpChange $ipChange;
    private static final String TAG = "OneArchBaseFragment";
    protected FragmentHelperWrapper fragmentHelperWrapper;
    protected SimpleProgressFooter refreshFooter;

    /**
     * Simple class name of the concrete subclass, used only to tag the lifecycle log lines.
     */
    private String name = getClass().getSimpleName();
    /**
     * Returned as-is by getTrackInfo, so entries callers put into it stay on this fragment.
     */
    private final HashMap<String, String> trackInfo = new HashMap<>();

    /**
     * The hook is called from the constructor, so an override runs before the subclass's own field
     * initializers and must not depend on them.
     */
    public BaseFragment() {
        initSectionFooterDelegate();
    }

    /**
     * The helper is built before the two tracking calls because setUTPageEnable and setUTPageName
     * dereference it without a null check.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30399")){
            ipChange.ipc$dispatch("30399",new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        fragmentHelperWrapper = new FragmentHelper(this);
        setUTPageEnable(true);
        // getPageName comes from the superclass; its result becomes the tracking page name for
        // this fragment.
        setUTPageName(getPageName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30406")){
            ipChange.ipc$dispatch("30406",new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The footer is looked up in the real view after super.onViewCreated, so it stays null
        // until the view exists and is not refreshed if the layout lacks that id.
        refreshFooter = (SimpleProgressFooter) getRealView().findViewById(R.id.one_arch_footer);
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30403")){
            ipChange.ipc$dispatch("30403",new Object[]{this});
            return;
        }
        // The log line records both visibility checks and the instance, to tell apart fragments of
        // the same class.
        AppLogger.log(TAG, name + " onResume ;visible2user" + isVisibleToUser() + "," + isVisible() +"," +this);
        super.onResume();
        // A hidden parent suppresses the helper resume even if this child is otherwise the visible
        // one, so tracking is not resumed behind a hidden container.
        if (getParentFragment() != null && getParentFragment().isHidden()) {
            return;
        }
        // Example: in a container showing child B, child A resumes with the activity but
        // isVisibleToUser is false for A, so only B's helper receives onResume with the current
        // properties.
        if (!isHidden() && isVisibleToUser()) {
            fragmentHelperWrapper.onResume(getProperties());
        }
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30402")){
            ipChange.ipc$dispatch("30402",new Object[]{this});
            return;
        }
        super.onPause();
        // Mirrors onResume exactly, so the helper sees paired resume and pause calls only for the
        // fragment that is actually shown.
        if (getParentFragment() != null && getParentFragment().isHidden()) {
            return;
        }
        if (!isHidden() && isVisibleToUser()) {
            fragmentHelperWrapper.onPause();
        }
    }

    @Override
    protected void initConfigManager() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30387")){
            ipChange.ipc$dispatch("30387",new Object[]{this});
            return;
        }
        // Each parser config index receives one basic parser inserted at position 0, ahead of any
        // parser already there: model at 0, module at 1, component at 2 and item at 3.
        ConfigManager configManager = new ConfigManager();
        configManager.getParserConfig(0).addParser(0, new BasicModelParser());
        configManager.getParserConfig(1).addParser(0, new BasicModuleParser());
        configManager.getParserConfig(2).addParser(0, new BasicComponentParser());
        configManager.getParserConfig(3).addParser(0, new BasicItemParser());
        // Replaces whatever config manager the superclass would otherwise use.
        this.setConfigManager(configManager);
    }

    /**
     * The fragment counts as visible when it is not hidden and is the visible fragment
     * of its parent fragment or of its activity.
     */
    private boolean isVisibleToUser() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30392")){
            return (boolean)ipChange.ipc$dispatch("30392",new Object[]{this});
        }
        // Hidden always wins, before any parent or activity checks.
        if (isHidden()) {
            return false;
        }
        // With a parent, the check recurses upward: every ancestor must be visible and each must
        // report this fragment as its visible child.
        if (getParentFragment() != null) {
            // A parent that is not a BaseFragment cannot be asked, so the child is treated as not
            // visible.
            if (!(getParentFragment() instanceof BaseFragment)) {
                return false;
            }
            BaseFragment baseFragment = (BaseFragment) getParentFragment();
            // A BaseFragment parent that does not implement the container interface is a setup
            // error and fails loudly rather than guessing.
            if (!(baseFragment instanceof IFragmentContainer)) {
                throw new IllegalArgumentException("The fragment has sub fragment must implement IFragmentContainer");
            }

            return baseFragment.isVisibleToUser()
                    && this.equals(((IFragmentContainer) baseFragment).getVisibleFragment());
        } else if (getActivity() instanceof IFragmentContainer) {
            return this.equals(((IFragmentContainer) getActivity()).getVisibleFragment());
        }
        // No parent and no container activity, for example a single fragment hosted directly in an
        // activity, counts as visible.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30378")){
            return (int)ipChange.ipc$dispatch("30378",new Object[]{this});
        }
        return R.layout.one_arch_fragment_layout;
    }

    @Override
    protected int getRecyclerViewResId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30381")){
            return (int)ipChange.ipc$dispatch("30381",new Object[]{this});
        }
        return R.id.one_arch_recyclerView;
    }

    @Override
    protected int getRefreshLayoutResId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30383")){
            return (int)ipChange.ipc$dispatch("30383",new Object[]{this});
        }
        return R.id.one_arch_refresh_layout;
    }

    /**
     * Uses the framework's own page container subclass with a refresh threshold of 4 items; the
     * exact triggering rule lives inside MVPageContainer.
     */
    @NonNull
    @Override
    protected MVPageContainer<ModelValue> initPageContainer(PageContext pageContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30388")){
            return (MVPageContainer<ModelValue>)ipChange.ipc$dispatch("30388",new Object[]{this, pageContext});
        }
        MVPageContainer<ModelValue> mvPageContainer = new MVPageContainer<>(pageContext);
        mvPageContainer.setRefreshThreshold(4);
        return mvPageContainer;
    }

    @Override
    public void initRecycleViewSettings() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30390")){
            ipChange.ipc$dispatch("30390",new Object[]{this});
            return;
        }
        // The layout manager is stored in the settings first because the adapter is built from the
        // settings' layout manager, then config applies both to the RecyclerView.
        RecyclerView recyclerView = getRecyclerView();
        RecycleViewSettings recycleViewSettings = getRecycleViewSettings();
        VirtualLayoutManager layoutManager = this.genericLayoutManager(requireContext());
        recycleViewSettings.setLayoutManager(layoutManager);
        ContentAdapter adapter = new ContentAdapter(recycleViewSettings.getLayoutManager(), true);
        recycleViewSettings.setAdapter(adapter);
        recycleViewSettings.config(recyclerView);
        // Setting the item animator to null turns off RecyclerView change and move animations, so
        // updated items redraw without crossfades.
        recyclerView.setItemAnimator(null);

        // Subclass hook, called last so it sees the fully configured RecyclerView; the default
        // does nothing.
        addRecyclerViewFeature(recyclerView);
    }

    @Nullable
    @Override
    protected RequestBuilder createRequestBuilder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30373")){
            return (RequestBuilder)ipChange.ipc$dispatch("30373",new Object[]{this});
        }
        return generateRequestBuilder();
    }

    protected SimpleProgressFooter getRefreshFooter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30382")){
            return (SimpleProgressFooter)ipChange.ipc$dispatch("30382",new Object[]{this});
        }
        return refreshFooter;
    }

    protected void addRecyclerViewFeature(RecyclerView recyclerView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30372")){
            ipChange.ipc$dispatch("30372",new Object[]{this, recyclerView});
            return;
        }
    }

    /**
     * Overridable factory used by initRecycleViewSettings; prefetch is enabled and 5 items are
     * requested for initial prefetch when this list is nested in another scrolling RecyclerView.
     */
    protected VirtualLayoutManager genericLayoutManager(@NonNull Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30377")){
            return (VirtualLayoutManager)ipChange.ipc$dispatch("30377",new Object[]{this, context});
        }
        MVVirtualLayoutManager virtualLayoutManager = new MVVirtualLayoutManager(context);
        virtualLayoutManager.setItemPrefetchEnabled(true);
        virtualLayoutManager.setInitialPrefetchItemCount(5);
        return virtualLayoutManager;
    }

    protected abstract RequestBuilder generateRequestBuilder();

    /**
     * Global events are accepted but ignored here; subclasses override to handle them.
     */
    @Override
    public void fireGlobalEvent(@NonNull String eventType, @Nullable Map<String, Object> data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30375")){
            ipChange.ipc$dispatch("30375",new Object[]{this, eventType, data});
            return;
        }
    }

    /**
     * Only holders currently laid out receive the message, because
     * findViewHolderForAdapterPosition returns null for positions without a holder; with 30 items
     * and 6 on screen, only those 6 get onMessage.
     */
    @Override
    public void fireComponentEvent(@NonNull String eventType, @Nullable Map<String, Object> data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30374")){
            ipChange.ipc$dispatch("30374",new Object[]{this, eventType, data});
            return;
        }
        // A RecyclerView without an adapter yet, for example before settings are applied, makes
        // this a no-op.
        if (getRecyclerView().getAdapter() != null) {
            for (int i = 0; i < getRecyclerView().getAdapter().getItemCount(); i++) {
                try {
                    RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(i);
                    if (holder instanceof VBaseHolder) {
                        ((VBaseHolder) holder).onMessage(eventType, data);
                    }
                } catch (Exception e) {
                    // In debuggable builds a failing holder stops the loop with a
                    // RuntimeException; in release builds it is skipped and the remaining
                    // positions still get the event.
                    if (AppInfoProvider.isDebuggable()) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    @Override
    public void firePageEvent(@NonNull String eventType, @Nullable Map<String, Object> data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30376")){
            ipChange.ipc$dispatch("30376",new Object[]{this, eventType, data});
            return;
        }
        // Page events bypass the view holders and go through the page context's event dispatcher,
        // so listeners registered there receive them whether or not any item is on screen.
        getPageContext().getEventDispatcher().dispatchEvent(eventType, data);
    }

    /**
     * Default properties passed to the helper on resume are null; subclasses override to attach
     * page properties.
     */
    public Properties getProperties() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30380")){
            return (Properties)ipChange.ipc$dispatch("30380",new Object[]{this});
        }
        return null;
    }

    @Override
    public void initPageStateManager() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30389")){
            ipChange.ipc$dispatch("30389",new Object[]{this});
            return;
        }
        // The superclass sets up pageStateManager first; the four factories below then replace its
        // views for loading, failure, no network and no data.
        super.initPageStateManager();
        pageStateManager.setStateProperty(State.LOADING, (container, newState) -> {
            IpChange ipc$dispatch = $ipChange;
            if(AndroidInstantRuntime.support(ipc$dispatch, "30393")){
                return (View) ipc$dispatch.ipc$dispatch("30393", new Object[]{this, container, newState});
            }
            // Every state factory returns null when the fragment is detached from its activity,
            // since inflation and resources need that context.
            if (getActivity() != null) {
                // Inflated against the root view for correct layout params but not attached; the
                // state manager decides where the returned view goes.
                View loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.common_fragment_layout_loading, (ViewGroup) getRootView(), false);
                ImageView imageView = loadingView.findViewById(R.id.statemanager_loading);
                // The drawable is started right after being set so the loading indicator animates
                // as soon as the view is shown; a missing drawable leaves the image empty.
                AnimationDrawable drawable = (AnimationDrawable) ContextCompat.getDrawable(requireActivity(), R.drawable.statemanager_loading);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                    drawable.start();
                }
                return loadingView;
            } else {
                return null;
            }
        });
        // Failure view: remote error image, generic exception text, and a refresh button that
        // reloads the page container.
        pageStateManager.setStateProperty(State.FAILED, (container, newState) -> {
            IpChange ipc$dispatch = $ipChange;
            if(AndroidInstantRuntime.support(ipc$dispatch, "30394")){
                return (View) ipc$dispatch.ipc$dispatch("30394", new Object[]{this, container, newState});
            }
            if (getActivity() != null) {
                View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_fragment_layout_state_error, (ViewGroup) getRootView(), false);
                MoImageView moImageView = errorView.findViewById(R.id.statemanager_img);
                moImageView.setUrl("https://cdn.example/images/state_error-540-540.png");
                TextView tvError = errorView.findViewById(R.id.statemanager_hint);
                tvError.setText(R.string.commonui_exception);
                tvError.setVisibility(View.VISIBLE);
                View refreshButton = errorView.findViewById(R.id.refresh_button);
                refreshButton.setOnClickListener(v -> {
                    IpChange ipc$dispatch1 = $ipChange;
                    if (AndroidInstantRuntime.support(ipc$dispatch1, "30397")) {
                        ipc$dispatch1.ipc$dispatch("30397", new Object[]{this, v});
                        return;
                    }
                    // Reload goes through getPageContainer at click time, so it uses whatever
                    // container the page holds then.
                    getPageContainer().reload();
                });
                return errorView;
            } else {
                return null;
            }
        });
        // No-network view shows two hint lines and the same reload behaviour as the failure view.
        pageStateManager.setStateProperty(State.NO_NETWORK, (container, newState) -> {
            IpChange ipc$dispatch = $ipChange;
            if(AndroidInstantRuntime.support(ipc$dispatch, "30395")){
                return (View) ipc$dispatch.ipc$dispatch("30395", new Object[]{this, container, newState});
            }
            if (getActivity() != null) {
                View newtWorkView = LayoutInflater.from(getActivity()).inflate(R.layout.common_fragment_layout_state_no_network, (ViewGroup) getRootView(), false);
                TextView tvHint = newtWorkView.findViewById(R.id.statemanager_hint);
                tvHint.setText(R.string.movie_network_error);
                tvHint.setVisibility(View.VISIBLE);
                TextView tvSubHint = newtWorkView.findViewById(R.id.statemanager_subhint);
                tvSubHint.setText(R.string.commonui_data_empty);
                tvSubHint.setVisibility(View.VISIBLE);
                View refreshButton = newtWorkView.findViewById(R.id.refresh_button);
                refreshButton.setOnClickListener(v -> {
                    IpChange ipc$dispatch1 = $ipChange;
                    if (AndroidInstantRuntime.support(ipc$dispatch1, "30398")) {
                        ipc$dispatch1.ipc$dispatch("30398", new Object[]{this, v});
                        return;
                    }
                    getPageContainer().reload();
                });
                return newtWorkView;
            } else {
                return null;
            }
        });
        // No-data view has no retry button; it only shows an image and the empty-page text.
        pageStateManager.setStateProperty(State.NO_DATA, (container, newState) -> {
            IpChange ipc$dispatch = $ipChange;
            if(AndroidInstantRuntime.support(ipc$dispatch, "30396")){
                return (View) ipc$dispatch.ipc$dispatch("30396", new Object[]{this, container, newState});
            }
            if (getActivity() != null) {
                View noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.common_fragment_layout_state_no_data, (ViewGroup) getRootView(), false);

                MoImageView moImageView = noDataView.findViewById(R.id.statemanager_loading);
                moImageView.setUrl("http://cdn.example/images/no_data-540-540.png");
                TextView tvNoData = noDataView.findViewById(R.id.statemanager_hint);
                tvNoData.setText(R.string.page_empty_text);
                return noDataView;
            } else {
                return null;
            }

        });
    }

    /**
     * Each subscribed lifecycle notification is forwarded unchanged as a component event, keeping
     * the bus event type as the message type for the view holders.
     */
    @Subscribe(eventType = {
            "EventBus://fragment/notification/on_fragment_resume",
            "EventBus://fragment/notification/on_fragment_pause",
            "EventBus://fragment/notification/on_fragment_start",
            "EventBus://fragment/notification/on_fragment_stop",
            "EventBus://fragment/notification/on_fragment_destroy",
            "EventBus://fragment/notification/on_fragment_hidden_changed",
            "EventBus://fragment/notification/on_fragment_user_visible_hint"
    })
    public void onFragmentLifecycle(@NonNull Event event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30401")){
            ipChange.ipc$dispatch("30401",new Object[]{this, event});
            return;
        }
        // Non-map or null event data is replaced by an empty map, so holders always receive a
        // non-null map from this path.
        Map map = event.data instanceof Map ? (Map) event.data : new HashMap<>();
        fireComponentEvent(event.type, map);
    }

    /**
     * Runs from the constructor; the default registers nothing, while onDestroy always removes
     * this page's registry entry.
     */
    protected void initSectionFooterDelegate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30391")){
            ipChange.ipc$dispatch("30391",new Object[]{this});
            return;
        }
    }

    @Override
    public HashMap<String, String> getTrackInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30384")){
            return (HashMap<String, String>)ipChange.ipc$dispatch("30384",new Object[]{this});
        }
        return trackInfo;
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30400")){
            ipChange.ipc$dispatch("30400",new Object[]{this});
            return;
        }
        AppLogger.log(TAG, name + " onDestroy ");
        // The registry entry is keyed by the page context's string form and removed before
        // super.onDestroy, while the page context is still available.
        SectionFooterDelegateRegistry.getInstance().remove(getPageContext().toString());
        super.onDestroy();
        // Guarded because onDestroy can run for an instance whose onCreate returned through the
        // hook without building the helper.
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.onDestroy();
        }
    }

    // Failures while saving state are reported instead of being rethrown.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30404")){
            ipChange.ipc$dispatch("30404",new Object[]{this, outState});
            return;
        }
        AppLogger.log(TAG, name + " onSaveInstanceState ");
        try {
            if (outState != null && getClass().getClassLoader() != null) {
                outState.setClassLoader(getClass().getClassLoader());
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            // The report carries the exception message, the superclass name and the method, once
            // to the monitor logger and once as a tracking custom event.
            MonitorLogger2.report(MonitorKey.SAVE_STATE_ERROR, "ErrorMsg:" + e.getMessage() + "---SuperInfo:" + getClass().getSuperclass().getName() + "---Method: onSaveInstanceState");
            UtTracker.getInstance().customEvent().eventName("SaveStateError").properties("ErrorMsg", e.getMessage(), "SuperInfo", getClass().getSuperclass().getName(), "Method", "onSaveInstanceState").send();
        }
    }

    /**
     * Same loader setup and reporting as onSaveInstanceState, applied to the bundle being restored
     * into the view hierarchy.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30407")){
            ipChange.ipc$dispatch("30407",new Object[]{this, savedInstanceState});
            return;
        }
        try {
            if (savedInstanceState != null && getClass().getClassLoader() != null) {
                savedInstanceState.setClassLoader(getClass().getClassLoader());
            }
            super.onViewStateRestored(savedInstanceState);
        } catch (Exception e) {
            MonitorLogger2.report(MonitorKey.SAVE_STATE_ERROR, "ErrorMsg:" + e.getMessage() + "---SuperInfo:" + getClass().getSuperclass().getName() + "---Method: onViewStateRestored");
            UtTracker.getInstance().customEvent().eventName("SaveStateError").properties("ErrorMsg", e.getMessage(), "SuperInfo", getClass().getSuperclass().getName(), "Method", "onViewStateRestored").send();
        }
    }

    /**
     * Requires onCreate to have created the helper; the page name is stored on the helper, not on
     * this fragment.
     */
    @Override
    public void setUTPageName(String pageName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30409")){
            ipChange.ipc$dispatch("30409",new Object[]{this, pageName});
            return;
        }
        fragmentHelperWrapper.setUTPageName(pageName);
    }

    @Override
    public String getUTPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30385")){
            return (String)ipChange.ipc$dispatch("30385",new Object[]{this});
        }
        return fragmentHelperWrapper.getUTPageName();
    }

    @Override
    public void setUTPageEnable(boolean enable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30408")){
            ipChange.ipc$dispatch("30408",new Object[]{this, enable});
            return;
        }
        fragmentHelperWrapper.setUTPageEnable(enable);
    }

    /**
     * Final so subclasses cannot bypass the helper; calls before onCreate are silently dropped.
     */
    @Override
    public final void updateUTPageProperties(Properties properties) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30416")){
            ipChange.ipc$dispatch("30416",new Object[]{this, properties});
            return;
        }
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.updateUTPageProperties(properties);
        }
    }

    /**
     * Calls before the helper exists are dropped rather than queued.
     */
    @Override
    public void onUTButtonClick(String controlName, String... keyAndValue) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30405")){
            ipChange.ipc$dispatch("30405",new Object[]{this, controlName, keyAndValue});
            return;
        }
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.onUTButtonClick(controlName, keyAndValue);
        }
    }

    /**
     * The default only offers the call to the hook; page-view statistics are not updated here.
     */
    @Override
    public void updatePvStatics() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30414")){
            ipChange.ipc$dispatch("30414",new Object[]{this});
        }
    }

    /**
     * SPM values are kept by the helper; this and getPageSPM both need onCreate to have run.
     */
    @Override
    public void updateSPM(String spmCD) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30415")){
            ipChange.ipc$dispatch("30415",new Object[]{this, spmCD});
            return;
        }
        fragmentHelperWrapper.updateSPM(spmCD);
    }

    @Override
    public String getPageSPM() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30379")){
            return (String)ipChange.ipc$dispatch("30379",new Object[]{this});
        }
        return fragmentHelperWrapper.getPageSPM();
    }

    @Override
    public CommonUiWrapper.SpmInfo getVideoSpmWrapper() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30386")){
            return (CommonUiWrapper.SpmInfo)ipChange.ipc$dispatch("30386",new Object[]{this});
        }
        return fragmentHelperWrapper.getVideoSpmWrapper();
    }

    /**
     * Each startActivity overload lets the helper adjust the intent before it is launched, so
     * tracking data travels with it; without a helper the intent is sent unchanged.
     */
    @Override
    public void startActivity(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30410")){
            ipChange.ipc$dispatch("30410",new Object[]{this, intent});
            return;
        }
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.beforeStartActivity(intent);
        }
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30411")){
            ipChange.ipc$dispatch("30411",new Object[]{this, intent, options});
            return;
        }
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.beforeStartActivity(intent);
        }
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30412")){
            ipChange.ipc$dispatch("30412",new Object[]{this, intent, requestCode});
            return;
        }
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.beforeStartActivity(intent);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"30413")){
            ipChange.ipc$dispatch("30413",new Object[]{this, intent, requestCode, options});
            return;
        }
        if (fragmentHelperWrapper != null) {
            fragmentHelperWrapper.beforeStartActivity(intent);
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
