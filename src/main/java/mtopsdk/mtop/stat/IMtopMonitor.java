package mtopsdk.mtop.stat;

import java.util.HashMap;

/** Told of each mtop call: type is TYPE_REQUEST, TYPE_RESPONSE or TYPE_ERROR_RESPONSE. */
public interface IMtopMonitor {

    void onCommit(String type, HashMap<String, String> content);
}
