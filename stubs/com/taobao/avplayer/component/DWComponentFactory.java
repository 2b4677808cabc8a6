// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): makes a component of a registered class; none is registered here, so it makes none.
package com.taobao.avplayer.component;

import android.content.Context;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.protocol.DWInteractiveObject;

public class DWComponentFactory {
    public static DWComponent create(Class<? extends DWComponent> componentClass, DWInstance instance,
                                     Context context, DWInteractiveObject interactiveObject, boolean portrait) {
        return null;
    }
}
