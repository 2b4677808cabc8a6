package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.integration.seat.model.TipMessage;

import io.reactivex.functions.Predicate;

/**
 * Picks the seat-page tip messages that CheckOrderAndLockedSeatsHelper.checkSeatPage shows as a
 * toast before its dialogs. The dialog kinds (warn, specialSchedule, alert, fullseat, ...) are
 * handled there; here only a message whose messageCode is "toast" (any case) and that has text
 * passes. The code value is a reading of the callers, not a known server constant.
 */
public final class TipMessageFilter implements Predicate<TipMessage> {

    public static final TipMessageFilter INSTANCE = new TipMessageFilter();

    private TipMessageFilter() {
    }

    @Override
    public boolean test(TipMessage message) {
        return message != null && !TextUtils.isEmpty(message.messageCode)
                && "toast".equals(message.messageCode.toLowerCase()) && !TextUtils.isEmpty(message.message);
    }
}
