/*
 * Shows the publish tips layout in a popup. The popup closes on a touch outside it or on a tap
 * anywhere in its contentzone view. Callers can resize it through setSize or reach the underlying
 * window through getWindow.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.BasePopupWindow;
import com.taobao.movie.android.community.R;

public class PublishTipsPopupWindow extends BasePopupWindow {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The BitmapDrawable background, together with outside-touchable, lets touches outside the
     * popup dismiss it on older Android versions. Focusable lets the popup take key events such as
     * back.
     */
    public PublishTipsPopupWindow(Context context) {
        super(context);
        setContentView(View.inflate(context, R.layout.publish_question_and_discuss_tips_layout, null));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The lambda calls this class's dismiss, so a hooked dismiss applies to taps as well.
        contentView.findViewById(R.id.contentzone).setOnClickListener(v -> dismiss());
    }

    /**
     * Exposes the underlying PopupWindow so callers can show or position it themselves.
     */
    public PopupWindow getWindow() {
        return popupWindow;
    }

    public void setSize(int width, int height) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
    }

    /**
     * Goes through the hook first; otherwise it falls back to BasePopupWindow's dismiss.
     */
    @Override
    public void dismiss() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            super.dismiss();
        }
    }
}
