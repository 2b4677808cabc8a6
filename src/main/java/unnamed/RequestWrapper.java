/*
 * Pairs a request's options with the RequestManager2 that dispatches them, and delegates the
 * validity check to NetworkUtil.
 */
package unnamed;

import android.support.annotation.NonNull;

public class RequestWrapper {
    public RequestOptions options;
    public RequestManager2 dispatcher;

    public RequestWrapper(@NonNull RequestOptions options, @NonNull RequestManager2 dispatcher) {
        this.options = options;
        this.dispatcher = dispatcher;
    }

    /**
     * The result is exactly NetworkUtil.isEcodeRequired for these options.
     */
    public boolean isValid() {
        return NetworkUtil.isEcodeRequired(options);
    }
}
