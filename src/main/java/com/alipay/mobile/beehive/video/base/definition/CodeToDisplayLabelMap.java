/*
 * Fixed lookup from definition code to short display label, filled in the constructor and read
 * through DefinitionUtils.getDisplayLabel.
 */
package com.alipay.mobile.beehive.video.base.definition;

import java.util.HashMap;

final class CodeToDisplayLabelMap extends HashMap<Integer, String> {

    /**
     * Constructor
     */
    CodeToDisplayLabelMap() {
        put(5, "FD");
        put(2, "LD");
        put(1, "SD");
        put(0, "HD");
        put(4, "2K");
        put(99, "4K");
    }

}
