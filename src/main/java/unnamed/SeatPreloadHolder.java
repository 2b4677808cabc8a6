/*
 * Holds seat preload extras built from a project detail bean, gated by a config switch.
 * updatePreload clears them when the switch is off and otherwise rebuilds them from the bean's
 * seatPreload block; getPreloadExtra returns whatever was last stored, null at first.
 */
package unnamed;

import cn.ixtanix.common.OrangeConfigCenter;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.SeatPreloadExtra;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SeatPreload;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class SeatPreloadHolder {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private SeatPreloadExtra preloadExtra;

    public SeatPreloadHolder(long id) {}

    @Nullable
    public final SeatPreloadExtra getPreloadExtra() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (SeatPreloadExtra) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.preloadExtra;
    }

    public final void updatePreload(@Nullable ProjectDetailNewBean bean) {
        boolean z;
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, bean});
            return;
        }

        // The switch defaults to 1, so preloading stays on unless the config gives another value.
        if (OrangeConfigCenter.getInstance().getInt("damai_seat_data_preload_switch", "damai_seat_data_preload", 1) == 1) {
            z = true;
        } else {
            z = false;
        }

        if (!z) {
            this.preloadExtra = null;
        } else if (bean instanceof ProjectDetailNewBean) {
            SeatPreload seatPreload = bean.seatPreload;
            SeatPreloadExtra seatPreloadExtra = null;
            // Without a seatPreload block the old value is kept; an invalid block stores null.
            if (seatPreload != null) {
                if (seatPreload.isValid()) {
                    // 17 is passed as the first SeatPreloadExtra argument, followed by the item,
                    // perform and city ids.
                    seatPreloadExtra = new SeatPreloadExtra(17, seatPreload.itemId, seatPreload.performId, seatPreload.cityId);
                }
                this.preloadExtra = seatPreloadExtra;
            }
        }
    }
}
