// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a token reply (its TokenResponse): access token, refresh
// token and lifetime in seconds.
package com.google.api.client.a.a;

import com.google.api.client.util.o;
import com.google.api.client.util.r;

public class l extends o {
    @r("access_token")
    public String accessToken;
    @r("refresh_token")
    public String refreshToken;
    @r("expires_in")
    public Long expiresInSeconds;
}
