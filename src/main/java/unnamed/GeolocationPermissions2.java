/*
 * Geolocation permission wrapper that holds another Permissions as a delegate and nests the
 * callback interface used to answer geolocation prompts.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

import pnf.this_.object.does.not.Exist;

/**
 * Geolocation permissions.
 */
@Api
public class GeolocationPermissions2 implements Permissions {
    private Permissions delegate;

    @Override
    public String toString() {
        Exist.trace(Exist.check() ? 1 : 0);
        // Builds GeolocationPermissions@ plus the hash code and the delegate in brackets, e.g.
        // GeolocationPermissions@12345[null] when no delegate is set.
        return new StringBuilder().append("GeolocationPermissions@").append(this.hashCode()).append("[").append(this.delegate).append("]").toString();
    }

    @Api
    public static interface GeolocationCallback {
        public void onResult(String origin, boolean allow, boolean remember);
    }
}
