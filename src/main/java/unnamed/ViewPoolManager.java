package unnamed;

import android.text.TextUtils;

import androidx.core.util.Pools;

import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton that keeps recycled template holders and DXRootViews in pools, keyed
 * first by namespace and then by a template key. Each pool holds at most six entries. The release
 * methods create the per-namespace maps and per-template pools on first use and then return the
 * object to its pool. When a pool is already full, the released object is not kept.
 */
public class ViewPoolManager {

    private final Map<String, Map<String, Pools.Pool<ErrorTracker>>> templatePools = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Pools.Pool<DXRootView>>> rootViewPools = new ConcurrentHashMap<>();

    public static ViewPoolManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void releaseTemplateView(ErrorTracker holder, DinamicTemplate tpl, String nameSpace) {
        if (TextUtils.isEmpty(nameSpace)) {
            return;
        }
        // The key joins name and version, so name "card" with version 3 gives "card_3". A null tpl
        // throws here, after the namespace check.
        String tplName = tpl.name + "_" + tpl.version;
        Map<String, Pools.Pool<ErrorTracker>> tplPools = templatePools.get(nameSpace);
        if (tplPools == null) {
            tplPools = new ConcurrentHashMap<>();
            templatePools.put(nameSpace, tplPools);
        }
        Pools.Pool<ErrorTracker> pool = tplPools.get(tplName);
        if (pool == null) {
            pool = new Pools.SynchronizedPool<>(6);
            tplPools.put(tplName, pool);
        }
        // An androidx pool refuses to release an instance it already holds and throws
        // IllegalStateException.
        pool.release(holder);
    }

    public void releaseRootView(DXRootView rootView, DXTemplateItem item, String nameSpace) {
        // Does nothing unless rootView and item are non-null and nameSpace is non-empty. Inside
        // the namespace, pools are keyed by item.b().
        if (rootView != null && !TextUtils.isEmpty(nameSpace) && item != null) {
            Map<String, Pools.Pool<DXRootView>> tplPool = rootViewPools.get(nameSpace);
            if (tplPool == null) {
                tplPool = new ConcurrentHashMap<>();
                rootViewPools.put(nameSpace, tplPool);
            }
            Pools.Pool<DXRootView> rootPool = tplPool.get(item.b());
            if (rootPool == null) {
                rootPool = new Pools.SynchronizedPool<>(6);
                tplPool.put(item.b(), rootPool);
            }
            rootPool.release(rootView);
        }
    }

    /**
     * The JVM builds INSTANCE once, on the first getInstance call, when this holder class is
     * initialised.
     */
    private static class InstanceHolder {
        private static final ViewPoolManager INSTANCE = new ViewPoolManager();
    }
}
