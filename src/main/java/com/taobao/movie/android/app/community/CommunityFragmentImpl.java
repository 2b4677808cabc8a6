/*
 * Supplies the community home fragment through the ICommunityFragmentCreator interface. Each call
 * returns a new CommunityNewHomeInTppFragment, unless $surgeonFlag takes over for key 1.
 */
package com.taobao.movie.android.app.community;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.listener.ICommunityFragmentCreator;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CommunityFragmentImpl implements ICommunityFragmentCreator {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    @Override
    public Fragment getCommunityFragment() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Fragment) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // A fresh instance on every call: nothing is cached here, so each caller gets its own
        // fragment to add.
        return new CommunityNewHomeInTppFragment();
    }
}
