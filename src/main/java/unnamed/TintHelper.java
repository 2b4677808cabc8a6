package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Tints the drawables of a text view (its arrow or icon) with a color resource.
 */
public final class TintHelper {

    private TintHelper() {
    }

    public static void applyTint(Context context, @ColorRes int colorRes, TextView view) {
        if (context == null || view == null) {
            return;
        }
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }
}
