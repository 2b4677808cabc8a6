/*
 * Handles an Ultron event by taking the DMComponent stored under the "data" extra and passing it
 * to the presenter's data manager for linkage. A null event context, or a presenter that is
 * missing or has no data context, ends the call with no effect. When surgeon key 1 is supported,
 * the event is dispatched there instead.
 */
package unnamed;

import com.alibaba.android.ultron.trade.presenter.IPresenter;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.ultron.datamodel.imp.DMComponent;

public class UltronLinkageHandler extends BaseSubscriber {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void processEvent(UltronEventContext ultronEventContext) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            if (ultronEventContext == null) {
                return;
            }
            DMComponent dMComponent = (DMComponent) ultronEventContext.getExtra("data");
            IPresenter iPresenter = this.presenter;
            if (iPresenter != null && iPresenter.getDataContext() != null) {
                this.presenter.getDataManager().respondToLinkage(dMComponent);
            }
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, ultronEventContext});
        }
    }
}
