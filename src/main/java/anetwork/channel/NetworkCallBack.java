package anetwork.channel;

import java.util.List;
import java.util.Map;

/** The listeners of a request; the last argument of each is the context given with the request. */
public interface NetworkCallBack {

    interface FinishListener extends NetworkListener {
        void onFinished(NetworkEvent.FinishEvent event, Object context);
    }

    interface ProgressListener extends NetworkListener {
        void onDataReceived(NetworkEvent.ProgressEvent event, Object context);
    }

    interface ResponseCodeListener extends NetworkListener {
        /** Returns true when the listener took the headers. */
        boolean onResponseCode(int code, Map<String, List<String>> headers, Object context);
    }
}
