/*
 * Configures a followed-user list for its parent fragment. It supplies a FollowedListPresenter,
 * the header titles "已关注" and "新关注", focus source 4, headers on and single-fragment mode off. It
 * also replaces the list with an empty-state view when there is nothing to show. Each method first
 * checks InstrumentAPI.support for its own numeric key. When that key is supported, it returns
 * whatever $surgeonFlag.surgeon$dispatch gives back and skips its own body.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.FollowedListPresenter;
import unnamed.StateInfo;

public class FollowedFragment extends FollowedBaseFragment<FollowedListPresenter> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Acts only while the fragment is attached. It hides the RecyclerView so the state view stands
     * alone, then shows the "EmptyState" state with the tip text and image and no button. A
     * missing RecyclerView is skipped rather than failing.
     */
    @Override
    public void showEmpty() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        } else if (isAdded()) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.tipText = "还没有关注";
            stateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB1TXD7eRKw3KVjSZFOXXarDVXa-540-540.png";
            stateInfo.showImage = true;
            stateInfo.showButton = false;
            getStateHelper().showState(stateInfo);
        }
    }

    @Override
    public FollowedListPresenter createPresenter() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (FollowedListPresenter) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return new FollowedListPresenter();
    }

    @Override
    protected String getOldHeader() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return "已关注";
    }

    @Override
    protected String getNewHeader() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return "新关注";
    }

    @Override
    protected int getFocusSource() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return 4;
    }

    @Override
    protected boolean needHeader() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        return true;
    }

    /**
     * Returns false, so this fragment does not declare itself a single fragment. The key used here
     * is "3", which differs from the other methods' keys.
     */
    @Override
    protected boolean setIsSingleFrg() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        return false;
    }
}
