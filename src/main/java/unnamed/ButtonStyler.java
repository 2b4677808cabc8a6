/*
 * Styles a list-item button TextView from a BtnBgStyle by setting its text size in dip and its
 * background drawable. Each choice has a pioneer and a regular variant, picked by
 * ExtensionsKt.isPioneerOpen(). Callers share the single INSTANCE.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.BtnBgStyle;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ButtonStyler {
    /**
     * When InstrumentAPI.support reports that this flag handles a call id, the method passes its
     * arguments to surgeon$dispatch and returns without running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final ButtonStyler INSTANCE = new ButtonStyler();
    
    private ButtonStyler() {
    }
    
    public final void applyButtonStyle(@Nullable TextView textView, @Nullable BtnBgStyle style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, textView, style});
            return;
        }
        // A null view or a null style leaves the view unchanged, before any size or background is
        // set.
        if (style == null || textView == null) {
            return;
        }
        // The mode is read once, so the text size and the drawable below always come from the same
        // variant.
        boolean isPioneer = ExtensionsKt.isPioneerOpen();
        
        float size = isPioneer ? 11 : 12;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        switch (style) {
            case PRE_SALE:
                textView.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_project_item_pre_sale_pioneer : R.drawable.bricks_bg_project_item_pre_sale);
                break;
            // These three styles share the buy-now background.
            case BUY_NOW:
            case OUT_OF_STOCK:
            case PRE_BOOK:
                textView.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_project_item_buy_now_pioneer : R.drawable.bricks_bg_project_item_buy_now);
                break;
            case SALE_OUT:
                textView.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_pioneer_project_item_sale_out_pioneer : R.drawable.bricks_bg_pioneer_project_item_sale_out);
                break;
            // Any other style value falls back to the generic buy-button background.
            default:
                textView.setBackgroundResource(isPioneer ? R.drawable.bricks_bg_pioneer_project_item_buy_btn_pioneer : R.drawable.bricks_bg_pioneer_project_item_buy_btn);
                break;
        }
    }
}
