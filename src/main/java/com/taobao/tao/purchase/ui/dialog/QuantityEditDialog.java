/*
 * Edits a purchase quantity through a text field and increase/decrease buttons that move by the
 * component's step, and applies the result on OK. The buttons change only the text. Nothing
 * reaches the QuantityComponent until confirm runs applyQuantity, which parses the text, caps it
 * at the component maximum with a toast, and leaves the quantity alone for empty or zero input.
 * The editing flag records a tap on the field so that the dismiss listener hides the soft
 * keyboard.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

public class QuantityEditDialog extends BaseDialog<QuantityComponent> {

    private QuantityComponent quantityComponent;
    private EditText quantityEdit;
    /**
     * Set by a tap on the field and cleared on every dismiss, so keyboard hiding happens only in
     * sessions where the field was tapped.
     */
    boolean editing = false;

    @SuppressWarnings("deprecation")
    public QuantityEditDialog(Activity activity) {
        super(activity);
        // Both OK and cancel call dismiss, so this listener runs after either button.
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) QuantityEditDialog.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (editing) {
                    // Hides the keyboard if it is still up; one the user already closed stays closed.
                    imm.hideSoftInputFromWindow(QuantityEditDialog.this.activity.getWindow().getDecorView()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                editing = false;
            }
        });

        quantityEdit = (EditText) contentView.findViewById(R.id.et_num);
        ImageView addImage = (ImageView) contentView
                .findViewById(R.id.iv_increase);
        ImageView removeImage = (ImageView) contentView
                .findViewById(R.id.iv_decrease);

        addImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                increaseQuantity();
            }
        });

        removeImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                decreaseQuantity();
            }
        });

        quantityEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editing = true;
            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(activity, R.layout.purchase_quantity_edit_dialog,
                null);
    }

    @Override
    public void bindData(QuantityComponent quantityComponent) {
        this.quantityComponent = quantityComponent;
        // Shows the component's current quantity as decimal text. Any earlier edits are
        // overwritten on each show.
        quantityEdit.setText(this.quantityComponent.getQuantity() + "");
    }

    @Override
    public void confirm() {
        applyQuantity(quantityComponent, quantityEdit);
    }

    final void increaseQuantity() {
        try {
            // Empty text counts as 0, so increasing from empty gives exactly one step. Text that
            // is not an int throws NumberFormatException, which is logged and leaves the field
            // unchanged.
            int number = 0;
            String numberStr = quantityEdit.getText().toString();
            if (!TextUtils.isEmpty(numberStr)) {
                number = Integer.parseInt(numberStr);
            }

            // Example: text "3" with step 2 becomes "5". No upper bound is applied here; the
            // maximum is enforced only in applyQuantity.
            number += quantityComponent.getStep();
            quantityEdit.setText(number + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    final void decreaseQuantity() {
        try {
            int number = 0;
            String numberStr = quantityEdit.getText().toString();
            if (!TextUtils.isEmpty(numberStr)) {
                number = Integer.parseInt(numberStr);
            }

            number -= quantityComponent.getStep();
            quantityEdit
                    .setText((number > 0 ? number : 0) + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only on the component and the field passed in, not on this dialog's own fields.
     */
    public void applyQuantity(QuantityComponent quantityComponent,
                              TextView quantityEdit) {
        String editText = quantityEdit.getText().toString();
        if ("".equals(editText)) {
            // An empty field is refilled with the current quantity. quantityInput then keeps that
            // same value, so the component is not touched.
            quantityEdit.setText(quantityComponent.getQuantity() + "");
        }

        int quantityInput = quantityComponent.getQuantity();
        if (editText.length() > 0) {
            quantityInput = Integer.MAX_VALUE;
            try {
                quantityInput = Integer.parseInt(editText);
            } catch (NumberFormatException ex) {
                // unparsable input stays at Integer.MAX_VALUE and is capped to the maximum below
            }
        }
        // Nothing changes when the input equals the current quantity. With a maximum of 10, "25"
        // sets both the field and the component to 10 and shows a toast. "0" restores the field to
        // the current quantity and returns without calling setQuantity.
        if (quantityInput != quantityComponent.getQuantity()) {
            if (quantityInput > quantityComponent.getMax()) {
                quantityEdit.setText(quantityComponent.getMax() + "");
                quantityInput = quantityComponent.getMax();
                PurchaseUtils.showToast("您设置的购买数量超过可购上限，按购买上限数重新下单!");
            } else if (quantityInput == 0) {
                quantityEdit.setText(quantityComponent.getQuantity() + "");
                return;
            }
            quantityComponent.setQuantity(quantityInput);
        }
    }
}
