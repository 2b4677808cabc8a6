/*
 * Source of a name, with one variant that computes the name for a given context.
 */
package unnamed;

import android.content.Context;

public interface NameProvider extends Marker {
    String getName();

    String getNameForContext(Context context);
}
