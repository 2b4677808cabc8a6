/*
 * Shows a full-screen, undimmed, title-less dialog with a seat-area price tip in a container
 * placed at a caller-given top margin. onCreate inflates the layout, positions the container, and
 * fills the message from config key "areaGuideTips", falling back to a built-in default. It then
 * sizes the window to the full width and to the screen height. A tap on the parent view or the
 * back key dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.trade.R;

public class SelectSeatAreaTipDialog extends Dialog implements View.OnClickListener{

    private static transient ISurgeon $surgeonFlag;

    /**
     * Pixel offset applied as the container's top margin in onCreate.
     */
    private int topMargin;

    public SelectSeatAreaTipDialog(Context context, int topMargin) {
        super(context, R.style.DialogTheme);
        this.topMargin = topMargin;
    }

    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        if (view.getId() == R.id.parent) {
            dismiss();
        }
    }

    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before content is set, or the
        // framework throws.
        requestWindowFeature(1);
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.select_seat_area_tip_dialog, null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(inflate);
        LinearLayout linearLayout = findViewById(R.id.container);
        // The cast requires the container's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.topMargin = topMargin;
        // Leaves 206dp plus 14dp between the container's left edge and the right edge of the
        // screen. On a 1080px-wide screen at density 3, that is 1080 - 618 - 42 = 420px.
        layoutParams.leftMargin = (int) (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(206.0f) - DensityUtil4.dp2px(14.0f));
        linearLayout.setLayoutParams(layoutParams);
        findViewById(R.id.parent).setOnClickListener(this);
        ((TextView) findViewById(R.id.select_seat_area_tip_message)).setText(ConfigUtil.getConfigCenterString("areaGuideTips", "本场次不同区域票价不同哦，选座时请注意价格~"));
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the measured screen height rather than MATCH_PARENT. With zero dim, the screen
        // behind stays unshaded while the parent view catches taps.
        attributes.height = DensityUtil4.getScreenHeight();
        window.setAttributes(attributes);
        window.setDimAmount(0.0f);
    }

}
