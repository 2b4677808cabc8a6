/*
 * Click listener for a LocateCellItem that acts on the item's locate status. A click while
 * LOCATING does nothing, and a click once LOCATE_DONE hands the item's value, cast to RegionMo,
 * and its source tag to the change handler. Any other status starts a location request that
 * targets the item, marks it LOCATING and asks the handler for permission.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.taobao.movie.android.common.location.impl.AmapLocateImpl;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.model.RegionMo;

public class LocateCellItem$1 implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final LocateCellItem item;

    LocateCellItem$1(LocateCellItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        boolean supported = AndroidInstantRuntime.support(change,
            "236562369");
        if (supported){
            change.ipc$dispatch(
                "236562369",
                new Object[] { this,v });
        }else{
            switch (LocateCellItem.getStatus(item)) {
                case LOCATING:
                    break;
                case LOCATE_DONE:
                    // With a null value, a click in LOCATE_DONE reports nothing.
                    if (item.b != null) {
                        item.changeHandler.onRegionChange((RegionMo) item.b, item.sourceTag);
                    }
                    break;
                default:
                    ((AmapLocateImpl)LocationPicFactory.i.c()).startLocationRegion(item);
                    // Setting LOCATING right after the request sends later clicks to the empty
                    // LOCATING case, so they start no second request.
                    LocateCellItem.setStatus(item,LocateCellItem.Status.LOCATING);
                    item.changeHandler.onPermissionRequest();
                    item.c();
            }
        }

    }
}
