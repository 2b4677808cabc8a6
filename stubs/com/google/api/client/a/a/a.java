// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): the bearer-token access methods (its BearerToken).
package com.google.api.client.a.a;

public final class a {
    private a() {
    }

    /** Puts the access token into the Authorization header ("Bearer <token>"). */
    public static c.a authorizationHeaderAccessMethod() {
        return new c.a() {
        };
    }
}
