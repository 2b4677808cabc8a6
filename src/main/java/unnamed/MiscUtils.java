/*
 * Assorted helpers: encrypted read and write of single shared-preference values, a switch-gated
 * report hand-off, a power-of-two round-up, a recursive clone of a widget tree with its runtime
 * contexts, and a truncating float division through BigDecimal.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.launcher.statistics.DAGRuntime;

import java.math.BigDecimal;
import java.util.HashMap;

public class MiscUtils {
    public static com.efs.sdk.base.b.b.b logger;

    /**
     * Locked on the class together with readEncrypted. An empty name, an empty key or a null
     * context writes nothing, and any encryption or write failure is swallowed, so the caller gets
     * no signal.
     */
    public static synchronized void writeEncrypted(Context ctx, String prefName, String key, String value) {
        if (StringUtil2.isEmpty(prefName) || StringUtil2.isEmpty(key) || ctx == null) {
            return;
        }

        try {
            String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);

            HashMap<String, String> prefMap = new HashMap<>();
            prefMap.put(key, encrypted);
            PrefsWriter.write(ctx, prefName, prefMap);
        } catch (Throwable ignore) {
        }
    }

    public static synchronized String readEncrypted(Context ctx, String prefName, String key) {
        if (ctx == null || StringUtil2.isEmpty(prefName) || StringUtil2.isEmpty(key)) {
            return null;
        }
        String val = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE; a missing or empty value returns null without
            // decrypting.
            String stored = ctx.getSharedPreferences(prefName, 0).getString(key, "");
            if (StringUtil2.isEmpty(stored)) {
                return null;
            }

            // A decrypt failure leaves val null.
            val = CryptoUtil.decrypt(CryptoUtil.getKey(), stored);
        } catch (Throwable ignore) {
        }

        return val;
    }

    public static void reportDagSwitch(Context context, com.taobao.android.job.core.d<String, Void> stage, ExecutionSummary summary) {
        // The arguments are passed to DAGRuntime.d only when the switch is on.
        if (DataUtils2.isSwitchOn(".dag_report_switch_on")) {
            DAGRuntime.d(context, stage, summary);
        }
    }

    public static int nextPowerOfTwo(int val) {
        // Rounds up to the next power of two: 5 gives 1 << (32 - 29) = 8, 8 stays 8 and 1 gives 1.
        // 0 also gives 1, since a shift by 32 wraps to 0, and values above 1 << 30 shift by 31 to
        // Integer.MIN_VALUE.
        return 1 << 32 - Integer.numberOfLeadingZeros(val - 1);
    }

    public static DXWidgetNode cloneWidgetTree(DXRuntimeContext dxRuntimeContext,
                                               DXWidgetNode originWidget) {
        if (originWidget == null) {
            return null;
        }

        // build(null) makes the new node. Its runtime context is cloned from the origin's own
        // context, or from dxRuntimeContext when the origin has none, and is left unset when both
        // are null.
        DXWidgetNode widgetNode = originWidget.build(null);
        if (widgetNode != null) {
            if (originWidget.getDXRuntimeContext() != null) {
                widgetNode.setDXRuntimeContext(
                    originWidget.getDXRuntimeContext().cloneWithWidgetNode(widgetNode));
            } else if (dxRuntimeContext != null) {
                widgetNode.setDXRuntimeContext(dxRuntimeContext.cloneWithWidgetNode(widgetNode));
            }

            widgetNode.onClone(originWidget, true);
        } else {
            return null;
        }

        if (originWidget.getChildren() != null) {
            // Children made by build are dropped and replaced by recursive clones, so recursion
            // depth equals tree depth.
            widgetNode.removeAllChild();
            for (int i = 0; i < originWidget.getChildren().size(); i++) {
                DXWidgetNode subChildWidgetNode = cloneWidgetTree(dxRuntimeContext,
                    originWidget.getChildren().get(i));
                widgetNode.addChild(subChildWidgetNode, false);
            }
        }

        return widgetNode;
    }

    /**
     * 除法运算
     */
    public static float divideFloat(float arg1, float arg2, int scale) {
        // Float.toString keeps the short decimal form, so 0.1f becomes 0.1 instead of its full
        // binary expansion.
        BigDecimal b1 = new BigDecimal(Float.toString(arg1));
        BigDecimal b2 = new BigDecimal(Float.toString(arg2));
        // ROUND_DOWN truncates toward zero: 10 / 3 at scale 2 gives 3.33 and -10 / 3 gives -3.33.
        // A zero divisor throws ArithmeticException, and NaN or infinity fails in the BigDecimal
        // constructor with NumberFormatException.
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).floatValue();
    }
}
