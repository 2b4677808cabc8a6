/*
 * Click listener for a RegionCellItem that reports the item's value, cast to RegionMo, and its
 * source tag to the item's change handler.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.model.RegionMo;

public class RegionCellItem$1 implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final RegionCellItem item;

    RegionCellItem$1(RegionCellItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        boolean supported = AndroidInstantRuntime.support(change,
            "-844688157");
        // A supported IpChange takes over the click entirely, and only otherwise does the handler
        // run.
        if (supported) {
            change.ipc$dispatch(
                "-844688157",
                new Object[] { this,v });
        } else {
            // The cast throws ClassCastException if the value is not a RegionMo.
            item.changeHandler.onRegionChange((RegionMo) item.b, item.sourceTag);
        }

    }
}
