/*
 * Keeps a gift's selected flag in step with its row checkbox by toggling the flag on every checked
 * change.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.widget.CompoundButton;

import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;

class GiftCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	
	final GiftPickerAdapter adapter;
	final ActivityGift gift;
	
	GiftCheckedChangeListener(final GiftPickerAdapter adapter_, final ActivityGift gift_){
		super();
		adapter = adapter_;
		gift = gift_;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// Flips the stored flag instead of copying isChecked, so it stays right only while each
		// event is one real toggle.
		gift.setSelected(!gift.isSelected());
	}
}
