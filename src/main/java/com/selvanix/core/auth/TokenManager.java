package com.selvanix.core.auth;

import com.google.api.client.b.n;
import com.google.api.client.b.s;
import com.google.api.client.d.a.a.a.a.f;

import java.io.IOException;

public class TokenManager {

    /** OAuth 2 client authentication information (or {@code null} for none). */
    private final com.google.api.client.b.g clientAuth;

    /** Token server encoded URL. */
    private final String tokenServerUrl;

    /** HTTP transport. */
    private final s transport;

    /** JSON factory. */
    private final com.google.api.client.c.d jsonFactory;

    /** Credential persistence store or {@code null} for none. */
    private final com.google.api.client.a.a.e credentialStore;

    /** Request initializer or {@code null} for none. */
    private final n requestInitializer;

    /** Token response access method. */
    private final com.google.api.client.a.a.c.a accessMethod;

    /** Creates the token manager; use {@link TokenManagerBuilder}. */
    protected TokenManager(
            com.google.api.client.a.a.c.a accessMethod, s transport, com.google.api.client.c.d jsonFactory,
            com.google.api.client.b.c tokenServerUrl, com.google.api.client.b.g clientAuth, com.google.api.client.a.a.e credentialStore, n requestInitializer, com.google.api.client.util.i clock) {
        this.accessMethod = f.checkNotNull(accessMethod);
        this.transport = f.checkNotNull(transport);
        this.jsonFactory = f.checkNotNull(jsonFactory);
        this.tokenServerUrl =   f.checkNotNull( tokenServerUrl ).build();
        this.clientAuth = clientAuth;
        this.credentialStore = credentialStore;
        this.requestInitializer = requestInitializer;
        this.clock = f.checkNotNull(clock);

    }
    private com.google.api.client.a.a.c newCredential(String userId) {
        com.google.api.client.a.a.c.b builder =
                new com.google.api.client.a.a.c.b(accessMethod)
                        .setTransport(transport)
                        .setJsonFactory(jsonFactory)
                        .setTokenServerEncodedUrl(tokenServerUrl)
                        .setClientAuthentication(clientAuth)
                        .setRequestInitializer(requestInitializer)
                        .setClock(clock);
        if (credentialStore != null) {
            builder.addRefreshListener(
                    new com.google.api.client.a.a.f(userId, credentialStore));
        }



        return builder.build();
    }


    /** Time source for the current time. */
    private final com.google.api.client.util.i clock;


    public static class TokenManagerBuilder {

        /** OAuth 2 client authentication information (or {@code null} for none). */
        private com.google.api.client.b.g clientAuth;

        private String userId;

        /** Token server encoded URL. */
        private  com.google.api.client.b.c tokenServerUrl;

        /** HTTP transport. */
        private  s transport;

        /** JSON factory. */
        private  com.google.api.client.c.d jsonFactory;

        /** Credential persistence store or {@code null} for none. */
        private com.google.api.client.a.a.e credentialStore;

        /** Request initializer or {@code null} for none. */
        private n requestInitializer;

        /** Token response access method. */
        private  com.google.api.client.a.a.c.a accessMethod;

        /** Time source for the current time. */
        private com.google.api.client.util.i clock = com.google.api.client.util.i.SYSTEM;

        /**
         * @param accessMethod access method for the access token
         */
        public TokenManagerBuilder(
                com.google.api.client.a.a.c.a accessMethod,
                s transport,
                com.google.api.client.c.d jsonFactory,
                com.google.api.client.b.c tokenServerUrl,
                com.google.api.client.b.g clientAuth,
                String userId) {
            this.setAccessMethod(accessMethod);
            this.setTransport2(transport);
            this.setJsonFactory2(jsonFactory);
            this.setTokenServerUrl(tokenServerUrl);
            this.setClientAuthentication2(clientAuth);
            this.setUserId(userId);
        }

        public TokenManagerBuilder setAccessMethod(com.google.api.client.a.a.c.a accessMethod) {
            this.accessMethod = f.checkNotNull(accessMethod);
            return this;

        }

        /**
         * Sets the credential store or {@code null} for none.
         * @param credentialStore credential persistence callback for storing credentials or {@code null} for
         *        none
         */
        public TokenManagerBuilder setCredentialStore(com.google.api.client.a.a.e credentialStore) {
            this.credentialStore = credentialStore;
            return this;
        }

        /**
         * @param tokenServerUrl The tokenServerUrl to set.
         */
        public TokenManagerBuilder setTokenServerUrl(
                com.google.api.client.b.c tokenServerUrl) {
            this.tokenServerUrl = f.checkNotNull(tokenServerUrl);
            return this;
        }

        /**
         * @param clientAuth The clientAuth to set.
         */
        public TokenManagerBuilder setClientAuthentication2(com.google.api.client.b.g clientAuth) {
            this.clientAuth = clientAuth;
            return this;
        }

        /**
         * @param transport The transport to set.
         */
        public TokenManagerBuilder setTransport2(s transport) {
            this.transport = f.checkNotNull(transport);
            return this;
        }

        /**
         * @param jsonFactory The jsonFactory to set.
         */
        public TokenManagerBuilder setJsonFactory2(com.google.api.client.c.d jsonFactory) {
            this.jsonFactory = f.checkNotNull(jsonFactory);
            return this;
        }

        public TokenManagerBuilder setUserId(String userId) {
            this.userId = f.checkNotNull(userId);
            return this;
        }

        /**
         * Returns a new token manager based on this builder.
         */
        public TokenManager build() {
            return new TokenManager(
                    accessMethod,
                    transport,
                    jsonFactory,
                    tokenServerUrl,
                    clientAuth,
                    credentialStore,
                    requestInitializer,
                    clock);
        }
    }

    /**
     * Creates a new credential instance based on the given token response.
     *
     * @param response token response
     * @return new credential instance
     * @throws IOException if credential store access error
     */
    public com.google.api.client.a.a.c credentialFromResponse(com.google.api.client.a.a.l response, String userId) throws IOException {
        com.google.api.client.a.a.c credential =newCredential(userId).setFromTokenResponse(response);

        if (credentialStore != null) {
            credentialStore.store(userId, credential);
        }

        return credential;
    }

    /**
     * Returns a request for a new token using the given refresh token.
     *
     * @param refreshToken refresh token or {@code null} for none
     */
    public TokenRequest tokenRequest(String refreshToken) {
        return new TokenRequest(
                transport,
                jsonFactory,
                new  com.google.api.client.b.c(tokenServerUrl))
                .setInterceptor(clientAuth)
                .setRequestInitializer(requestInitializer)
                .setRefreshToken(refreshToken);

    }

    /** 
     * Loads the credential of the given user ID from the credential store.
     * 
     * @param userId user ID
     * @return credential or {@code null} for none
     */
    public com.google.api.client.a.a.c loadCredential(String userId) throws IOException {
        com.google.api.client.a.a.c credential = null;
        if (credentialStore != null) {
            credential = newCredential(userId);
            if (!credentialStore.load(userId, credential)) {
                credential = null;
            }
        }
        return credential;
    }



}
