package com.selvanix.core.auth;

import com.google.api.client.b.n;
import com.google.api.client.b.s;
import com.google.api.client.b.w;
import com.google.api.client.d.a.a.a.a.f;
import com.google.api.client.util.o;
import com.google.api.client.util.r;
import com.selvanix.core.util.HttpUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

public class TokenRequest extends o {

    /** URL of the token server endpoint. */
    private com.google.api.client.b.c tokenUrl;

    /** HTTP transport for executing requests. */
    private final s transport;


    /** The user agent used for token requests. */
    private String userAgent = HttpUtils.userAgent;

    /** JSON factory to use for parsing response. */
    private final com.google.api.client.c.d jsonFactory;


    /** Request initializer or {@code null} if none. */
    n requestInitializer;

    /** Interceptor for request execution or {@code null} if none. */
    com.google.api.client.b.g interceptor;


    /** Refresh token or {@code null} for none. */
    @com.google.api.client.util.r("refresh_token")
    private String refreshToken;

    /**
     * Type of grant requested.
     *
     * <p>Default: "password"
     */
    @r("grant_type")
    private String grantType;


    /**
     * Constructs a new request with the given HTTP transport, JSON factory, and OAuth 2 token server
     * URL. The default grant type is {@code "password"}.
     *
     * @param transport HTTP transport, must not be {@code null}
     * @param jsonFactory JSON factory, must not be {@code null}
     * @param tokenUrl 受理Token的URL
     */
    public  TokenRequest (s transport, com.google.api.client.c.d jsonFactory, com.google.api.client.b.c tokenUrl) {
        this.transport = f.checkNotNull(transport);
        this.jsonFactory = f.checkNotNull(jsonFactory);
        setTokenUrl(tokenUrl);
        setGrantType("password");
    }

    /**
     * Executes a request for the token.
     * @return token response
     * @throws IOException I/O exception
     * @throws com.google.api.client.a.a.m token exception
     */
    public final  com.google.api.client.b.o execute() throws IOException, com.google.api.client.a.a.m {
        // 初始化Request Factory
        com.google.api.client.b.m requestFactory = transport.createRequestFactory( new TokenRequestInitializer(this));

        // 创建 POST  url
        w content = new  w(this);
        com.google.api.client.b.k request = requestFactory.buildPostRequest(tokenUrl, content);

        request.setParser(new  com.google.api.client.c.f(jsonFactory));
        request.setSuppressUserAgentSuffix( true );
        com.google.api.client.b.h headers = request.getHeaders();
        headers.setUserAgent(userAgent);
        if(ProxyManager.getInstance().isProxyEnabled() && ProxyManager.getInstance().getProxy() != null) {
            headers.setBasicAuthentication(
                    ApiConfig.authUser,
                    ApiConfig.authPassword);
        }

        // Error statuses are checked below instead of throwing
        request.setThrowExceptionOnExecuteError(false);

        com.google.api.client.b.o response = null;
        try {
            response = request.execute();
        }
        catch (SocketTimeoutException e) {
            response = request.execute();
        }

        // 解析response 错误验证
        if (!response.isSuccessStatusCode()) {
            throw  com.google.api.client.a.a.m.from(jsonFactory, response);
        }

        return response;
    }


    /**
     * Sets the token server URL, which must not have a fragment.
     *
     * @return this instance to facilitate chaining multiple calls
     */
    public TokenRequest setTokenUrl(com.google.api.client.b.c tokenUrl) {
        this.tokenUrl = tokenUrl;
        f.checkArgument(tokenUrl.getFragment() == null);
        return this;
    }


    /**
     * Sets the Interceptor for request execution or {@code null} for none.
     *
     * @return this instance to facilitate chaining multiple calls
     */
    public TokenRequest setInterceptor(com.google.api.client.b.g interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Sets the request initializer or {@code null} for none.
     *
     * @return this instance to facilitate chaining multiple calls
     */
    public TokenRequest setRequestInitializer(n requestInitializer) {
        this.requestInitializer = requestInitializer;
        return this;
    }

    /**
     * Sets the refresh token and sets the grant type to {@code "refresh_token"}.
     *
     * @param refreshToken refresh token or {@code null} for none
     * @return this instance to facilitate chaining multiple calls
     */
    public TokenRequest setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        this.grantType = "refresh_token";
        return this;
    }

    /**
     * Executes a request for the token.
     *
     * <p>This is a convenience method that calls {@link #execute()} and parses the response.
     *
     * @return token response
     * @throws IOException I/O exception
     * @throws com.google.api.client.a.a.m token exception
     */
    public com.google.api.client.a.a.l fetchTokenResponse() throws IOException, com.google.api.client.a.a.m,
            IllegalArgumentException, EOFException {

        return execute().parseAs(com.google.api.client.a.a.l.class);
    }




    /**
     * Sets type of grant requested,.
     *
     * @param grantType grant type of a request which must not be {@code null}
     */
    public TokenRequest setGrantType(String grantType) {
        this.grantType = f.checkNotNull(grantType);
        return this;
    }

}
