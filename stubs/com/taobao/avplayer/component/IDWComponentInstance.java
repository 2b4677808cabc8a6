// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the script instance behind a component (type only).
package com.taobao.avplayer.component;

public interface IDWComponentInstance {
}
