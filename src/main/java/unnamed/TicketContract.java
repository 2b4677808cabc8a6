package unnamed;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;

/** The ticket-list page's view contract (arch.TicketFragment / TicketPresenter). */
public interface TicketContract {

    interface View extends ILceeView {
        /** Shows the first page. */
        void bindData(BizOrderInfo bizOrderInfo);

        /** Appends a later page. */
        void addData(BizOrderInfo bizOrderInfo);
    }
}
