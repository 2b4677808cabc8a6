/*
 * Applies a fixed size, crop and margins to an ImageView, and a fixed colour, text size and
 * margins to a TextView. dp values are converted to pixels through DensityUtil5. Each method first
 * offers the call to the instrumentation hook and returns early when the hook takes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class EvaluateViewStyles {
    private static transient ISurgeon $surgeonFlag;

    public static void styleImage(Context context, ImageView imageView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context, imageView});
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view must already have layout params. They are changed in place and then set back on
        // the view so the new 180 by 130 dp size takes effect.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        DensityUtil5 densityUtil5 = DensityUtil5.INSTANCE;
        layoutParams.width = densityUtil5.dpToPx(context, 180.0f);
        layoutParams.height = densityUtil5.dpToPx(context, 130.0f);
        // Only margin-capable params get the 60 dp top margin. Other params keep just the new
        // size.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, densityUtil5.dpToPx(context, 60.0f), 0, 0);
        }
        imageView.setLayoutParams(layoutParams);
    }

    public static void styleText(Context context, TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{context, textView});
            return;
        }
        textView.setTextColor(Color.parseColor("#ff7C889C"));
        // The size is given in dp, so it follows screen density but not the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // The margins are 12 dp on top and 60 dp on the bottom. The params are reassigned only in
        // this branch, so a view without margin params keeps its layout unchanged apart from
        // colour and size.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            DensityUtil5 densityUtil5 = DensityUtil5.INSTANCE;
            marginLayoutParams.setMargins(0, densityUtil5.dpToPx(context, 12.0f), 0, densityUtil5.dpToPx(context, 60.0f));
            textView.setLayoutParams(layoutParams);
        }
    }
}
