/*
 * Holds the state of one monitored page. Its identity is a session string plus name, tag, URI,
 * source and extra text. It keeps weak links to the activity, fragment, window and view, so the
 * page does not keep them alive. It also keeps start and display timestamps, lifecycle and render
 * counters, per-stage and per-event tallies, and a small cache of back calculators keyed by view.
 * Callers fill it through the setters and increment methods, then read it back through the
 * getters. getWindow2 resolves the window from whichever host is still reachable and remembers the
 * result. The stage, render and lifecycle interfaces are served by the injected processor and
 * callback objects, which must be set before they are asked for.
 */
package com.taobao.monitor.impl.processor.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taobao.monitor.impl.data.ViewUtils;
import com.taobao.monitor.procedure.IPage;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class Page implements IPage {
    /**
     * Fixed once at construction as the decimal text of System.nanoTime(), and returned unchanged
     * by getPageSession.
     */
    private final String session = String.valueOf(System.nanoTime());

    /**
     * These four references are weak, so their getters start returning null once the referent is
     * garbage-collected; callers must treat every one as possibly absent.
     */
    private WeakReference<Activity> activity;
    private WeakReference<Fragment> fragment;
    private WeakReference<Window> window;
    private WeakReference<View> view;
    private IPage parentPage;

    private String pageName = null;
    private String pageTag = null;
    private String pageUri;
    private String pageSource;
    private String pageExtra = null;

    /**
     * -1 marks a timestamp that has not been set yet; the setters overwrite it and nothing resets
     * it.
     */
    private final AtomicLong startTime = new AtomicLong(-1);
    private final AtomicLong displayTime = new AtomicLong(-1);

    private final AtomicInteger resumeCount = new AtomicInteger(0);
    private final AtomicInteger pauseCount = new AtomicInteger(0);
    private final AtomicInteger renderCount = new AtomicInteger(0);
    private final AtomicInteger onCreateCount = new AtomicInteger(0);
    private final AtomicInteger errorCount = new AtomicInteger(0);

    /**
     * ConcurrentHashMap rejects null keys and values; countStage and countEvent keep null out by
     * returning early on empty ids.
     */
    private final Map<String, Integer> stageCounts = new ConcurrentHashMap<>();
    private final Map<String, Integer> eventCounts = new ConcurrentHashMap<>();

    private PageRenderStandard renderStandard;
    private PageLifecycleCallback lifecycleCallback;
    private BasePageProcessor processor;

    private WeakReference<View> trackedView;

    /**
     * Holds at most 20 entries and evicts the least recently used one beyond that. Each put wraps
     * the view in a new WeakReference, and WeakReference compares by identity, so registering the
     * same view twice creates two entries.
     */
    private final LruCache<WeakReference<View>, IFspBackCalculator> fspBackCalculators = new LruCache<>(20);
    private boolean active;

    private long accumulatedTime; // 累计用时
    public void incrementRenderCount() {
        this.renderCount.incrementAndGet();
    }

    public boolean hasActivity() {
        return activity != null && activity.get() != null;
    }

    public boolean hasFragment() {
        return fragment != null && fragment.get() != null;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime.set(displayTime);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);
    }

    public void setPageTag(String tag) {
        this.pageTag = tag;
    }

    public void setPageSource(String source) {
        this.pageSource = source;
    }

    /**
     * Tallies occurrences per id. The first "a" stores 0+1=1 and the next stores 2. Null or empty
     * ids are ignored.
     */
    public void countEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        Integer integer = eventCounts.get(eventId);
        if (integer == null) {
            integer = 0;
        }
        eventCounts.put(eventId, integer + 1);
    }

    public void setPageUri(String pageUri) {
        this.pageUri = pageUri;
    }

    public void setLifecycleCallback(@NonNull PageLifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    /**
     * Same tally as countEvent but into stageCounts; the parameter is a stage name despite its
     * label.
     */
    public void countStage(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        Integer integer = stageCounts.get(eventId);
        if (integer == null) {
            integer = 0;
        }
        stageCounts.put(eventId, integer + 1);
    }

    public void setTrackedView(WeakReference<View> trackedView) {
        this.trackedView = trackedView;
    }

    public void setStartTime(long startTime) {
        this.startTime.set(startTime);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setRenderStandard(PageRenderStandard renderStandard) {
        this.renderStandard = renderStandard;
    }

    /**
     * A null view is ignored, so an earlier view stays stored; a stored view takes priority over
     * the window in getView.
     */
    public void setView(View view) {
        if (view == null) {
            return;
        }

        this.view = new WeakReference<>(view);
    }

    public void setPageExtra(String pageExtra) {
        this.pageExtra = pageExtra;
    }

    /**
     * A null window is ignored. getWindow2 also calls this to remember a window it found through
     * another host.
     */
    public void setWindow(Window window) {
        if (window == null) {
            return;
        }

        this.window = new WeakReference<>(window);
    }

    public void setParentPage(IPage parentPage) {
        this.parentPage = parentPage;
    }

    public void setProcessor(@NonNull BasePageProcessor processor) {
        this.processor = processor;
    }

    @Nullable
    public Activity getActivity() {
        if (activity != null) {
            return activity.get();
        }
        return null;
    }

    public int getOnCreateCount() {
        return onCreateCount.get();
    }

    public long getDisplayTime() {
        return displayTime.get();
    }

    @Nullable
    public Fragment getFragment() {
        if (fragment != null) {
            return fragment.get();
        }
        return null;
    }

    public int getResumeCount() {
        return resumeCount.get();
    }

    public int getPauseCount() {
        return pauseCount.get();
    }

    public int getErrorCount() {
        return errorCount.get();
    }

    /**
     * Returns the processor unguarded, so the NonNull promise holds only after setProcessor; the
     * same applies to the render standard and lifecycle callback getters below.
     */
    @NonNull
    @Override
    public PageBeginStandard getPageBeginStandard() {
        return processor;
    }

    @NonNull
    @Override
    public PageDataSetter getPageDataSetter() {
        return processor;
    }

    @NonNull
    @Override
    public PageLifecycleCallback getPageLifecycleCallback() {
        return lifecycleCallback;
    }

    @Nullable
    @Override
    public String getPageName() {
        return pageName;
    }

    @NonNull
    @Override
    public PageRenderStandard getPageRenderStandard() {
        return renderStandard;
    }

    @NonNull
    @Override
    public String getPageSession() {
        return session;
    }

    /**
     * Walks a copy of the cache from least to most recently used entry. It skips cleared
     * references and returns the first calculator whose view covers more than 70% of the screen
     * area, or null if none does.
     */
    public IFspBackCalculator findFspBackCalculator() {
        Map<WeakReference<View>, IPage.IFspBackCalculator> snapshot = fspBackCalculators.snapshot();
        IFspBackCalculator iFspBackCalculator = null;
        for (Map.Entry<WeakReference<View>, IFspBackCalculator> entry : snapshot.entrySet()) {
            WeakReference<View> viewWeakReference = entry.getKey();
            if (viewWeakReference == null) {
                continue;
            }
            View view = viewWeakReference.get();
            if (view == null) {
                continue;
            }
            // Screen size comes from ViewUtils static fields; if their product is 0, the float
            // division gives Infinity for any non-empty view (so it matches) and NaN for an empty
            // one (so it does not).
            int screenArea = ViewUtils.screenHeight * ViewUtils.screenWidth;
            int width = view.getRight() - view.getLeft();
            // Example: on a 1080x2340 screen (2,527,200 px) a 1080x1700 view covers 1,836,000 px,
            // a ratio of about 0.73, so it matches; a 1080x1500 view gives about 0.64 and is
            // passed over.
            boolean satisfy = (float) ((view.getBottom() - view.getTop()) * width) / screenArea > 0.7f;
            // 满足hittest
            if (satisfy) {
                iFspBackCalculator = entry.getValue();
                break;
            }
        }
        return iFspBackCalculator;
    }

    @Nullable
    public String getPageTag() {
        return pageTag;
    }

    public String getPageSource() {
        return pageSource;
    }

    public Map<String, Integer> getEventCounts() {
        return eventCounts;
    }

    public String getPageUri() {
        return pageUri;
    }

    public Map<String, Integer> getStageCounts() {
        return stageCounts;
    }

    public WeakReference<View> getTrackedView() {
        return trackedView;
    }

    public long getStartTime() {
        return startTime.get();
    }

    /**
     * Once a view has been set, the window is not consulted even if that view was collected; in
     * that case this returns null.
     */
    @Nullable
    public View getView() {
        if (view != null) {
            return view.get();
        } else if (window != null) {
            Window windowActual = window.get();
            if (windowActual != null) {
                return windowActual.getDecorView();
            }
        }
        return null;
    }

    @Nullable
    public String getPageExtra() {
        return pageExtra;
    }

    public IPage getParentPage() {
        return parentPage;
    }

    public int getRenderCount() {
        return renderCount.get();
    }

    @Override
    public void setFspBackCalculator(@NonNull View view, @NonNull IPage.IFspBackCalculator backCalculator) {
        fspBackCalculators.put(new WeakReference<>(view), backCalculator);
    }

    public long getAccumulatedTime() {
        return accumulatedTime;
    }

    /**
     * Tries, in order, the stored window, the activity's window, the fragment's host activity
     * window, and finally the window of the view's context when that context is an Activity. Each
     * fallback hit is stored through setWindow so later calls return at the first step. It returns
     * null when every source is gone.
     */
    public Window getWindow2() {
        if (window != null) {
            Window actualWindow = window.get();
            if (actualWindow != null) {
                return actualWindow;
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            Window activityWindow = activity.getWindow();
            if (activityWindow != null) {
                setWindow(activityWindow);
                return activityWindow;
            }
        }
        Fragment fragment = getFragment();
        if (fragment != null) {
            Activity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
                Window fragmentWindow = fragmentActivity.getWindow();
                if (fragmentWindow != null) {
                    setWindow(fragmentWindow);
                    return fragmentWindow;
                }
            }
        }
        // Reached only when the window reference is absent or cleared, so getView can yield only
        // the directly stored view here, never a decor view.
        View view = getView();
        if (view != null) {
            Context context = view.getContext();
            if (context instanceof Activity) {
                Window windowInView = ((Activity) context).getWindow();
                if (windowInView != null) {
                    setWindow(windowInView);
                    return windowInView;
                }

            }
        }
        return null;
    }

    /**
     * Plain read-add-write on a long, unlike the atomic counters, so it adds the given amount,
     * which may be negative.
     */
    public void addAccumulatedTime(long time) {
        accumulatedTime += time;
    }

    public void incrementOnCreateCount() {
        onCreateCount.incrementAndGet();
    }

    public void incrementResumeCount() {
        resumeCount.incrementAndGet();
    }

    /**
     * Adds an arbitrary amount rather than one; a negative value lowers the pause count.
     */
    public void addPauseCount(int pauseCount) {
        this.pauseCount.addAndGet(pauseCount);
    }

    public void incrementErrorCount() {
        errorCount.incrementAndGet();
    }
}
