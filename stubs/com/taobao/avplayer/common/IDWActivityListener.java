// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the host activity's lifecycle as the player sees it.
package com.taobao.avplayer.common;

public interface IDWActivityListener {
}
