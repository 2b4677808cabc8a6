/*
 * Layout helper built on the vlayout BaseLayoutHelper; besides the static surgeon field, it
 * declares only a defaultIndex constant of 0.
 */
package cn.ixtanix.tetris.v2.helper;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.surgeon.bridge.ISurgeon;

/**
 * 瀑布流的实现方式
 */

public class StaggeredLayoutHelper extends BaseLayoutHelper {
    private static transient ISurgeon $surgeonFlag;


    public static final int defaultIndex = 0;


}
