/*
 * Singleton predicate whose test result comes entirely from a static method on the intent
 * sanitizer builder. Its and, or and negate combinators are handed to shared default helpers.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PassThroughPredicate implements Predicate {
    /**
     * This is the only instance, since the constructor is private.
     */
    public static final PassThroughPredicate INSTANCE = new PassThroughPredicate();

    private PassThroughPredicate() {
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
    public final boolean test(Object o) {
        // The result is whatever the builder's static method returns for the object.
        return IntentSanitizer.Builder.f(o);
    }
}
