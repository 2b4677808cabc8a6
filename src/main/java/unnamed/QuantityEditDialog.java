/*
 * Quantity editor dialog with an input field plus increase and decrease buttons that move by the
 * component's step. The click and dismiss listeners share state with it through the
 * package-visible keyboardPending flag. bindData loads the current quantity, and onConfirm checks
 * the typed text in applyQuantity and writes it back to the component, clamping it to the maximum.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public class QuantityEditDialog extends BaseDialog {

    private ExecutableComponent quantityData;
    private EditText quantityInput;
    // set once the input is tapped, so the soft keyboard is toggled on dismiss
    boolean keyboardPending = false;

    public QuantityEditDialog(Activity activity) {
        super(activity);
        // Listeners are wired after super returns, using the dialog and contentView held by the
        // base dialog.
        dialog.setOnDismissListener(new QuantityDismissListener(this));
        quantityInput = (EditText) contentView.findViewById(R.id.et_num);
        ImageView increase = (ImageView) contentView.findViewById(R.id.iv_increase);
        ImageView decrease = (ImageView) contentView.findViewById(R.id.iv_decrease);
        increase.setOnClickListener(new IncreaseClickListener(this));
        decrease.setOnClickListener(new DecreaseClickListener(this));
        quantityInput.setOnClickListener(new EditClickListener(this));
    }

    @Override
    public View createContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_quantity_edit_dialog, null);
        return view;
    }

    @Override
    public void bind(Object bean) {
        Exist.b(Exist.a() ? 1 : 0);
        ExecutableComponent data = (ExecutableComponent) bean;
        bindData(data);
    }

    public void bindData(ExecutableComponent quantityData) {
        Exist.b(Exist.a() ? 1 : 0);
        this.quantityData = quantityData;
        quantityInput.setText("" + this.quantityData.getQuantity());
    }

    @Override
    public void onConfirm() {
        Exist.b(Exist.a() ? 1 : 0);
        applyQuantity(quantityData, quantityInput);
    }

    final void increase(){
        Exist.b(Exist.a() ? 1 : 0);
        try {
            String quantityText = quantityInput.getText().toString();
            // Empty text counts as 0, so with step 2 an empty field becomes 2 and 3 becomes 5;
            // non-numeric text throws and leaves the field unchanged.
            int quantity = TextUtils.isEmpty(quantityText) ? 0 : Integer.parseInt(quantityText);
            quantity += quantityData.getStep();
            quantityInput.setText("" + quantity);
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
    }

    final void decrease(){
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // The result never goes below 0: with step 2, 3 becomes 1, while 2 and 1 both become
            // 0; empty text also becomes 0.
            int quantity = 0;
            String quantityText = quantityInput.getText().toString();
            if (!TextUtils.isEmpty(quantityText)) {
                int decreased = Integer.parseInt(quantityText) - quantityData.getStep();
                if (decreased > 0) {
                    quantity = decreased;
                }
            }
            quantityInput.setText("" + quantity);
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
    }

    public void applyQuantity(ExecutableComponent data, TextView quantityInput) {
        Exist.b(Exist.a() ? 1 : 0);
        // Empty text restores the field to the stored quantity and leaves the component unchanged.
        String quantityText = quantityInput.getText().toString();
        if ("".equals(quantityText)) {
            quantityInput.setText("" + data.getQuantity());
        }

        int quantity = data.getQuantity();
        if (quantityText.length() > 0) {
            // Unparseable text, including numbers beyond int range, becomes Integer.MAX_VALUE, so
            // the maximum check below clamps it.
            quantity = Integer.MAX_VALUE;
            try {
                quantity = Integer.parseInt(quantityText);
            } catch (NumberFormatException ne) {
            }
        }

        if (quantity != data.getQuantity()) {
            // For example, with stored 1, maximum 5 and typed 8, the field shows 5, the component
            // gets 5 and a toast is shown.
            if (quantity > data.getMaxQuantity()) {
                // 超过上限
                quantityInput.setText("" + data.getMaxQuantity());
                quantity = data.getMaxQuantity();
                PurchaseHelper.showToast("您设置的购买数量超过可购上限，按购买上限数重新下单!");
            } else if (quantity == 0) {
                quantityInput.setText("" + data.getQuantity());
                return;
            }
            data.setQuantity(quantity);
        }
    }
}
