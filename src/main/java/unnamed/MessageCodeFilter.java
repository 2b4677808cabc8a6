package unnamed;

import android.text.TextUtils;

import com.annimon.stream.function.Predicate;
import com.taobao.movie.android.integration.seat.model.TipMessage;

/**
 * Keeps the tip messages whose messageCode equals the given code (the ordering page looks up its
 * "ALERT" and union-card confirm messages this way). kind tells the call sites apart.
 */
public final class MessageCodeFilter implements Predicate<TipMessage> {

    public final String code;
    public final int kind;

    public MessageCodeFilter(String code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    @Override
    public boolean test(TipMessage message) {
        return TextUtils.equals(message.messageCode, code);
    }
}
