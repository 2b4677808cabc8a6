/*
 * Extends DWContainer so that each instance, once the base constructor returns, fills any unset
 * config, user-tracking or network-flow adapter with a default implementation.
 */
package com.taobao.avplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.avplayer.view.DWContainer;

public class TBDWContainer extends DWContainer {
    public TBDWContainer(Context context) {
        this(context, null);
    }

    public TBDWContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAdapter();
    }

    /**
     * Each check fills only a missing adapter, so an adapter already set before this runs is kept.
     */
    protected void initAdapter() {
        if (getConfigAdapter() == null) {
            setConfigAdapter(new DWConfigAdapter());
        }
        if (getUTAdapter() == null) {
            setUTAdapter(new DWUserTrackAdapter());
        }
        if (getNetworkFlowAdapter() == null) {
            setNetworkFlowAdapter(new DWNetworkFlowAdapter());
        }
    }
}
