/*
 * Stateless singleton Predicate that casts its argument to ClipData and hands the test to
 * IntentSanitizer.Builder.q; and, negate and or are forwarded to PredicateDefaults.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {
    public static final ClipDataPredicate INSTANCE = new ClipDataPredicate();

    private ClipDataPredicate() {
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

    @Override
    public final boolean test(Object obj) {
        // An argument that is not ClipData throws ClassCastException.
        return IntentSanitizer.Builder.q((ClipData) obj);
    }
}
