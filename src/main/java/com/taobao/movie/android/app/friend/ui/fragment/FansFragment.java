/*
 * Specializes the shared follow-list fragment for one list: it builds a FansPagePresenter, turns
 * headers and single-fragment mode on, reports focus source 4 to follow requests, and shows an
 * image-and-text empty state. Every method first asks InstrumentAPI whether the static
 * $surgeonFlag handles its key; when it does, the call goes to surgeon$dispatch and the built-in
 * body below is skipped.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

import unnamed.FansPagePresenter;
import unnamed.StateInfo;
import unnamed.StateViewController;

public class FansFragment extends FollowedBaseFragment<FansPagePresenter> {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public FansPagePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FansPagePresenter) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return new FansPagePresenter();
    }

    @Override
    protected boolean needHeader() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        return true;
    }

    @Override
    protected boolean setIsSingleFrg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return true;
    }

    @Override
    protected String getNewHeader() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return "新关注我";
    }

    @Override
    protected String getOldHeader() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return "已关注我";
    }

    @Override
    protected int getFocusSource() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return 4;
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Skipped while detached, because getString needs an attached fragment; the empty state
        // hides its button, so it offers no retry action.
        if (isAdded()) {
            StateViewController stateHelper = getStateHelper();
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB1TXD7eRKw3KVjSZFOXXarDVXa-540-540.png";
            stateInfo.showImage = true;
            stateInfo.firstText = getString(R.string.fans_list_empty);
            stateInfo.showButton = false;
            stateHelper.showState(stateInfo);
        }
    }
}
