/*
 * Listener created on each installment toggle. On update it shows the component's warning as a
 * toast, but only when the component is invalid and the warning is not empty.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

class InstallmentToggleListener implements LinkageListener {
    final InstallmentToggleAction outer;
    final InstallmentComponent component;

    InstallmentToggleListener(InstallmentToggleAction action, InstallmentComponent installmentComponent) {
        this.outer = action;
        this.component = installmentComponent;
    }

    @Override
    public void onUpdate() {
        String tip = this.component.getWarning();
        if (!this.component.isValid() && !TextUtils.isEmpty(tip)) {
            PurchaseUtils.showToast(tip);
        }
    }
}
