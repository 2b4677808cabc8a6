// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the component type names.
package com.taobao.avplayer.utils;

public class DWConstant {
    public static final String TYPE_WEEX = "weex";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_LABEL = "label";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_LIVE_DEFAULT = "liveDefault";
    public static final String COMPREHENSION_COMPONENT = "comprehension";
}
