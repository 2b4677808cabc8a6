/*
 * Appends the exception's message to the given builder, changing it, and returns the builder's
 * whole text.
 */
package unnamed;

import org.json.JSONException;

public final class JsonExceptionHelper {
    public static String appendExceptionMessage(JSONException exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }
}
