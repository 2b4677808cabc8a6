/*
 * Adapts static CacPaymentRequestMo helpers to the stream library's Function and Consumer
 * interfaces. It binds one request object and an int kind, and the kind picks which helper each
 * call reaches.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;

import java.util.List;

public final class CacPaymentCallback implements Consumer, Function {
    public final int kind;
    public final CacPaymentRequestMo requestMo;

    public CacPaymentCallback(CacPaymentRequestMo cacPaymentRequestMo, int i) {
        this.kind = i;
        this.requestMo = cacPaymentRequestMo;
    }

    @Override // com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        // Only kind 0 reaches mapList, and every other kind, including 1, takes mapListDefault.
        // The argument must be a List or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CacPaymentRequestMo.mapList(this.requestMo, (List) obj);
            default:
                return CacPaymentRequestMo.mapListDefault(this.requestMo, (List) obj);
        }
    }

    @Override // com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        // Here kind 1 picks acceptValue and every other kind, including 0, takes
        // acceptValueDefault, so the two interfaces read kind differently. The argument must be a
        // String.
        switch (this.kind) {
            case 1:
                CacPaymentRequestMo.acceptValue(this.requestMo, (String) obj);
                return;
            default:
                CacPaymentRequestMo.acceptValueDefault(this.requestMo, (String) obj);
                return;
        }
    }
}
