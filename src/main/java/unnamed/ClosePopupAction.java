/*
 * Handles an event by closing the trade view manager's popup, passing false.
 */
package unnamed;

public class ClosePopupAction extends BaseSubscriber {
    @Override
    public void processEvent(UltronEventContext event) {
        TradeContext.getViewManager().closePopupWindow(false);
    }
}
