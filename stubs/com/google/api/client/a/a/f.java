// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): stores a credential again after each refresh (its
// CredentialStoreRefreshListener); no credential is refreshed here.
package com.google.api.client.a.a;

public class f {
    private final String userId;
    private final e store;

    public f(String userId, e store) {
        this.userId = userId;
        this.store = store;
    }
}
