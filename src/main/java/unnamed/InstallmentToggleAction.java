/*
 * Action handler that flips an InstallmentComponent's checked state and then hands a new
 * InstallmentToggleListener for that component to the host activity's k.a call.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class InstallmentToggleAction implements ActionHandler {
    @Override
    public void handleAction(ActionEvent actionEvent) {
        toggleInstallment((ActionArgs) actionEvent);
    }

    public void toggleInstallment(ActionArgs actionArgs) {
        Object[] params = actionArgs.getParams();
        InstallmentComponent component = (InstallmentComponent) params[0];
        // The second parameter must be a View whose context is a PurchaseCoreActivity; otherwise
        // the cast throws.
        View view = (View) params[1];
        component.setChecked(!component.isChecked());
        ((PurchaseCoreActivity) view.getContext()).k.a(new InstallmentToggleListener(this, component));
    }
}
