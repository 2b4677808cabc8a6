/*
 * Declares conversion of a JSON string into a given class, possibly null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface Parser2 {
    @Nullable
    <T> T parse(String json, Class<T> clazz);
}
