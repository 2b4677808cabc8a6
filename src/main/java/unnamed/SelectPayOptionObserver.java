/*
 * LiveData observer that passes each change to the stored pay-option module, either as a
 * view-model state or as payment info, depending on the kind set at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.order.viewmodel.PayOptionListViewModel;
import com.taobao.movie.android.app.ui.product.common.SelectPayOptionModule;
import com.taobao.movie.android.integration.order.model.PaymentInfo;

public final class SelectPayOptionObserver implements Observer {
    public final int kind;
    public final SelectPayOptionModule module;

    public SelectPayOptionObserver(SelectPayOptionModule selectPayOptionModule, int i) {
        this.kind = i;
        this.module = selectPayOptionModule;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 casts to PayOptionListViewModel.State and any other kind casts to PaymentInfo. If
        // it observes data of the other type, it throws ClassCastException.
        switch (this.kind) {
            case 0:
                SelectPayOptionModule.onPayOptionStateChanged(this.module, (PayOptionListViewModel.State) obj);
                return;
            default:
                SelectPayOptionModule.onPaymentInfoChanged(this.module, (PaymentInfo) obj);
                return;
        }
    }
}
