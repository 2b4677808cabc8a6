// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the SDK's version, sent with its requests.
package com.taobao.avplayer;

public class DWEnvironment {
    public static String sdkVersion = "1.0";
}
