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
     * The result is exactly ShawshankUtil.isEcodeRequired for these options.
     */
    public boolean isValid() {
        return ShawshankUtil.isEcodeRequired(options);
    }
}
