/*
 * Handles a change on an installment row's checkbox by closing the picker popup and recording the
 * option's number as the component's selection.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.widget.CompoundButton;

import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;

class InstallmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	
	final InstallmentPickerAdapter adapter;
	final InstallmentOption option;
	
	InstallmentCheckedChangeListener(final InstallmentPickerAdapter adapter_, final InstallmentOption option_){
		super();
		adapter = adapter_;
		option = option_;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// Runs on both check and uncheck, so unticking the selected row also closes the popup and
		// selects the same number again.
		adapter.popup.dismiss();
        adapter.component.setSelectedNum(option.getNum());
	}
}
