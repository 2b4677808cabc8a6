/*
 * Toggles the checkbox of a tapped select row, found through the ViewHolder tag, so the checkbox's
 * change listener runs as if the box itself had been tapped.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;

import com.pnf.dex2jar0;

class SelectRowClickListener implements View.OnClickListener{
	
	final SelectAdapter adapter;
	
	SelectRowClickListener(final SelectAdapter adapter_){
		super();
		adapter = adapter_;
	}
	
	@Override
	public void onClick(View v) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		SelectAdapter.ViewHolder holder = (SelectAdapter.ViewHolder)v.getTag();
		holder.checkBox.setChecked(!holder.checkBox.isChecked());
	}
}
