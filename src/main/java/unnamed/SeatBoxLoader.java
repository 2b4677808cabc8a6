/*
 * Singleton request factory that picks which seat box request to build from the item in a
 * parameter model. getInstance lazily creates the single instance, and createRequest chooses the
 * request type. Both first defer to the surgeon dispatcher when it supports their key.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.SeatBox;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SeatBoxLoader extends RequestFactory<SeatBox, TimeSlot> {
    private static transient ISurgeon $surgeonFlag;

    private static SeatBoxLoader instance = null;

    private SeatBoxLoader() {
        super();
    }

    public synchronized static SeatBoxLoader getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SeatBoxLoader) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Checked under the class lock, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new SeatBoxLoader();
        }
        return instance;
    }


    @Override
    public DataRequest<SeatBox, TimeSlot> createRequest(@NonNull BaseJsonModel<TimeSlot> param) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (DataRequest) surgeon.surgeon$dispatch("2", new Object[]{this, param});
        }
        // A null item yields null. An enabled item with a non-empty title gives
        // EnabledSeatBoxRequest, and any other item gives DefaultSeatBoxRequest.
        if (param.getItem() != null) {
            if (!TextUtils.isEmpty(param.getItem().title) && param.getItem().isEnabled()) {
                return new EnabledSeatBoxRequest(param);
            }
            return new DefaultSeatBoxRequest(param);
        }
        return null;
    }
}
