/*
 * Handles the WindVane develop-tool action "configCenterData" by wrapping ConfigCenter.o().n() in
 * a WVResult and sending it through the callback. Other actions send nothing back. When the static
 * surgeon hook supports id "1" or "2", that part of the call goes to the hook instead.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.WVDevelopTool;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.orange.ConfigCenter;

/**
 * 功能描述：获取配置中心数据
 */
public class ConfigCenterBridge extends WVDevelopTool {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook takes id "1", it handles the whole call and its Boolean is returned
        // unchanged.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, action, params, callback});
        }
        if ("configCenterData".equals(action)) {
            ISurgeon dataSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(dataSurgeon, "2")) {
                dataSurgeon.surgeon$dispatch("2", new Object[]{this, params, callback});
            } else {
                WVResult r = new WVResult();
                r.f(ConfigCenter.o().n());
                callback.j(r);
            }
        }
        // Reached for every action the hook did not take, known or not, so an unknown action also
        // reports true.
        return true;
    }

}
