package unnamed;

import android.widget.CompoundButton;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;

import pnf.this_.object.does.not.Exist;

class InstallmentCheckListener implements CompoundButton.OnCheckedChangeListener {

    final InstallmentAdapter adapter;
    final InstallmentOption option;


    InstallmentCheckListener(InstallmentAdapter installmentadapter, InstallmentOption installmentoption) {
        adapter = installmentadapter;
        option = installmentoption;
    }

    /**
     * Runs on both check and uncheck. The popup is dismissed first, then the option's value is
     * passed to component.setSelectedNum.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Exist.mark(Exist.check() ? 1 : 0);
        adapter.popup.dismiss();
        adapter.component.setSelectedNum(option.getNum());
    }

}
