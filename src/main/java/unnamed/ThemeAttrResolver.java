/*
 * Reads a theme attribute of a Context as a color, a resource id or a pixel dimension. Each method
 * first asks InstrumentAPI whether $surgeonFlag takes its key; if so, the arguments go to
 * surgeon$dispatch and that number is returned. Otherwise the attribute is resolved through the
 * context theme with references followed, and a null context gives 0.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ThemeAttrResolver {
    private static transient ISurgeon $surgeonFlag;

    public static final int resolveColor(int i, @Nullable Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Number) iSurgeon.surgeon$dispatch("2", new Object[]{Integer.valueOf(i), context})).intValue();
        } else if (context == null) {
            return 0;
        } else {
            TypedValue typedValue = new TypedValue();
            // An attribute missing from the theme gives 0 instead of reading an unfilled
            // TypedValue.
            if (!context.getTheme().resolveAttribute(i, typedValue, true)) {
                return 0;
            }
            // A zero resourceId means the theme held the color inline, so data is the color
            // itself; otherwise the referenced color resource is loaded.
            if (typedValue.resourceId == 0) {
                return typedValue.data;
            }
            return context.getResources().getColor(typedValue.resourceId);
        }
    }

    public static final int resolveResourceId(int i, @Nullable Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Number) iSurgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(i), context})).intValue();
        } else if (context == null) {
            return 0;
        } else {
            TypedValue typedValue = new TypedValue();
            // The resolve result is not checked; on a miss resourceId keeps the TypedValue default
            // of 0.
            context.getTheme().resolveAttribute(i, typedValue, true);
            return typedValue.resourceId;
        }
    }

    public static final float resolveDimension(int i, @Nullable Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Number) iSurgeon.surgeon$dispatch("3", new Object[]{Integer.valueOf(i), context})).floatValue();
        } else if (context == null) {
            return 0.0f;
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(i, typedValue, true);
            // getDimension scales the value to pixels with the context's display metrics.
            return typedValue.getDimension(context.getResources().getDisplayMetrics());
        }
    }
}
