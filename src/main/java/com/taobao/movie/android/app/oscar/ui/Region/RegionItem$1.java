/*
 * Click listener for a RegionItem that passes the item's value, cast to RegionMo, and its source
 * tag to the item's change handler.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.model.RegionMo;

public class RegionItem$1 implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final RegionItem item;

    RegionItem$1(RegionItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        boolean supported = AndroidInstantRuntime.support(change,
            "-1011780511");
        if (supported){
            change.ipc$dispatch(
                "-1011780511",
                new Object[] { this,v });
        }else{
            // The handler is called on every unpatched click with no guard, so the item's change
            // handler must already be set when the view is clicked.
            item.changeHandler.onRegionChange((RegionMo) item.b, item.sourceTag);
        }
    }
}
