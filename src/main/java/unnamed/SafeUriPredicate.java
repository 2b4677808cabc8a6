/*
 * A stateless singleton Predicate over Uri values: the test is handed to
 * IntentSanitizer.Builder.i, and and, or and negate are built through PredicateDefaults.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SafeUriPredicate implements Predicate {
    public static final SafeUriPredicate INSTANCE = new SafeUriPredicate();

    private SafeUriPredicate() {

    }

    @Override
    public final boolean test(Object uri) {
        // Casts the raw Object, so a non-Uri argument throws ClassCastException.
        return IntentSanitizer.Builder.i((Uri) uri);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }
}
