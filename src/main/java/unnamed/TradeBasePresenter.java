/*
 * Base presenter whose protected constructor passes null to the TradePresenter superclass.
 */
package unnamed;

import com.alibaba.android.ultron.trade.presenter.TradePresenter;

public class TradeBasePresenter extends TradePresenter {

    protected TradeBasePresenter() {
        super(null);
    }
}
