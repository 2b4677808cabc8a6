/*
 * Implements RSoFetcherInterface so that every fetch path reports failure with error code 1001,
 * and config lookups return a result built from the name, a placeholder value and false. The
 * synchronous methods return the failed result directly. The asynchronous ones invoke their
 * callback immediately on the caller's thread, before returning.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.android.remoteso.api.RSoException;
import com.taobao.android.remoteso.api.fetcher.BatchFetchCallback;
import com.taobao.android.remoteso.api.fetcher.FetchCallback;
import com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface;

import java.util.List;

class FailingRSoFetcher implements RSoFetcherInterface {
    /**
     * Shared by all calls because a batch failure carries no per-request data; the requested list
     * is never read.
     */
    private static final BatchResult failedBatch = BatchResult.of(RSoException.error(1001));
    @NonNull
    static final RSoFetcherInterface instance = new FailingRSoFetcher();
    private final RSoException fetchAsyncError = RSoException.error(1001);
    private final RSoException fetchError = RSoException.error(1001);

    @Override // com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface
    @NonNull
    public ConfigResult readConfig(@NonNull String name) {
        return ConfigResult.of(name, "_", false);
    }

    @Override // com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface
    @NonNull
    public BatchResult batchFetch(@NonNull List<String> list) {
        return failedBatch;
    }

    @Override // com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface
    public void batchFetchAsync(@NonNull List<String> list, @NonNull BatchFetchCallback batchFetchCallback) {
        batchFetchCallback.onFetchFinished(failedBatch);
    }

    @Override // com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface
    @NonNull
    public FetchResult fetchSync(@NonNull String name) {
        // Each single fetch builds a new FetchResult carrying the requested name, but reuses the
        // same per-instance exception object.
        return FetchResult.of(name, this.fetchError);
    }

    @Override // com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface
    @NonNull
    public FetchResult fetch(@NonNull String name) {
        return FetchResult.of(name, this.fetchError);
    }

    @Override // com.taobao.android.remoteso.api.fetcher.RSoFetcherInterface
    public void fetchAsync(@NonNull String name, @NonNull FetchCallback fetchCallback) {
        fetchCallback.onFetchFinished(FetchResult.of(name, this.fetchAsyncError));
    }
}
