/*
 * Lists four frame categories and gives each constant its own metric key strings, made by
 * prefixing the constant's name, so each category gets distinct keys.
 */
package com.youku.arch.apm.skate;

public enum SkateFrame {
      HEALTH
    , WEAK
    , STRONG
    , FROZEN
    ;

    /**
     * Instance fields are built per constant when it is created; for WEAK this gives
     * "WEAK_FRAME_COUNT" and "WEAK_TOTAL_FRAME_DURATION".
     */
    public final String FRAME_COUNT                       = name() + "_FRAME_COUNT";
    public final String TOTAL_FRAME_DURATION              = name() + "_TOTAL_FRAME_DURATION";

    public final String TOTAL_JANK_DURATION               = name() + "_TOTAL_JANK_DURATION";

    /**
     * These static keys have no category prefix and are shared by all constants.
     */
    public final static String  SKATE_PAGE                       = "SKATE_PAGE";
    public final static String  TOTAL_DURATION                   = "TOTAL_DURATION";
    public final static String  VSYNC_PERIOD                     = "VSYNC_PERIOD";



    public final String TOTAL_UNKNOWN_DELAY_DURATION      = name() + "_TOTAL_UNKNOWN_DELAY_DURATION";
    public final String TOTAL_INPUT_HANDLING_DURATION     = name() + "_TOTAL_INPUT_HANDLING_DURATION";
    public final String TOTAL_ANIMATION_DURATION          = name() + "_TOTAL_ANIMATION_DURATION";
    public final String TOTAL_LAYOUT_MEASURE_DURATION     = name() + "_TOTAL_LAYOUT_MEASURE_DURATION";
    public final String TOTAL_DRAW_DURATION               = name() + "_TOTAL_DRAW_DURATION";
    public final String TOTAL_SYNC_DURATION               = name() + "_TOTAL_SYNC_DURATION";
    public final String TOTAL_COMMAND_ISSUE_DURATION      = name() + "_TOTAL_COMMAND_ISSUE_DURATION";
    public final String TOTAL_SWAP_BUFFERS_DURATION       = name() + "_TOTAL_SWAP_BUFFERS_DURATION";


}
