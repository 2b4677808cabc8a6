// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): an OAuth credential (its Credential): access token,
// refresh token and expiry time, filled from a token reply.
package com.google.api.client.a.a;

import com.google.api.client.b.g;
import com.google.api.client.b.n;
import com.google.api.client.b.s;
import com.google.api.client.c.d;
import com.google.api.client.util.i;

import java.util.ArrayList;
import java.util.List;

public class c {
    /** How the access token goes into a request (its Credential.AccessMethod). */
    public interface a {
    }

    /** Builds a credential (its Credential.Builder). */
    public static class b {
        private final a method;
        private s transport;
        private d jsonFactory;
        private String tokenServerEncodedUrl;
        private g clientAuthentication;
        private n requestInitializer;
        private i clock = i.SYSTEM;
        private final List<f> refreshListeners = new ArrayList<>();

        public b(a method) {
            this.method = method;
        }

        public b setTransport(s transport) {
            this.transport = transport;
            return this;
        }

        public b setJsonFactory(d jsonFactory) {
            this.jsonFactory = jsonFactory;
            return this;
        }

        public b setTokenServerEncodedUrl(String url) {
            this.tokenServerEncodedUrl = url;
            return this;
        }

        public b setClientAuthentication(g clientAuthentication) {
            this.clientAuthentication = clientAuthentication;
            return this;
        }

        public b setRequestInitializer(n requestInitializer) {
            this.requestInitializer = requestInitializer;
            return this;
        }

        public b setClock(i clock) {
            this.clock = clock;
            return this;
        }

        public b addRefreshListener(f listener) {
            refreshListeners.add(listener);
            return this;
        }

        public c build() {
            return new c(clock);
        }
    }

    private final i clock;
    private String accessToken;
    private String refreshToken;
    private Long expirationTimeMilliseconds;

    protected c(i clock) {
        this.clock = clock;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public Long getExpirationTimeMilliseconds() {
        return expirationTimeMilliseconds;
    }

    /** Takes the tokens and the lifetime (from now, by the clock) of a token reply. */
    public c setFromTokenResponse(l response) {
        accessToken = response.accessToken;
        if (response.refreshToken != null) {
            refreshToken = response.refreshToken;
        }
        expirationTimeMilliseconds = response.expiresInSeconds == null
                ? null : clock.currentTimeMillis() + response.expiresInSeconds * 1000;
        return this;
    }
}
