/*
 * Click listener that passes its bean, its adapter and the clicked view to one of two static
 * CodeViewHolder handlers. An id of 0 selects the overseas code handler, and any other id selects
 * the phone code handler. The bean is kept as Object and passed on unchanged.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.ultron.secondpage.phonecode.DmPhoneCodeAdapter;

public final class PhoneCodeClickListener implements View.OnClickListener {
    public final int id;
    public final Object codeBean;
    public final DmPhoneCodeAdapter adapter;

    public PhoneCodeClickListener(Object codeBean, DmPhoneCodeAdapter dmPhoneCodeAdapter, int i) {
        this.id = i;
        this.codeBean = codeBean;
        this.adapter = dmPhoneCodeAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        switch (i) {
            case 0:
                DmPhoneCodeAdapter.CodeViewHolder.onOverseaCodeBeanClick(this.codeBean, this.adapter, view);
                return;
            default:
                DmPhoneCodeAdapter.CodeViewHolder.onPhoneCodeBeanClick(this.codeBean, this.adapter, view);
                return;
        }
    }
}
