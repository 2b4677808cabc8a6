/*
 * Action handler that expands a collapsed CascadeComponent or collapses an expanded one, then
 * calls a(true) on the host PurchaseCoreActivity's k field.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.PurchaseCoreActivity;

public class ToggleStateAction implements ActionHandler {
    @Override
    public void handleAction(ActionEvent actionEvent) {
        toggleAndRefresh((ActionArgs) actionEvent);
    }

    public void toggleAndRefresh(ActionArgs actionArgs) {
        Object[] params = actionArgs.getParams();
        CascadeComponent component = (CascadeComponent) params[0];
        View view = (View) params[1];
        // The second parameter must be a View whose context is a PurchaseCoreActivity; otherwise
        // the cast throws.
        PurchaseCoreActivity activity = (PurchaseCoreActivity) view.getContext();
        if (!component.getExpand()) {
            component.expand();
        } else {
            component.collapse();
        }
        activity.k.a(true);
    }
}
