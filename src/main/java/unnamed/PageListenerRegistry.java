/*
 * Keeps per-page lifecycle listeners for frame-rate monitoring. onActivityCreated attaches an
 * FpsTracker and an FpsListener to an activity's page, and the notify methods forward events to
 * them through one shared map. Start and stop events for a child page go to the listeners stored
 * under its parent. Destroy uses the page itself as the key, stops and releases its listeners, and
 * drops the entry.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.taobao.monitor.impl.data.fps.FpsTracker;
import com.taobao.monitor.impl.data.fps.FrameMetricsCollector;
import com.taobao.monitor.impl.data.windowevent.WindowEventDispatcher;
import com.taobao.monitor.procedure.IPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面监听器注册管理
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PageListenerRegistry {

    private static final PageListenerRegistry INSTANCE = new PageListenerRegistry();
    /**
     * Keyed by the page passed to onActivityCreated; an entry stays until notifyPageDestroy is
     * called with that same page.
     */
    private final Map<IPage, List<PageLifecycleListener>> listenersByPage = new HashMap<>();

    public static PageListenerRegistry getInstance() {
        return INSTANCE;
    }

    private void addListener(@NonNull IPage host, @NonNull PageLifecycleListener listener) {
        // Creates the list on first use; a repeated call for the same page appends more listeners
        // instead of replacing them.
        if (!listenersByPage.containsKey(host)) {
            listenersByPage.put(host, new ArrayList<PageLifecycleListener>());
        }
        listenersByPage.get(host).add(listener);
    }

    public void onActivityCreated(@NonNull Activity context, WindowEventDispatcher activityManager, IPage page) {
        // 监听 FPS
        if ((ApmSwitches.fpsEnabled || ApmSwitches.frameMetricsEnabled) && ApmSwitches.pageFpsEnabled
                && page instanceof PageInfo2) {
            FrameMetricsCollector fpsManager = null;
            // Below API 24 (N) fpsManager stays null, and both listeners receive null for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fpsManager = new FrameMetricsCollector((PageInfo2) page);
            }
            // Each listener is initialised and started on the page at once, before it is stored,
            // so it sees this page's start without a notify call.
            FpsTracker fpsTracker = new FpsTracker(context, activityManager, fpsManager);
            fpsTracker.init();
            fpsTracker.onPageStart(page);
            addListener(page, fpsTracker);
            FpsListener fpsMonitor = new FpsListener(context, activityManager, fpsManager);
            fpsMonitor.init();
            fpsMonitor.onPageStart(page);
            addListener(page, fpsMonitor);
        }
    }

    /**
     * 开始事件
     * 监听器以父节点为key注册，所以使用父节点查找
     * @param page {@link IPage}
     */
    public void notifyPageStart(IPage page) {
        if (!(page instanceof PageInfo2)) {
            return;
        }
        // A page whose parent has no entry, e.g. one never passed to onActivityCreated, gets no
        // event.
        IPage parent = ((PageInfo2) page).getParent();
        List<PageLifecycleListener> listeners = listenersByPage.get(parent);
        if (null != listeners) {
            for (PageLifecycleListener listener : listeners) {
                listener.onPageStart(page);
            }
        }
    }

    /**
     * 结束事件
     * @param page {@link IPage}
     */
    public void notifyPageDestroy(IPage page) {
        List<PageLifecycleListener> listeners = listenersByPage.get(page);
        if (null != listeners) {
            for (PageLifecycleListener listener : listeners) {
                // Each listener is stopped before it is released, and the entry is then removed so
                // later lookups for this page find nothing.
                listener.onPageStop(page);
                listener.release();
            }
            listenersByPage.remove(page);
        }
    }

    public void notifyPageStop(IPage page) {
        if (!(page instanceof PageInfo2)) {
            return;
        }
        IPage parent = ((PageInfo2) page).getParent();
        List<PageLifecycleListener> listeners = listenersByPage.get(parent);
        if (null != listeners) {
            for (PageLifecycleListener listener : listeners) {
                listener.onPageStop(page);
            }
        }
    }

}
