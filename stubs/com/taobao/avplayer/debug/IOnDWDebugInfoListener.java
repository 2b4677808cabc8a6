// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): a listener of the player's debug figures (type only).
package com.taobao.avplayer.debug;

public interface IOnDWDebugInfoListener {
}
