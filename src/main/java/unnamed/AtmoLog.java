package unnamed;

import android.util.Log;

import com.alibaba.pictures.bricks.bean.HeadAtmosphereV2Bean;
import com.youku.arch.v3.core.Node;

import java.util.List;

/**
 * The head atmosphere of the performance home: finds its component in a parsed page, reports its
 * load and draw failures, and gives its offset to the head binder.
 */
public final class AtmoLog {
    private static final String TAG = "AtmoLog";
    /** The type of the head atmosphere component (the home loader checks the same type). */
    private static final int ATMOSPHERE_TYPE = 7569;
    /** "No valid offset", the same mark as AttachFrameLayout's. */
    private static final int NO_OFFSET = -10000;

    public static final AtmoLog instance = new AtmoLog();

    private AtmoLog() {
    }

    /** The atmosphere's offset from the top; nothing publishes one here, so none is valid. */
    public int getAtmoOffset() {
        return NO_OFFSET;
    }

    /** The atmosphere component in the parsed page, or null when the page has none. */
    public Node resolve(Node node) {
        if (node == null) {
            return null;
        }
        if (node.getType() == ATMOSPHERE_TYPE) {
            return node;
        }
        List<Node> children = node.getChildren();
        if (children != null) {
            for (Node child : children) {
                Node found = resolve(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** code: "1" draw, "2" lottie load, "3" picture load, "4" low atmosphere. */
    public static void reportError(HeadAtmosphereV2Bean bean, String code, String message) {
        Log.e(TAG, code + " " + message + " dispatchId=" + (bean == null ? null : bean.comboDispatchId));
    }
}
