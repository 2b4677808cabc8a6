/*
 * Implements the finish, header and progress listeners in one class and writes each event to the
 * debug log only when TBSdkLog.isPrintLog() allows; null events are ignored.
 */
package mtopsdk.mtop.common;

import mtopsdk.common.util.TBSdkLog;

/** Listens to all events of a call and only logs them; subclasses override what they need. */
public class DefaultMtopCallback implements MtopCallback.MtopFinishListener, MtopCallback.MtopHeaderListener,
        MtopCallback.MtopProgressListener {
    private static final String TAG = "mtopsdk.DefaultMtopCallback";

    @Override
    public void onFinished(MtopFinishEvent event, Object context) {
        // The response's toString shows api, version, codes, status and headers, not the body, and
        // does not trigger parsing.
        if (event != null && event.getMtopResponse() != null && TBSdkLog.isPrintLog()) {
            TBSdkLog.d(TAG, "[onFinished]" + event.getMtopResponse().toString());
        }
    }

    @Override
    public void onHeader(MtopHeaderEvent event, Object context) {
        if (event != null && TBSdkLog.isPrintLog()) {
            TBSdkLog.d(TAG, "[onHeader]code=" + event.getCode() + ", header=" + event.getHeader());
        }
    }

    @Override
    public void onDataReceived(MtopProgressEvent event, Object context) {
        if (event != null && TBSdkLog.isPrintLog()) {
            TBSdkLog.d(TAG, "[onDataReceived]size=" + event.getSize() + ", total=" + event.getTotal());
        }
    }
}
