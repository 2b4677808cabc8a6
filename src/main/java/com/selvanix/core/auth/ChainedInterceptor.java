/*
 * Runs the request's existing interceptor first and then the token request's own interceptor,
 * skipping either one when it is null.
 */
package com.selvanix.core.auth;

import java.io.IOException;

class ChainedInterceptor implements com.google.api.client.b.g {

    final TokenRequestInitializer outer;
    final com.google.api.client.b.g delegate;

    ChainedInterceptor(TokenRequestInitializer outer, com.google.api.client.b.g delegate) {
        this.outer = outer;
        this.delegate = delegate;
    }

    @Override
    public void intercept(com.google.api.client.b.k request) throws IOException {
        if (delegate != null ){
            delegate.intercept(request);
        }
        // Read at intercept time, so setInterceptor calls made after construction still apply.
        if (outer.tokenRequest.interceptor != null) {
            outer.tokenRequest.interceptor.intercept(request);
        }
    }

}
