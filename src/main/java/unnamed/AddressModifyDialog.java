/*
 * Shows a centered, full-width dialog with a delivery consignee, phone number and full address,
 * plus confirm and cancel buttons. The constructor inflates the layout and caches the five text
 * views, so bindDeliveryInfo and the two listener setters only work after construction. Each of
 * those returns the dialog so calls can be chained, and onCreate later sizes the window. A button
 * click dismisses the dialog, then hands it to the caller's DialogInterface.OnClickListener with a
 * button code. Each method and click handler first offers the call to the patch hook and skips its
 * own body when the hook takes it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.ixtanix.trade.newtradeorder.ui.orderdetail.bean.OrderAddressModifyResult;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

public class AddressModifyDialog extends Dialog {
    // Hotpatch hook; when set, calls are dispatched to the patch instead of the code below.
    private static transient ISurgeon $surgeonFlag;
    private TextView addressView;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView nameView;
    private TextView phoneView;

    public AddressModifyDialog(@NonNull Context context) {
        super(context, R.style.DMDialogStyle);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Inflated with a null parent, so the root's own layout_ attributes are dropped; onCreate
        // sets the window size instead.
        View inflate = getLayoutInflater().inflate(R.layout.layout_modify_address_dialog, null);
        this.nameView = (TextView) inflate.findViewById(R.id.tv_name);
        this.phoneView = (TextView) inflate.findViewById(R.id.tv_phone);
        this.addressView = (TextView) inflate.findViewById(R.id.tv_address);
        this.confirmButton = (TextView) inflate.findViewById(R.id.confirm_btn);
        this.cancelButton = (TextView) inflate.findViewById(R.id.cancel_btn);
        // Spacer view at the bottom of the layout; only its height is changed here.
        View findViewById = inflate.findViewById(R.id.damai_theme_dialog_bottom_space);
        // Bottom spacing of 5% of the screen height.
        double heightPixels = DisplayMetrics.getheightPixels(DisplayUtils9.getDisplayMetrics(getContext()));
        // Width -1 is MATCH_PARENT. On a screen 2000 pixels high the height is (int)(2000 * 0.05)
        // = 100 pixels, with any fraction truncated.
        findViewById.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (heightPixels * 0.05d)));
        setContentView(inflate);
    }

    /**
     * Copies each non-null field into its text view, and a null field leaves that view's current
     * text in place, so rebinding with partial data keeps earlier values. deliveryInfo itself must
     * be non-null because its fields are read without a check.
     */
    public AddressModifyDialog bindDeliveryInfo(OrderAddressModifyResult.DeliveryInfo deliveryInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (AddressModifyDialog) surgeon.surgeon$dispatch("5", new Object[]{this, deliveryInfo});
        }
        String consignee = deliveryInfo.consignee;
        if (consignee != null) {
            this.nameView.setText(consignee);
        }
        String phoneNumber = deliveryInfo.phoneNumber;
        if (phoneNumber != null) {
            this.phoneView.setText(phoneNumber);
        }
        // A null address object skips the address view, just as a null fullAddress does.
        OrderAddressModifyResult.DeliveryInfo.AddressInfo addressInfo = deliveryInfo.address;
        if (addressInfo != null) {
            String fullAddress = addressInfo.fullAddress;
            if (fullAddress != null) {
                this.addressView.setText(fullAddress);
            }
        }
        return this;
    }

    /**
     * Replaces any earlier click listener on the cancel button. The listener must be non-null
     * because the handler calls it without a check.
     */
    public AddressModifyDialog setCancelListener(final DialogInterface.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (AddressModifyDialog) surgeon.surgeon$dispatch("3", new Object[]{this, listener});
        }
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            // Separate from the dialog's own hook; only this click handler reads it.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon clickSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(clickSurgeon, "1")) {
                    clickSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                AddressModifyDialog.this.dismiss();
                // Dismisses first, then reports -2, the value of DialogInterface.BUTTON_NEGATIVE,
                // with this dialog as the interface argument.
                listener.onClick(AddressModifyDialog.this, -2);
            }
        });
        return this;
    }

    public AddressModifyDialog setConfirmListener(final DialogInterface.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (AddressModifyDialog) surgeon.surgeon$dispatch("4", new Object[]{this, listener});
        }
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon clickSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(clickSurgeon, "1")) {
                    clickSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                AddressModifyDialog.this.dismiss();
                // -1 is DialogInterface.BUTTON_POSITIVE, so callers can tell confirm from cancel
                // by the which argument.
                listener.onClick(AddressModifyDialog.this, -1);
            }
        });
        return this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        Window window = getWindow();
        // 17 is Gravity.CENTER. Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) make the
        // window span the screen width and fit its content height.
        window.setGravity(17);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
    }
}
