/*
 * Singleton predicate that passes its test to IntentSanitizer.Builder.l and builds and, or and
 * negate combinations through PredicateDefaults.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {

    public static final SanitizerPredicate INSTANCE = new SanitizerPredicate();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private SanitizerPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.l(obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.a(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.b(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.c(this, predicate);
    }


}
