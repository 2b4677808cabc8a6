/*
 * Reads a numeric id from a Bundle by checking several possible keys in a fixed priority order.
 * The value found is converted from a String or Long to long, and the result is 0 when nothing
 * usable is found.
 */
package cn.ixtanix.commonbusiness.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TradeDetailIdUtil {
    private static transient ISurgeon $surgeonFlag;

    public static long getTradeDetailId(Bundle bundle){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{bundle});
        }
        // 按优先级查找 bundle 中存放 id 的 key
        ISurgeon keySurgeon = $surgeonFlag;
        // The first key present wins, even if its value is null or unusable, and later keys are
        // not tried. For example, if PUSH_MSG_SUMMARY holds "abc", the result is 0 even when id
        // holds 5.
        String key = InstrumentAPI.support(keySurgeon, "2") ? (String) keySurgeon.surgeon$dispatch("2", new Object[]{bundle}) : bundle.containsKey("PUSH_MSG_SUMMARY") ? "PUSH_MSG_SUMMARY" : bundle.containsKey("ProjectID") ? "ProjectID" : bundle.containsKey("projectId") ? "projectId" : bundle.containsKey("id") ? "id" : bundle.containsKey("itemId") ? "itemId" : "";
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        Object tradeObj = bundle.get(key);
        if (tradeObj == null){
            return 0;
        }
        long tradeDetailId = 0;
        try {
            // Only String and Long values are converted; an Integer or any other type leaves the
            // id at 0. An unparsable string is logged and also gives 0.
            if (tradeObj instanceof String){
                tradeDetailId = Long.parseLong((String) tradeObj);
            }else if (tradeObj instanceof Long){
                tradeDetailId = (long) tradeObj;
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return tradeDetailId;
    }
}
