/*
 * Wraps a predicate together with a second object and picks the evaluation by mode. Modes 0 and 1
 * treat the target as a second Predicate and hand both to PredicateDefaults. Any other mode treats
 * the target as a Class and calls IntentSanitizer.Builder.p. and, or and negate build composites
 * through PredicateDefaults.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class DelegatingPredicate
implements Predicate {
    public final int mode;
    public final Predicate predicate;
    public final Object target;

    /**
     * Here target holds a Predicate, which the casts in testFirst and testSecond need when mode is
     * 0 or 1.
     */
    public DelegatingPredicate(Predicate predicate, Predicate other, int mode) {
        this.mode = mode;
        this.predicate = predicate;
        this.target = other;
    }

    /**
     * Fixes mode at 2, so test takes the default branch, where target is cast to Class.
     */
    public DelegatingPredicate(Class type, Predicate predicate) {
        this.mode = 2;
        this.target = type;
        this.predicate = predicate;
    }

    private final boolean testFirst(Object object) {
        return PredicateDefaults.evaluateFirst(this.predicate, (Predicate)this.target, object);
    }

    private final boolean testSecond(Object object) {
        return PredicateDefaults.evaluateSecond(this.predicate, (Predicate)this.target, object);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.andPredicates(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negatePredicate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.orPredicates(this, predicate);
    }

    @Override
    public final boolean test(Object object) {
        switch (this.mode) {
            default: {
                return IntentSanitizer.Builder.p((Class)this.target, this.predicate, object);
            }
            case 0: {
                return this.testFirst(object);
            }
            // Case 1 has no body and drops out of the switch to testSecond.
            case 1: 
        }
        return this.testSecond(object);
    }
}
