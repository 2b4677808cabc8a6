package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Array 工具类
 */
public class ArrayUtils {

    private static transient ISurgeon $surgeonFlag;

    /**
     * 计算对象数组的长度，支持{@code null}
     * 数组为{@code null}，长度为0，否则应该等于数组的大小
     * @param array 对象数组
     * @return 数组的元素个数
     */
    public static int sizeOfObjects(Object[] array) {
        // When the hook supports id "2", its result replaces this method's result. The cast
        // assumes it returns an Integer.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{array});
        }
        // null counts as an empty array, so callers need no null check.
        if (array != null) {
            return array.length;
        }
        return 0;
    }

    /**
     * 计算 int 数组的长度，支持{@code null}
     * 数组为{@code null}，长度为0，否则应该等于数组的大小
     * @param array int 数组
     * @return 数组的元素个数
     */
    public static int sizeOfInts(int[] array) {
        ISurgeon surgeon = $surgeonFlag;
        // Same hook check as sizeOfObjects, under id "1".
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{array});
        }
        if (array != null) {
            return array.length;
        }
        return 0;
    }

}
