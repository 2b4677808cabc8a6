/*
 * Posts a runnable to run on the view's next animation frame, after offering the call to the
 * surgeon flag under two keys in turn.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewPostUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void postRunnable(View view, Runnable runnable) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{view, runnable});
            return;
        }
        // Key 2 is checked only when key 1 is declined, so at most one dispatch runs.
        ISurgeon incrementalChange2 = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange2, "2")) {
            incrementalChange2.surgeon$dispatch("2", new Object[]{view, runnable});
        } else {
            view.postOnAnimation(runnable);
        }
    }
}
