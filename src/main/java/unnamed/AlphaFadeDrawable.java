/*
 * Fades a state drawable as the page scrolls: onStateChanged maps the scroll offset to an alpha
 * from 0 to 255 and hands it to applyAlpha, unless the instrumentation hook takes the call first.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import cn.ixtanix.uikit.view.state.BaseStateDrawable;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AlphaFadeDrawable extends BaseStateDrawable {
    private static transient ISurgeon $surgeonFlag;

    public AlphaFadeDrawable(Context context) {
        super(context, R.drawable.state_color_shape_0);
    }

    @Override
    public void onStateChanged(@NonNull Drawable drawable, int scrollY) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports this method, it receives the arguments and the local fade is
        // skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, drawable, scrollY});
            return;
        }

        int alpha;
        if (scrollY > 50){
            // Past 50, the offset beyond 50 goes through EasingUtil.ease with 0.9, 50 and 0.1, and
            // the result is scaled by 255.
            alpha = (int) (EasingUtil.ease(scrollY - 50, 0.9f, 50.0f, 0.1f) * 255);
        } else {
            // The fade is linear, from 255 at scrollY 0 down to 25 at scrollY 50; at 25 it gives
            // (1 - 0.45) * 255 = 140.
            alpha = (int) ((1 - scrollY * 0.9f / 50) * 255);
        }

        applyAlpha(drawable, alpha);
    }
}
