/*
 * Compound counter widget that inflates a layout of minus, value and plus text views, wires both
 * buttons to click listeners built around this view, and starts at zero. updateDisplay writes
 * amount into the middle view and greys out minus at 0 and plus at 99, unless the widget has been
 * disabled. Callers set the value through updateAmount and may register an AmountChangeListener.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

import unnamed.AmountDecrementClickListener;
import unnamed.AmountIncrementClickListener;

public class SelectAmountView extends RelativeLayout {

    /**
     * Public and writable directly, but a direct write is not shown on screen until updateDisplay
     * runs.
     */
    public int amount;
    public AmountChangeListener amountChangeListener;
    private TextView minusView, amountView, addView;
    private Context context;
    /**
     * When false, updateDisplay leaves the buttons' enabled state alone instead of deriving it
     * from amount.
     */
    private boolean controlsEnabled = true;

    public SelectAmountView(Context context) {
        super(context);
        initView(context);
    }

    public SelectAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectAmountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.order_ordering_select_amount_view, this, true);
        // Children must be inflated before lookup, and bound before resetAmount, whose
        // updateDisplay dereferences them.
        bindViews();
        resetAmount();
    }

    private void bindViews() {
        minusView = findViewById(R.id.order_ordering_select_minus);
        amountView = (TextView) findViewById(R.id.order_ordering_select_amount);
        addView = (TextView) findViewById(R.id.order_ordering_select_add);
        minusView.setOnClickListener(new AmountDecrementClickListener(this));
        addView.setOnClickListener(new AmountIncrementClickListener(this));
    }

    private void resetAmount() {
        amount = 0;
        updateDisplay();
    }

    /**
     * No clamping: 120 is shown as 120 with plus disabled and minus enabled.
     */
    public void updateAmount(int amount) {
        this.amount = amount;
        updateDisplay();
    }

    public final void updateDisplay() {
        amountView.setText(amount + "");
        // Example: amount 0 disables minus only, 99 disables plus only, 50 enables both.
        if (controlsEnabled) {
            if (amount <= 0) {
                minusView.setEnabled(false);
            } else {
                minusView.setEnabled(true);
            }
            if (amount >= 99) {
                addView.setEnabled(false);
            } else {
                addView.setEnabled(true);
            }
        }
    }

    public void setUpSelectInterface(final AmountChangeListener listener) {
        this.amountChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored so later updateDisplay calls do not re-enable buttons while disabled; enabling
        // turns all three on even at a bound until the next updateDisplay.
        controlsEnabled = enabled;
        minusView.setEnabled(enabled);
        amountView.setEnabled(enabled);
        addView.setEnabled(enabled);
    }

    public interface AmountChangeListener {
        void onAmountChanged(final int amount);
    }
}
