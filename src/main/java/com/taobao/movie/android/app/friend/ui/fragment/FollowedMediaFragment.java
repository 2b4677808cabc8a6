/*
 * Supplies the followed-media list's presenter, header titles "已关注" and "新关注", focus source 4 and
 * header flag to FollowedMediaBaseFragment. It also replaces the list with an empty-state view
 * when there is nothing to show. FollowedMediaListPresenter fills the base class's T, so it is a
 * FollowedMediaPresenter and the base class's casts of presenter hold. Each method first checks
 * InstrumentAPI.support for its own key and, when supported, returns
 * $surgeonFlag.surgeon$dispatch's result instead of running its body. The keys are numbered per
 * class: getOldHeader uses "4" here and "5" in FollowedFragment.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.FollowedMediaListPresenter;
import unnamed.StateInfo;

public class FollowedMediaFragment extends FollowedMediaBaseFragment<FollowedMediaListPresenter> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Acts only while the fragment is attached. It hides the RecyclerView and shows the
     * "EmptyState" state with tip text and image and no button.
     */
    @Override
    public void showEmpty() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        } else if (isAdded()) {
            if (this.recyclerView != null) {
                this.recyclerView.setVisibility(View.GONE);
            }
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.tipText = "还没有关注";
            stateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB1TXD7eRKw3KVjSZFOXXarDVXa-540-540.png";
            stateInfo.showImage = true;
            stateInfo.showButton = false;
            this.getStateHelper().showState(stateInfo);
        }
    }

    @Override
    public FollowedMediaListPresenter createPresenter() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {// 获得是否支持热更新
            return (FollowedMediaListPresenter) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else {
            return new FollowedMediaListPresenter();
        }
    }

    @Override
    protected String getOldHeader() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {// 获得是否支持热更新
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        } else {
            return "已关注";
        }
    }

    @Override
    protected String getNewHeader() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {// 获得是否支持热更新
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        } else {
            return "新关注";
        }
    }

    /**
     * Returns the same focus source value, 4, that FollowedFragment returns.
     */
    @Override
    protected int getFocusSource() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {// 获得是否支持热更新
            return ((Integer) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).intValue();
        } else {
            return 4;
        }
    }

    @Override
    protected boolean needHeader() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {// 获得是否支持热更新
            return ((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        } else {
            return true;
        }
    }
}
