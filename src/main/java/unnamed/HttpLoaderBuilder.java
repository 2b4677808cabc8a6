/*
 * Builder that yields one configured HttpLoader. A loader may be injected before the first build;
 * build supplies a default instance when none was set, applies the timeouts once and marks itself
 * built.
 */
package unnamed;

import com.taobao.phenix.builder.Builder;
import com.taobao.phenix.loader.network.HttpLoader;

public class HttpLoaderBuilder implements Builder<HttpLoader> {

    private HttpLoader httpLoader;

    private boolean built = false;

    public HttpLoaderBuilder setHttpLoader(final HttpLoader httpLoader) {
        com.alibaba.ut.abtest.internal.util.b.k(!this.built, "HttpLoaderBuilder has been built, not allow with() now");
        this.httpLoader = httpLoader;
        return this;
    }

    @Override
    public synchronized HttpLoader build() {
        // Repeat builds return the cached loader without reapplying timeouts, and synchronized
        // keeps two first calls from both configuring it.
        if (this.built) return this.httpLoader;
        this.built = true;
        if (this.httpLoader == null) {
            this.httpLoader = new com.taobao.phenix.loader.network.a_2();
        }
        this.httpLoader.connectTimeout(15000); // 默认15s
        this.httpLoader.readTimeout(10000); // 默认10s
        return this.httpLoader;
    }

    @Override
    public Builder with(final Object httpLoader) {
        return setHttpLoader((HttpLoader) httpLoader);
    }

}
