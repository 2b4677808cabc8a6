// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package security.identity.sdk.core.params;

import android.content.Context;

public class ParamProvider {
    /** No parameter is known here. */
    public static String getParam(String key, Context context) {
        return null;
    }
}
