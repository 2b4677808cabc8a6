// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the live room's render callback; no component is ever made here, so it is never called.
package com.taobao.avplayer.common;

import com.taobao.avplayer.component.DWComponent;

public interface IDWLiveRenderListener {
    void onComponentReady(DWComponent component);
}
