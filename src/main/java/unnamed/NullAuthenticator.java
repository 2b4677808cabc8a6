/*
 * Singleton OkHttp Authenticator that never supplies credentials; returning null from authenticate
 * tells OkHttp not to retry, so the challenge response goes back to the caller.
 */
package unnamed;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NullAuthenticator implements Authenticator {
    public static final NullAuthenticator INSTANCE = new NullAuthenticator();

    private NullAuthenticator() {
    }

    @Override // okhttp3.Authenticator
    public final Request authenticate(Route route, Response response) {
        return null;
    }
}
