/*
 * Registers one instance with MMDog as an MMBiz and supplies player memory totals as extras.
 * extras parses each string from MemoryInfoCollector and sums four categories across them. It
 * scales each total by 1024 and returns them as strings. When the switch is off, or collect gives
 * null, the map is empty, and it is logged in every case.
 */
package com.youku.playerservice.axp.modules;

import com.youku.arch.mm.MMBiz;
import com.youku.arch.mm.MMDog;
import com.youku.core.context.YoukuContext;
import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.vpm.param.CustomParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfigSwitch;
import unnamed.MemoryInfoCollector;
import unnamed.StringBuilderUtil2;

public class MemoryPageBiz implements MMBiz {
    private static MemoryPageBiz instance = null;

    private MemoryPageBiz() {
        MMDog.INSTANCE.addBiz(this);
    }

    /**
     * Synchronized, so concurrent calls create and register only one instance.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new MemoryPageBiz();
        }
    }

    public static boolean isEnable() {
        return ConfigSwitch.isEnabled("axp_memory", "enable_ykmm", "1");
    }

    @Override
    public Map<String, String> extras() {
        Map<String, String> map = new HashMap<>();
        if (isEnable()) {
            List<String> collect = MemoryInfoCollector.getInstance(YoukuContext.getApplicationContext()).collect();
            double coreMem = 0.0;
            double oprMem = 0.0;
            double downloaderMem = 0.0;
            double pcdnMem = 0.0;
            if (collect != null) {
                for (String s : collect) {
                    // Keys missing from a string add 0.0 through the default.
                    CustomParams params = new CustomParams(s);

                    coreMem += params.getValue("coretotalmem", 0.0);
                    // The opr total combines the stack, heap and gpu fields.
                    oprMem += params.getValue("oprmemstack", 0.0);
                    oprMem += params.getValue("oprmemheap", 0.0);
                    oprMem += params.getValue("oprmemgpu", 0.0);

                    downloaderMem += params.getValue("downloadermem", 0.0);

                    pcdnMem += params.getValue("pcdnmem", 0.0);
                }

                // Each sum is scaled by 1024, e.g. core values 1.5 and 2.0 give 3.5, which becomes
                // 3584.0.
                coreMem *= 1024;
                oprMem *= 1024;
                downloaderMem *= 1024;
                pcdnMem *= 1024;

                map.put("player_core_mem", String.valueOf(coreMem));
                map.put("player_opr_mem", String.valueOf(oprMem));
                map.put("player_downloader_mem", String.valueOf(downloaderMem));
                map.put("player_pcdn_mem", String.valueOf(pcdnMem));
            }
        }

        // Logs the map on every call, even when it is empty.
        TLogUtil.playLog(StringBuilderUtil2.createBuilder("onMMBiz update").append(map.toString()).toString());
        return map;
    }
}
