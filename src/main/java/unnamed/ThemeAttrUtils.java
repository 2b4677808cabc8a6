/*
 * Reads colour and dimension values from the current theme's attributes. Each method first offers
 * the call to a runtime ISurgeon hook under its own id and otherwise resolves the value locally.
 * An attribute that is missing or has an unexpected type yields 0, and resolveDimensionOrFallback
 * delegates to resolveDimension.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ThemeAttrUtils {
    private static transient ISurgeon $surgeonFlag;

    public static int resolveColor(Context context, int colorAttrId) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{context, colorAttrId});
        } else {
            int color = 0;
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            if (theme.resolveAttribute(colorAttrId, typedValue, true)) {
                // Types 28 to 31 are the inline colour formats of TypedValue (ARGB8, RGB8, ARGB4,
                // RGB4), whose data field holds the colour itself. Type 1 is a resource reference,
                // whose colour is read through ContextCompat.getColor.
                if (typedValue.type >= 28 && typedValue.type <= 31) {
                    color = typedValue.data;
                } else if (typedValue.type == 1) {
                    color = ContextCompat.getColor(context, typedValue.resourceId);
                }
            }

            return color;
        }
    }

    public static float resolveDimension(Context context, int dimenAttrId) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "3")) {
            return (Float) surgeon.surgeon$dispatch("3", new Object[]{context, dimenAttrId});
        } else {
            float dimenSize = 0.0F;
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // Only type 5, a dimension, is converted. getDimension scales it by the display
            // metrics, so 8dp on a display with density 2.0 gives 16.0.
            if (theme.resolveAttribute(dimenAttrId, typedValue, true) && typedValue.type == 5) {
                dimenSize = typedValue.getDimension(context.getResources().getDisplayMetrics());
            }

            return dimenSize;
        }
    }

    public static float resolveDimensionOrFallback(Context context, int dimenAttrId) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4")?(Float) surgeon.surgeon$dispatch("4", new Object[]{context, dimenAttrId}):resolveDimension(context, dimenAttrId);
    }
}
