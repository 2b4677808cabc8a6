/*
 * Implements the Pool contract for ReleasableResource values tied to an ImageRequest context and
 * keeps no storage between calls.
 */
package unnamed;

import com.taobao.rxm.common.Releasable;
import com.taobao.tcommon.core.Pool;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 资源回收池：recycle 时重置传入的资源但不保留，offer 总是返回 null。
 */
public class ReleasePool<OUT, NEXT_OUT extends Releasable, CONTEXT extends ImageRequest> implements
        Pool<ReleasableResource<CONTEXT>> {

    public ReleasePool() {
        new ConcurrentLinkedQueue<ReleasableResource<CONTEXT>>();
    }

    @Override
    public ReleasableResource<CONTEXT> offer() {
        return null;
    }

    @Override
    public boolean recycle(final ReleasableResource<CONTEXT> element) {
        if (element != null) {
            element.onRecycle();
        }
        // Returns false on every call, null element included, so a caller reading the result never
        // sees the element as pooled.
        return false;
    }
}
