package com.selvanix.core.auth;

import com.google.api.client.b.n;

import java.io.IOException;

class ApiRequestInitializer implements n {

    final ApiClient client;

    ApiRequestInitializer(ApiClient credential) {
        this.client = credential;
    }

    @Override
    public void initialize(com.google.api.client.b.k request) throws IOException {

        // Turn off the additional user agent header added to google-http-client HTTP connections
        request.setSuppressUserAgentSuffix( true );

        // Proxy authentication when a proxy is in use
        com.google.api.client.b.h headers = request.getHeaders();
        if(ProxyManager.getInstance().isProxyEnabled() && ProxyManager.getInstance().getProxy() != null) {
            headers.set("Proxy-Authorization", "Basic " + android.util.Base64.encodeToString(
                    (ApiConfig.authUser + ":" + ApiConfig.authPassword).getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
        }
        headers.setUserAgent(client.userAgent);

        // No redirects
        request.setFollowRedirects( false );

        // Set the short timeouts for connect and read requests
        request.setConnectTimeout( 8000 );
        request.setReadTimeout( 60000 );

        request.setParser(new  com.google.api.client.c.f( ApiClient.jsonFactory ) );
    }
}
