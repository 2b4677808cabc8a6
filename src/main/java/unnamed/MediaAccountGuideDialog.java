/*
 * Dialog in the fullscreen_dialog_theme style that shows a guide image with close and confirm
 * buttons, and either button dismisses it. The constructor builds everything: it drops the title
 * bar, inflates the layout, centers the window over a transparent background, loads a remote image
 * into the guide ImageView, and registers the dialog itself as the click listener for both
 * buttons. onClick dismisses only while the dialog is showing, so a tap that arrives after
 * dismissal does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;

public class MediaAccountGuideDialog extends Dialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    public MediaAccountGuideDialog(@NonNull Context context) {
        super(context, R.style.fullscreen_dialog_theme);
        // The super call always runs first, so a patch on slot 1 replaces only the view setup
        // below.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_myfavor_mediaaccount_guide, null);
        setContentView(inflate);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The theme's window background is replaced with transparent, so only the inflated layout
        // is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View findViewById = inflate.findViewById(R.id.dialog_myfavor_mediaaccount_guide_closebtn);
        // The image is fetched from a fixed remote address each time a dialog is constructed.
        CommonImageProloadUtil.loadImageSrc((ImageView) inflate.findViewById(R.id.dialog_myfavor_mediaaccount_guide_image), "https://img.cdn.example/imgextra/i1/O1CN01lOxfzJ1U5TVOZzVod_!!6000000002466-2-tps-614-650.png");
        View findViewById2 = inflate.findViewById(R.id.dialog_myfavor_mediaaccount_guide_confirmbtn);
        findViewById.setOnClickListener(this);
        findViewById2.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        // Both buttons share one path, and clicks from any other view are ignored.
        if (id == R.id.dialog_myfavor_mediaaccount_guide_closebtn || id == R.id.dialog_myfavor_mediaaccount_guide_confirmbtn) {
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
