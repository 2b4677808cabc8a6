/*
 * Adapts a pre-sale code append into an annimon-stream Consumer that receives Integer values. Each
 * accepted value is cast to Integer and passed, with the shared StringBuilder and pay tool, to a
 * static append on one of two request models. The int given at construction chooses the model.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;

public final class PaymentRequestConsumer implements Consumer {
    // Selects which request model appends the pre-sale code
    public final int switching_field;
    public final StringBuilder builder;
    public final PreSaleCodePayTool payTool;

    public PaymentRequestConsumer(StringBuilder sb, PreSaleCodePayTool preSaleCodePayTool, int i) {
        this.switching_field = i;
        this.builder = sb;
        this.payTool = preSaleCodePayTool;
    }

    @Override // com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        // 0 selects CacPaymentRequestMo.appendPreSaleCode; any other value selects
        // CinemaSaleOrderRequestMo.appendPreSaleFcode. An element that is not an Integer fails the
        // cast with a ClassCastException.
        switch (this.switching_field) {
            case 0:
                CacPaymentRequestMo.appendPreSaleCode(this.builder, this.payTool, (Integer) obj);
                return;
            default:
                CinemaSaleOrderRequestMo.appendPreSaleFcode(this.builder, this.payTool, (Integer) obj);
                return;
        }
    }
}
