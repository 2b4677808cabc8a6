// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the host's event adapter (the links a component opens).
package com.taobao.avplayer.common;

public interface IDWEventAdapter {
    void openUrl(String url);
}
