/*
 * Runnable that puts the outer picker view into its searching state: the searching indicator
 * becomes VISIBLE (0) and the device list INVISIBLE (4), so the list still keeps its layout space.
 */
package com.youku.player2.plugin.dlnadevicepicker;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;

class DlnaDevicePickerView$5 implements Runnable {
    final DlnaDevicePickerView this$0;

    DlnaDevicePickerView$5(DlnaDevicePickerView paramDevpickerFragment) {
        this.this$0 = paramDevpickerFragment;
    }

    @Override
    public void run() {
        LogEx.i("DevpickerFragment", "mSearchDevsRunalbe");
        this.this$0.searchingView.setVisibility(0);
        this.this$0.deviceListView.setVisibility(4);
    }
}
