// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a request (its HttpRequest). It keeps its settings and
// runs its interceptor; this build has no HTTP transport for the SDK, so execute() sends nothing and
// throws IOException.
package com.google.api.client.b;

import java.io.IOException;

public class k {
    private final String method;
    private final c url;
    private final d content;
    private final h headers = new h();
    private g interceptor;
    private com.google.api.client.c.f parser;
    private boolean suppressUserAgentSuffix;
    private boolean followRedirects = true;
    private boolean throwExceptionOnExecuteError = true;
    private int connectTimeout = 20000;
    private int readTimeout = 20000;

    k(String method, c url, d content) {
        this.method = method;
        this.url = url;
        this.content = content;
    }

    public h getHeaders() {
        return headers;
    }

    public g getInterceptor() {
        return interceptor;
    }

    public k setInterceptor(g interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public k setParser(com.google.api.client.c.f parser) {
        this.parser = parser;
        return this;
    }

    public k setSuppressUserAgentSuffix(boolean suppress) {
        this.suppressUserAgentSuffix = suppress;
        return this;
    }

    public k setFollowRedirects(boolean follow) {
        this.followRedirects = follow;
        return this;
    }

    public k setThrowExceptionOnExecuteError(boolean flag) {
        this.throwExceptionOnExecuteError = flag;
        return this;
    }

    public k setConnectTimeout(int millis) {
        this.connectTimeout = millis;
        return this;
    }

    public k setReadTimeout(int millis) {
        this.readTimeout = millis;
        return this;
    }

    public o execute() throws IOException {
        if (interceptor != null) {
            interceptor.intercept(this);
        }
        throw new IOException("no HTTP transport: " + method + " " + url.build() + " not sent");
    }
}
