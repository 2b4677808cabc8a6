/*
 * Builds a dialog that shows a single image sized from the screen width. Tapping the image is what
 * closes it, since touches outside are set not to cancel it. The factory method and the click
 * listener each first hand the call to an ISurgeon patch when one is registered.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.view.TDialog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PopupDialogFactory {
    public static Dialog createPopupDialog(final Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {return (Dialog) $surgeonFlag.surgeon$dispatch("1", new Object[]{context});}
        // With no context no view can be inflated, so callers must handle a null result.
        if (context == null)
            return null;
        View contentView = LayoutInflater.from(context).inflate(R.layout.bricks_dna_popup_window, null);
        TDialog popupDialog = new TDialog(context, R.style.transparent_dialog_style);
        popupDialog.setContentView(contentView);
        // Touches outside the dialog do not cancel it.
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.setMode(4);
        double defaultRatio = 0.75;
        // Three quarters of the screen width, so a 1080-pixel screen gives 810 before adaptSize
        // adjusts it.
        int dialogWidth = (int)(ScreenUtil.getScreenWidth(context) * defaultRatio);
        dialogWidth = ScreenUtil.adaptSize(context, dialogWidth, 62, 105, 250);
        // The multiply and divide use ints and truncate before widening to double: a width of 810
        // gives 203310 / 599 = 339.
        double dialogHeight = dialogWidth * 251 / 599;
        LinearLayout.LayoutParams dialogLP = new LinearLayout.LayoutParams(dialogWidth, (int)dialogHeight);

        ImageView dna = contentView.findViewById(R.id.homepage_popup_window_dna);
        // The image takes the computed width and height, which sets the visible size of the popup.
        dna.setLayoutParams(dialogLP);
        dna.setOnClickListener(new View.OnClickListener() {
            // This listener has its own patch field, separate from the outer class's field.
            private static transient ISurgeon $surgeonFlag;
            @Override
            public void onClick(View view) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {$surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});return;}
                // The final local popupDialog is captured, so each listener closes only the dialog
                // created in this call.
                popupDialog.dismiss();
            }
        });
        return popupDialog;
    }
    private static transient ISurgeon $surgeonFlag;
}
