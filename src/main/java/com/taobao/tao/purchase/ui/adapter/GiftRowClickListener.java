/*
 * Makes a tap anywhere on a gift row toggle that row's checkbox, which then fires the checkbox's
 * own change listener if one is set.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;

import com.pnf.dex2jar0;

class GiftRowClickListener implements View.OnClickListener{
	
	final GiftPickerAdapter adapter;
	final GiftPickerAdapter.ViewHolder holder;
	
	GiftRowClickListener(final GiftPickerAdapter adapter_, final GiftPickerAdapter.ViewHolder holder_){
		super();
		adapter = adapter_;
		holder = holder_;
	}
	
	@Override
	public void onClick(View v) {
	    dex2jar0.b(dex2jar0.a() ? 1 : 0);
	    holder.checkBox.setChecked(!holder.checkBox.isChecked());
	}
}
