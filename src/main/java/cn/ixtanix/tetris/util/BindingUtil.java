/*
 * Sets text on a TextView that may be null. Non-empty text makes the view visible and shows the
 * text. Null or empty text clears the text but leaves the current visibility unchanged.
 */
package cn.ixtanix.tetris.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BindingUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void bindText(TextView targetView, String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{targetView, text});
            return;
        }
        // A null target is a no-op, so callers can pass findViewById results directly.
        if (targetView == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(text);
        } else {
            targetView.setText("");
        }
    }
}
