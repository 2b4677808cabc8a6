/*
 * Adapts the library's GetVolumeCallback to the main-thread DlnaCb flow. A volume reported through
 * success is re-posted and delivered to onSuccess on the main thread. run starts the callback and
 * returns this.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import com.youku.multiscreen.callback.GetVolumeCallback;

import unnamed.DlnaCbList;

public abstract class DlnaCb_getVolume extends DlnaCb implements GetVolumeCallback {

    protected DlnaCb_getVolume(DlnaCbList cbs) {
        super(cbs);
    }

    @Override
    void closeObj() {
        super.closeObj();
        cancelCall(MSG_WHAT_success);
        cancelCall(MSG_WHAT_failure);
    }

    public DlnaCb_getVolume run() {runImp(); return this;}

    @Override
    void onMsg(int what, Object[] objs) {
        if (MSG_WHAT_success == what) {
            onSuccess(Integer.class.cast(objs[0]));
        } else if (MSG_WHAT_failure == what) {
            final int volume = Integer.class.cast(objs[0]);
        }
    }

    @Override
    public void success(int volume) {
        // Unlike the duration callbacks, the volume is not clamped; it is boxed as an Integer and
        // passed on unchanged.
        threadSwithCall(MSG_WHAT_success, volume);
    }

    @Override
    public void failure(int volume) {
        threadSwithCall(MSG_WHAT_failure, volume);
    }

    private final static int MSG_WHAT_success = 1;
    private final static int MSG_WHAT_failure = 2;

    public abstract void onSuccess(int volume);
}
