/*
 * Passes a JSONException with its class and method names to fu.a, then returns a new AMapException
 * carrying only the given message.
 */
package unnamed;

import com.amap.api.services.core.AMapException;

import org.json.JSONException;

public final class AMapExceptionFactory {
    public static AMapException createException(JSONException exception, String className, String methodName, String message) {
        com.amap.api.col._3sl.fu.a(exception, className, methodName);
        return new AMapException(message);
    }
}
