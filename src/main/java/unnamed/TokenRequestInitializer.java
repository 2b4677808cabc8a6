/*
 * Sets up each HTTP request built for a PasswordTokenRequest: it runs that request's optional
 * initializer first, then wraps whatever interceptor is now on the request in a
 * ChainedInterceptor, so that one and the token request's own interceptor both run.
 */
package unnamed;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;

class TokenRequestInitializer implements HttpRequestInitializer {
    final PasswordTokenRequest tokenRequest;

    TokenRequestInitializer(PasswordTokenRequest tokenRequest) {
        this.tokenRequest = tokenRequest;
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        if (this.tokenRequest.requestInitializer != null) {
            this.tokenRequest.requestInitializer.initialize(request);
        }

        HttpExecuteInterceptor interceptor = request.getInterceptor();
        request.setInterceptor(new ChainedInterceptor(this, interceptor));
    }
}
