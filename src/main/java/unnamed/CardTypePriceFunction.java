/*
 * Wraps a splitter for the pipe-separated activity ids of a CardTypePrice and a few type-specific
 * checks in one class. apply ignores kind, while test picks its check from kind on every call.
 */
package unnamed;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.integration.mcard.model.CardTypePrice;

import java.util.Arrays;
import java.util.List;

public final class CardTypePriceFunction implements Function<CardTypePrice, List<String>>, Predicate<Object> {
    public static final CardTypePriceFunction SPLIT_ACTIVITY_IDS = new CardTypePriceFunction(0);
    public static final CardTypePriceFunction INT_EQUALS_ONE = new CardTypePriceFunction(1);
    public static final CardTypePriceFunction STRING_NOT_EMPTY = new CardTypePriceFunction(2);
    public static final CardTypePriceFunction FLAG_EQUALS_ONE = new CardTypePriceFunction(3);
    /** Selects which check {@link #test(Object)} performs. */
    public final int kind;

    @Override // com.annimon.stream.function.Function
    public List<String> apply(CardTypePrice cardTypePrice) {
        // The pipe is escaped so it splits literally: "a||b" gives [a, , b], and String.split
        // drops trailing empties, so "a|" gives [a]. Arrays.asList returns a fixed-size list.
        return Arrays.asList(cardTypePrice.activityId.split("\\|"));
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object t) {
        // Kind 2 tests a String for non-emptiness. Every other kind unboxes an Integer and
        // compares it with 1, so a null argument throws.
        switch (kind) {
            case 1:
                return ((Integer) t).intValue() == 1;
            case 2:
                return ((String) t).length() > 0;
            default:
                return ((Integer) t).intValue() == 1;
        }
    }

    public CardTypePriceFunction(int kind) {
        this.kind = kind;
    }
}
