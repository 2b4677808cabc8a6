/*
 * Shared stateless predicate that casts its argument to ComponentName and returns
 * IntentSanitizer.Builder.o for it. The and, negate and or combinators delegate to
 * PredicateDefaults with this instance.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    public static final ComponentNamePredicate instance = new ComponentNamePredicate();

    private ComponentNamePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // A non-ComponentName argument throws ClassCastException here rather than returning false.
        return IntentSanitizer.Builder.o((ComponentName) obj);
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
