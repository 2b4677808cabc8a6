/*
 * Declares reads and writes of string and long values by key through an Android context; the
 * meaning of the int that writes return is left to implementations.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public interface PreferenceAccessor {

    int writeLong(ContextWrapper contextWrapper, String s, long l);

    int writeString(ContextWrapper contextWrapper, String s, String s1);

    String readStringFromContext(Context context, String s);

    String readString(ContextWrapper contextWrapper, String s);

    long readLong(ContextWrapper contextWrapper, String s);
}
