// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the kinds of interactive entries.
package com.taobao.avplayer.interactive;

public enum DWInteractiveType {
    TIMELINE,
    COMPREHENSION
}
