// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): where credentials are kept (its CredentialStore).
package com.google.api.client.a.a;

import java.io.IOException;

public interface e {
    boolean load(String userId, c credential) throws IOException;

    void store(String userId, c credential) throws IOException;

    void delete(String userId, c credential) throws IOException;
}
