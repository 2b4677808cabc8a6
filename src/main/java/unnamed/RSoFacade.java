/*
 * Gives access to the fetcher and loader of a shared IRSoCore. The core starts as a
 * FallbackRSoCore, and the static initializer swaps in whatever RSoCoreLoader.load returns. If
 * that throws anything, a message goes to standard error and the fallback stays. Because core is
 * volatile, each getter call reads the current reference.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.android.remoteso.IRSoCore;
import com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface;
import com.taobao.android.remoteso.api.loader.RSoLoaderInterface;

public final class RSoFacade {
    public static final int status;

    @NonNull
    private static volatile IRSoCore core = new FallbackRSoCore();

    static {
        int status1 = 0;

        try {
            // 尝试加载真正的核心
            core = RSoCoreLoader.load();
        } catch (Throwable e) {
            System.err.println("no loader, not in taobao env");
        }

        status = status1;
    }

    @NonNull
    public static RSoFetcherInterface getFetcher() {
        return core.fetcher();
    }

    @NonNull
    public static RSoLoaderInterface getLoader() {
        return core.loader();
    }
}
