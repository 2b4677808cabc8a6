// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): a primary component and its secondary.
package com.taobao.avplayer.component;

public class DWComponentPair {
    public DWComponent primary;
    public DWComponent secondary;
}
