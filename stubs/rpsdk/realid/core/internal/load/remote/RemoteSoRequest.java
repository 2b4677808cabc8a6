// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package rpsdk.realid.core.internal.load.remote;

public class RemoteSoRequest {
    public interface OnRequestEndListener {
        void onRequestEnd(boolean success);
    }
}
