/*
 * Guards each network-result callback so it reaches the subclass only while the given BaseFragment
 * is attached, as reported by UiUtils.isFragmentAttached. The four interface methods are final and
 * forward their unchanged arguments to the matching method ending in Safe. A callback that arrives
 * while the fragment is detached is dropped; it is not queued or replayed later. Subclasses put
 * their UI work in the Safe methods and so never handle a result for a fragment that is no longer
 * attached.
 */
package com.taobao.movie.android.common.listener;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.UiUtils;

public abstract class MtopResultFragmentSafeListener<Model> implements MtopResultListener<Model> {
    private transient static ISurgeon $surgeonFlag;
    
    /**
     * Set once in the constructor and never cleared, so every callback checks this same fragment.
     */
    BaseFragment baseFragment;

    public abstract void hitCacheSafe(boolean hitCache, Model data);

    public abstract void onFailSafe(int bizId, int errMsgType, String errorInfo);

    public abstract void onPreExecuteSafe();

    public abstract void onSuccessSafe(Model data);

    public MtopResultFragmentSafeListener(BaseFragment fragment) {
        baseFragment = fragment;
    }

    @Override
    final public void hitCache(boolean hitCache, Model data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"2")) {
            iSurgeon.surgeon$dispatch("2",new Object[]{this, hitCache, data});
            return;
        }
        // The attachment check runs on every call, so a cached result can be delivered while a
        // later network result is dropped, or the other way round.
        if (UiUtils.isFragmentAttached(baseFragment)) {
            hitCacheSafe(hitCache, data);
        }
    }

    @Override
    final public void onFail(int bizId, int errMsgType, String errorInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"4")) {
            iSurgeon.surgeon$dispatch("4",new Object[]{this, bizId, errMsgType, errorInfo});
            return;
        }
        if (UiUtils.isFragmentAttached(baseFragment)) {
            onFailSafe(bizId, errMsgType, errorInfo);
        }
    }

    @Override
    final public void onPreExecute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            iSurgeon.surgeon$dispatch("1",new Object[]{this});
            return;
        }
        if (UiUtils.isFragmentAttached(baseFragment)) {
            onPreExecuteSafe();
        }
    }

    @Override
    final public void onSuccess(Model data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"3")) {
            iSurgeon.surgeon$dispatch("3",new Object[]{this, data});
            return;
        }
        if (UiUtils.isFragmentAttached(baseFragment)) {
            onSuccessSafe(data);
        }
    }

}
