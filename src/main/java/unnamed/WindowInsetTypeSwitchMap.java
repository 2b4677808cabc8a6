/*
 * Table mapping each WindowInsetType ordinal to a case number: Bottom 1, Top 2, Both 3. Any other
 * constant keeps the array default of 0.
 */
package unnamed;

import com.alibaba.pictures.kit.utils.WindowInsetType;

public final class WindowInsetTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WindowInsetType.values().length];
        mapping[WindowInsetType.Bottom.ordinal()] = 1;
        mapping[WindowInsetType.Top.ordinal()] = 2;
        mapping[WindowInsetType.Both.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
