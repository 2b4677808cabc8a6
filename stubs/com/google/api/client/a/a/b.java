// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): client id and secret sent with each token request (its
// ClientParametersAuthentication); requests are not sent here (see com.google.api.client.b.k).
package com.google.api.client.a.a;

import com.google.api.client.b.g;
import com.google.api.client.b.k;

public class b implements g {
    private final String clientId;
    private final String clientSecret;

    public b(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public void intercept(k request) {
    }
}
