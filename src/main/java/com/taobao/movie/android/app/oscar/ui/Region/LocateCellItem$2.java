/*
 * Click listener that hands the LocateCellItem's value, cast to RegionMo, and its source tag to
 * the item's change handler, without looking at locate status.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.model.RegionMo;

public class LocateCellItem$2 implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final LocateCellItem item;

    LocateCellItem$2(LocateCellItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        boolean supported = AndroidInstantRuntime.support(change,
            "-1947114558");
        // When the instant runtime supports this key, the installed IpChange gets this listener
        // and the view, and the local report is skipped.
        if (supported){
            change.ipc$dispatch(
                "-1947114558",
                new Object[] { this,v });
        }else{
            item.changeHandler.onRegionChange((RegionMo) item.b, item.sourceTag);
        }
    }
}
