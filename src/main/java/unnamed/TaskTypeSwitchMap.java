/*
 * Maps each TaskType ordinal to a case number from 1 to 5 for switch dispatch. The array is sized
 * by values(), so any constant not listed stays 0.
 */
package unnamed;

import com.alibaba.android.onescheduler.TaskType;

public final class TaskTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[TaskType.values().length];

    static {
        $EnumSwitchMapping$0[TaskType.CPU.ordinal()] = 1;
        $EnumSwitchMapping$0[TaskType.IO.ordinal()] = 2;
        $EnumSwitchMapping$0[TaskType.NORMAL.ordinal()] = 3;
        $EnumSwitchMapping$0[TaskType.RPC.ordinal()] = 4;
        $EnumSwitchMapping$0[TaskType.SCHEDULER.ordinal()] = 5;
    }
}
