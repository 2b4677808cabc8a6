package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ListUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 返回true表示列表为null或没有元素。
     */
    public static boolean isEmpty(List<?> list) {
        // A dispatcher registered for "1" replaces this check entirely.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{list});
        }
        // A null list short-circuits before size(), so it never throws here.
        return list == null || list.size() <= 0;
    }
}
