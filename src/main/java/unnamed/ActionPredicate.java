/*
 * A stateless singleton Predicate that casts each tested object to String and passes it to
 * IntentSanitizer.Builder.j for the decision. The and, negate and or combinators are built through
 * PredicateDefaults.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ActionPredicate implements Predicate {
    public static final ActionPredicate INSTANCE = new ActionPredicate();

    private ActionPredicate() {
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
        // Throws ClassCastException if obj is not a String.
        return IntentSanitizer.Builder.j((String) obj);
    }
}
