/*
 * Builds one BytesPool on demand, falling back to a DefaultBytesPool, and registers
 * BytesPoolTrimCallbacks for it with the application context. finalize unregisters those
 * callbacks.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;

import com.taobao.phenix.builder.Builder;
import com.taobao.tcommon.core.BytesPool;

public class BytesPoolBuilder implements Builder {
    private boolean built;
    private BytesPool pool;
    private ComponentCallbacks2 callbacks;
    @Override
    public synchronized BytesPool build() {
        // The flag is set before the pool is created, so every later call returns the same pool
        // and the callbacks are registered at most once.
        if (built) {
            return pool;
        }
        built = true;

        if (pool == null) {
            pool = new DefaultBytesPool(1048576);
        }

        final BytesPool actualPool = pool;

        Context context = PhenixConfig.instance().applicationContext();
        // Without an application context the pool is still returned, but no callbacks are
        // registered.
        if (context != null) {
            callbacks = new BytesPoolTrimCallbacks(this, actualPool);
            context.registerComponentCallbacks(callbacks);
        }

        return actualPool;
    }

    @Override
    protected void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            // the callbacks are unregistered below either way
        }
        Context context = PhenixConfig.instance().applicationContext();
        if (context != null && callbacks != null) {
            context.unregisterComponentCallbacks(callbacks);
        }
    }

    @Override
    public Builder with(Object o) {
        BytesPool newPool = (BytesPool) o;
        com.alibaba.ut.abtest.internal.util.b.k(!built, "BytesPoolBuilder has been built, not allow with() now");
        pool = newPool;
        return this;
    }
}
