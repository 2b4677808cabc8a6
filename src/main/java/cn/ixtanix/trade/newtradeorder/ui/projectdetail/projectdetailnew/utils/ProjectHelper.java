/*
 * Holds the seat-preload extras derived from a project detail bean. updatePreload refreshes them
 * and getSeatPreloadExtra reads them back, possibly as null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.utils;

import cn.ixtanix.common.OrangeConfigCenter;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.SeatPreloadExtra;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SeatPreload;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ProjectHelper {
    private static transient ISurgeon $surgeonFlag = null;
    @Nullable
    private SeatPreloadExtra seatPreloadExtra;

    public ProjectHelper(long j) {
    }

    @Nullable
    public final SeatPreloadExtra getSeatPreloadExtra() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (SeatPreloadExtra) incrementalChange.surgeon$dispatch("1", new Object[]{this});
        }
        return this.seatPreloadExtra;
    }

    public final void updatePreload(@Nullable ProjectDetailNewBean projectDetailNewBean) {
        SeatPreload seatPreload;
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "5")) {
            // The remote switch is read with a default of 1, so preloading stays on unless the
            // config sets another value. Any value other than 1 clears the extras.
            if (OrangeConfigCenter.getInstance().getInt("damai_seat_data_preload_switch", "damai_seat_data_preload", 1) == 1) {
                // With the switch on but no bean or no seatPreload, the method returns without
                // touching the field, so a previously built extra is kept.
                if (!(projectDetailNewBean == null || (seatPreload = projectDetailNewBean.seatPreload) == null)) {
                    SeatPreloadExtra extra = null;
                    // A valid preload replaces the extras with a new object built from its item,
                    // perform and city ids. An invalid one clears them to null.
                    this.seatPreloadExtra = seatPreload.isValid() ? new SeatPreloadExtra(17, seatPreload.itemId, seatPreload.performId, seatPreload.cityId) : extra;
                    return;
                }
                return;
            }
            this.seatPreloadExtra = null;
            return;
        }
        incrementalChange.surgeon$dispatch("5", new Object[]{this, projectDetailNewBean});
    }
}
