/*
 * Stateless singleton predicate that casts its argument to Uri and returns
 * IntentSanitizer.Builder.b for it; an argument that is not a Uri throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentUriPredicate implements Predicate {
    public static final IntentUriPredicate INSTANCE =
            new IntentUriPredicate();

    private IntentUriPredicate() {
    }

    @Override
    public boolean test(Object t) {
        return IntentSanitizer.Builder.b((Uri) t);
    }
}
