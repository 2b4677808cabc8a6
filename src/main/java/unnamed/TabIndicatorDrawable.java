/*
 * Drawable that paints a bitmap indicator inside its bounds, centered horizontally and narrowed to
 * a fixed width. The constructor converts the sizes to pixels and picks the bitmap once, and draw
 * recomputes the target rect from the current bounds on every call. Each overridden method first
 * offers its call to the $surgeonFlag patch hook.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TabIndicatorDrawable extends Drawable {
    private static transient ISurgeon $surgeonFlag;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Context context;
    private Bitmap indicatorBitmap;
    private int indicatorWidth;
    private int indicatorHeight;

    // used by draw()
    private Rect tmpBounds = new Rect();

    public TabIndicatorDrawable(Context context, int widthDp) {
        this.context = context;
        // The width comes from the caller in dp and the height is fixed at 4dp; both are converted
        // to pixels for the context's density.
        indicatorWidth = DensityUtil3.dp2px(context, widthDp);
        indicatorHeight = DensityUtil3.dp2px(this.context, 4.0F);

        // The config flag is read only here, so later changes to it do not swap the bitmap.
        if (AppEnvironment.registry.getAppConfigProvider().getIsPioneerOpen()) {
            indicatorBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bricks_icon_tab_indicator_green);
        } else {
            indicatorBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.bricks_icon_tab_indicator_1_copy);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, canvas});
            return;
        }
        try {
            Rect bounds = getBounds();
            // The code works on a copy because getBounds returns the drawable's own Rect, and
            // editing that Rect would change the drawable's bounds.
            tmpBounds.set(bounds);
            if (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(tmpBounds) <= 0) {
                // A zero or negative height still gives a strip indicatorHeight tall that ends at
                // the bottom edge.
                tmpBounds.top = tmpBounds.bottom - indicatorHeight;
            }

            if (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(tmpBounds) > indicatorWidth) {
                // Both sides shrink by half the excess: bounds 100 wide with a 40-pixel indicator
                // give d = 30, leaving a span from 30 to 70. A fractional half is truncated back
                // to int on each side.
                float d = (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(tmpBounds) - indicatorWidth) / 2f;
                tmpBounds.left += d;
                tmpBounds.right -= d;
            }

            // The null source rect scales the whole bitmap into tmpBounds, so bounds narrower than
            // indicatorWidth draw it squeezed to that width.
            canvas.drawBitmap(indicatorBitmap, null, tmpBounds, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getOpacity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Reports translucent, since only a strip of the bounds is painted; setAlpha and
        // setColorFilter below change nothing unless dispatched.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, i});
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, colorFilter});
        }
    }
}
