/*
 * Turns a tap on an installment row into a toggle of its checkbox, reaching the box through the
 * ViewHolder stored in the clicked view's tag.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;

import com.pnf.dex2jar0;

class InstallmentRowClickListener implements View.OnClickListener {

    final InstallmentPickerAdapter adapter;

    InstallmentRowClickListener(final InstallmentPickerAdapter adapter_) {
        super();
        adapter = adapter_;
    }

    @Override
    public void onClick(View v) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Only views set up by InstallmentPickerAdapter carry this holder tag.
        InstallmentPickerAdapter.ViewHolder vh = (InstallmentPickerAdapter.ViewHolder) v.getTag();
        vh.checkBox.setChecked(!vh.checkBox.isChecked());
    }
}
