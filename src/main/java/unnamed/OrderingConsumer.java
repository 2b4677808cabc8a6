/*
 * Adapts a Consumer call to one of two static OrderingNewFragment callbacks chosen by kind,
 * passing along the shared AtomicReference.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.integration.mcard.model.MCardMo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class OrderingConsumer implements Consumer {
    public final int kind;
    public final AtomicReference reference;

    public OrderingConsumer(final AtomicReference atomicReference, final int kind) {
        this.kind = kind;
        this.reference = atomicReference;
    }

    @Override // com.annimon.stream.function.Consumer
    public final void accept(final Object o) {
        // Kind 0 expects a List and goes to onMcardActivitiesCollected. Any other kind expects an
        // MCardMo, and a value of the other type fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                OrderingNewFragment.onMcardActivitiesCollected(this.reference, (List) o);
                break;
            default:
                OrderingNewFragment.onMcardLoadedCallback(this.reference, (MCardMo) o);
                break;
        }
    }
}
