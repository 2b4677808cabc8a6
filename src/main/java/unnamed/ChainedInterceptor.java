/*
 * Runs two execute interceptors in turn on each request: first the one the request already had,
 * then the token request's own, skipping either when it is null. The token request's interceptor
 * is read at call time, so one set after the factory was built still applies.
 */
package unnamed;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;

import java.io.IOException;

class ChainedInterceptor implements HttpExecuteInterceptor {
    final HttpExecuteInterceptor previousInterceptor;
    final TokenRequestInitializer initializer;

    ChainedInterceptor(TokenRequestInitializer initializer, HttpExecuteInterceptor previousInterceptor) {
        this.initializer = initializer;
        this.previousInterceptor = previousInterceptor;
    }

    @Override
    public void intercept(HttpRequest request) throws IOException {
        if (this.previousInterceptor != null) {
            this.previousInterceptor.intercept(request);
        }

        if (this.initializer.tokenRequest.interceptor != null) {
            this.initializer.tokenRequest.interceptor.intercept(request);
        }
    }
}
