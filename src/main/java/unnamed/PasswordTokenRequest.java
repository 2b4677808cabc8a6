/*
 * Builds and sends an OAuth2 token request as a form-encoded POST; the @Key fields and any other
 * GenericData entries make up the body. The grant type starts as password and becomes
 * refresh_token once a refresh token is set. executeRequest builds a request factory around a
 * TokenRequestInitializer, which applies the optional initializer and chains the optional
 * interceptor. It sends with one retry on timeout and turns a non-success status into
 * TokenResponseException. executeTokenResponse parses the JSON body into a TokenResponse.
 */
package unnamed;

import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.auth.oauth2.TokenResponseException;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonObjectParser;
import com.google.api.client.repackaged.com.google.common.base.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;
import com.selvanix.core.network.NetConfig;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

public class PasswordTokenRequest extends GenericData {
   private final HttpTransport transport;
   private final JsonFactory jsonFactory;
   /**
    * Sent as grant_type in the form body; setGrantType rejects null, and setRefreshToken assigns a
    * fixed value.
    */
   @Key("grant_type")
   private String grantType;
   @Key("refresh_token")
   private String refreshToken;
   private GenericUrl tokenServerUrl;
   private String userAgent;
   /**
    * Read by TokenRequestInitializer and ChainedInterceptor for each request built; either may be
    * null and is then skipped.
    */
   HttpRequestInitializer requestInitializer;
   HttpExecuteInterceptor interceptor;

    public PasswordTokenRequest(HttpTransport transport, JsonFactory jsonFactory, GenericUrl tokenServerUrl) {
        // Copied from HttpHelper at construction, so a later change to HttpHelper.userAgent does
        // not reach this request.
        this.userAgent = HttpHelper.userAgent;
        this.transport = Preconditions.checkNotNull(transport);
        this.jsonFactory = Preconditions.checkNotNull(jsonFactory);
        this.setTokenServerUrl(tokenServerUrl);
        this.setGrantType("password");
    }

    public final HttpResponse executeRequest() throws IOException, TokenResponseException {
        HttpRequestFactory requestFactory = this.transport.createRequestFactory(new TokenRequestInitializer(this));
        UrlEncodedContent content = new UrlEncodedContent(this);
        HttpRequest request = requestFactory.buildPostRequest(this.tokenServerUrl, content);
        request.setParser(new JsonObjectParser(this.jsonFactory));
        // Keeps the HTTP library from adding its own suffix, so the header is exactly userAgent.
        request.setSuppressUserAgentSuffix(true);
        HttpHeaders headers = request.getHeaders();
        headers.setUserAgent(this.userAgent);
        // Basic auth uses the session token as user name and the user id as password. It is added
        // only when NetConfig is initialized and a proxy is set.
        if (ProxyConfig.getInstance().hasAuthCredentials() && ProxyConfig.getInstance().getProxy() != null) {
            headers.setBasicAuthentication(NetConfig.sessionToken, NetConfig.userId);
        }

        // Non-2xx responses are returned instead of thrown, so the check below can build a
        // TokenResponseException from the error body.
        request.setThrowExceptionOnExecuteError(false);
        HttpResponse response = null;

        // Retry once on a timeout.
        try {
            response = request.execute();
        } catch (SocketTimeoutException ste) {
            // A second timeout goes to the caller as SocketTimeoutException.
            response = request.execute();
        }

        if (!response.isSuccessStatusCode()) {
            throw TokenResponseException.from(this.jsonFactory, response);
        } else {
            return response;
        }
    }

    public PasswordTokenRequest setTokenServerUrl(GenericUrl tokenServerUrl) {
        this.tokenServerUrl = tokenServerUrl;
        // A URL with a fragment is rejected with IllegalArgumentException.
        Preconditions.checkArgument(tokenServerUrl.getFragment() == null);
        return this;
    }

    public PasswordTokenRequest setInterceptor(HttpExecuteInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public PasswordTokenRequest setRequestInitializer(HttpRequestInitializer requestInitializer) {
        this.requestInitializer = requestInitializer;
        return this;
    }

    public PasswordTokenRequest setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        // Setting a refresh token also switches the grant type, so a later setGrantType call
        // overrides that switch.
        this.grantType = "refresh_token";
        return this;
    }

    public TokenResponse executeTokenResponse() throws IOException, TokenResponseException, IllegalArgumentException, EOFException {
        // The body is parsed by the JsonObjectParser set on the request in executeRequest.
        return this.executeRequest().parseAs(TokenResponse.class);
    }

    public PasswordTokenRequest setGrantType(String grantType) {
        this.grantType = Preconditions.checkNotNull(grantType);
        return this;
    }
}
