/*
 * Wraps any MtopListener and presents it as a finish, header and progress listener at once. Each
 * event goes on only when the wrapped listener implements the matching interface; otherwise it is
 * dropped, so a null wrapped listener receives nothing.
 */
package mtopsdk.mtop.common.listener;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopHeaderEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.common.MtopProgressEvent;

/** Passes each event on to the wrapped listener when it listens for that kind of event. */
public class MtopBaseListenerProxy implements MtopCallback.MtopFinishListener, MtopCallback.MtopHeaderListener,
        MtopCallback.MtopProgressListener {
    protected final MtopListener listener;
    /** Set once a cached response was handed to the listener. */
    public volatile boolean isCached;

    public MtopBaseListenerProxy(MtopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished(MtopFinishEvent event, Object context) {
        // The context is passed through unchanged.
        if (listener instanceof MtopCallback.MtopFinishListener) {
            ((MtopCallback.MtopFinishListener) listener).onFinished(event, context);
        }
    }

    @Override
    public void onHeader(MtopHeaderEvent event, Object context) {
        if (listener instanceof MtopCallback.MtopHeaderListener) {
            ((MtopCallback.MtopHeaderListener) listener).onHeader(event, context);
        }
    }

    @Override
    public void onDataReceived(MtopProgressEvent event, Object context) {
        if (listener instanceof MtopCallback.MtopProgressListener) {
            ((MtopCallback.MtopProgressListener) listener).onDataReceived(event, context);
        }
    }
}
