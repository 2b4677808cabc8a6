/*
 * A request listener for image loads whose success and failure callbacks do work only through a
 * static hook. Each callback checks its own key and forwards the call when the hook supports that
 * key. Otherwise it returns without any effect.
 */
package unnamed;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.ImageData;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.RequestListener;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ImageLoadListener2 implements RequestListener {
    private static transient ISurgeon $surgeonFlag;

    @Override // cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.RequestListener
    public void onSuccess(BaseJsonModel baseJsonModel, Object result) {
        // The cast runs before the hook check. A result that is not ImageData therefore throws
        // ClassCastException, even when nothing else would happen.
        ImageData imageData = (ImageData) result;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, baseJsonModel, imageData});
        }
    }

    @Override // cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.RequestListener
    public void onFail(BaseJsonModel baseJsonModel, String str, String str2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, baseJsonModel, str, str2});
        }
    }
}
