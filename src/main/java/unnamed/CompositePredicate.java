/*
 * Builds an androidx Predicate from two parts and an int kind that decides how test combines them.
 * Kinds 0 and 1 join two predicates through PredicateOps. The Class constructor fixes kind 2,
 * whose test hands the class, the predicate and the input to IntentSanitizer.Builder.p. The and,
 * negate and or methods wrap this object through PredicateOps.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class CompositePredicate implements Predicate {
    public final int kind;
    public final Predicate first;
    /**
     * Held as Object so it can carry either the second Predicate or the Class, and test casts it
     * according to kind.
     */
    public final Object second;

    public CompositePredicate(Predicate first, Predicate second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    public CompositePredicate(Class second, Predicate first) {
        this.kind = 2;
        this.second = second;
        this.first = first;
    }

    private final boolean testBoth(Object obj) {
        return PredicateOps.andTest(this.first, (Predicate) this.second, obj);
    }

    private final boolean testEither(Object obj) {
        return PredicateOps.orTest(this.first, (Predicate) this.second, obj);
    }

    public Predicate and(Predicate predicate) {
        return PredicateOps.and(this, predicate);
    }

    public Predicate negate() {
        return PredicateOps.negate(this);
    }

    public Predicate or(Predicate predicate) {
        return PredicateOps.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return testBoth(obj);
            case 1:
                return testEither(obj);
            default:
                return IntentSanitizer.Builder.p((Class) this.second, this.first, obj);
        }
    }
}
