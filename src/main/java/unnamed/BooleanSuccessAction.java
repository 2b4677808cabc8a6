/*
 * Hands a successful Boolean result to one of two static handlers on BooleanResultHost, along with
 * the stored host and key. A type of 0 selects onPrimarySuccess, and every other value selects
 * onSecondarySuccess.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class BooleanSuccessAction implements SuccessAction {
    public final int type;
    public final BooleanResultHost host;
    public final String key;

    public BooleanSuccessAction(BooleanResultHost host, String key, int type) {
        this.type = type;
        this.host = host;
        this.key = key;
    }

    @Override // com.alibaba.pictures.dolores.business.SuccessAction
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // The cast assumes the delivered object is a Boolean or null. Any other type
                // throws ClassCastException before either handler runs.
                BooleanResultHost.onPrimarySuccess(this.host, this.key, (Boolean) obj);
                return;
            default:
                BooleanResultHost.onSecondarySuccess(this.host, this.key, (Boolean) obj);
                return;
        }
    }
}
