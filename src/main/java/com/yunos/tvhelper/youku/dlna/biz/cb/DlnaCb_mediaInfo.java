/*
 * Adapts the library's GetMediaInfoCallback to the main-thread DlnaCb flow. The track URI, the
 * metadata and the duration, or an error code, are re-posted and delivered to onSuccess or
 * onFailure. run starts the callback and returns this.
 */
package com.yunos.tvhelper.youku.dlna.biz.cb;

import com.youku.multiscreen.callback.GetMediaInfoCallback;

import unnamed.DlnaCbList;

public abstract class DlnaCb_mediaInfo extends DlnaCb implements GetMediaInfoCallback {

    protected DlnaCb_mediaInfo(DlnaCbList cbs) {
        super(cbs);
    }

    @Override
    void closeObj() {
        super.closeObj();
        cancelCall(MSG_WHAT_success);
        cancelCall(MSG_WHAT_failure);
    }

    public DlnaCb_mediaInfo run() {runImp(); return this;}

    @Override
    void onMsg(int what, Object[] objs) {
        if (MSG_WHAT_success == what) {
            // The indices follow the argument order posted by success: URI at 0, metadata at 1 and
            // the long duration at 2.
            onSuccess(String.class.cast(objs[0]), String.class.cast(objs[1]), Long.class.cast(objs[2]));
        } else if (MSG_WHAT_failure == what) {
            onFailure(Integer.class.cast(objs[0]));
        }
    }

    @Override
    public void success(String trackURI, String trackMetadata, long mediaDuration) {
        // Only the duration is clamped, so -1 becomes 0; the URI and metadata strings pass through
        // as given, nulls included.
        threadSwithCall(MSG_WHAT_success, trackURI, trackMetadata, mediaDuration < 0 ? 0 : mediaDuration);
    }

    @Override
    public void failure(int errCode) {
        threadSwithCall(MSG_WHAT_failure, errCode);
    }

    private final static int MSG_WHAT_success = 1;
    private final static int MSG_WHAT_failure = 2;

    public abstract void onSuccess(String trackURI, String trackMetadata, long mediaDuration);

    public abstract void onFailure(int errCode);
}
