package unnamed;

import com.taobao.monitor.impl.common.PageVisibleAlgorithm;

/**
 * Switches of the page performance monitor. All are off until start-up code turns them on; with
 * no default algorithm set, the plain visible-area calculator is used.
 */
public class ConfigFlags {

    public static boolean isDebug;
    public static boolean pageLoadEnabled;
    public static boolean fragmentLoadEnabled;
    public static boolean useCalculateStartTime;
    public static boolean usePostAtFront;
    public static boolean supportSpecificViewArea;
    public static boolean supportShadow;
    public static boolean supportCanvas;
    public static PageVisibleAlgorithm defaultAlgorithm;
    public static int pageFlag;
}
