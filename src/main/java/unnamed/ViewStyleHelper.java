/*
 * Static helpers that set fixed scale, size, color, weight and top margin on a cover ImageView and
 * on title and subtitle TextViews. Each one converts dp through DensityUtil2.dpToPx with the given
 * context, and each first offers its call to the surgeon hook. Every helper edits the view's
 * existing layout params.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewStyleHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 设置封面样式
     */
    public static void applyCoverImageStyle(Context context, ImageView imageView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{context, imageView});
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The params are used without a null check, so the image must already have layout params,
        // for example from being inflated inside a parent.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = DensityUtil2.dpToPx(context,180.0F);
        params.height = DensityUtil2.dpToPx(context,130.0F);
        imageView.setLayoutParams(params);
    }


    /**
     * 设置标题样式
     */
    public static void applyTitleTextStyle(Context context, TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{context, textView});
            return;
        }
        // The size is in sp, so it follows the user's font scale; bold comes from the default
        // typeface.
        textView.setTextColor(Color.parseColor("#030B1A"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // The 12 dp top margin is set only when the params support margins; other params are left
        // untouched and are not reassigned.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).setMargins(0, DensityUtil2.dpToPx(context,12.0F), 0, 0);
            textView.setLayoutParams(params);
        }
    }


    /**
     * 设置副标题样式
     */
    public static void applySubtitleTextStyle(Context context, TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{context, textView});
            return;
        }
        // The leading ff is full alpha in ARGB. The size is in dip, unlike the sp title, so it
        // does not follow font scaling.
        textView.setTextColor(Color.parseColor("#ff7C889C"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // As with the title, only margin-capable params get the 12 dp top margin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)params).setMargins(0, DensityUtil2.dpToPx(context,12.0F), 0, 0);
            textView.setLayoutParams(params);
        }
    }
}
