/*
 * A counter widget that inflates a minus button, a number label and a plus button into this layout
 * and keeps an int amount that the buttons hold between 0 and 99. Each click that passes the
 * bounds check proposes the amount plus or minus one to an optional SelectAmountInterface. In the
 * default immediate mode the view commits that value itself when there is no listener or the
 * listener returns true. In deferred mode it only reports the proposal and waits for updateAmount.
 * updateAmountView is where the label and the button enabled states get written, and setEnabled
 * overrides those states while disabled.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class SelectAmountView extends LinearLayout {
    /**
     * When InstrumentAPI.support accepts a method's key, that method passes its receiver and
     * arguments to surgeon$dispatch and returns without running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private ImageView mMinusView;
    private TextView mAmountView;
    private ImageView mAddView;

    /**
     * Current count, written only by the click handlers, initData and updateAmount; updateAmount
     * stores any int as given, so the 0 to 99 range is kept only by the click guards.
     */
    private int mAmount;
    private final static int LOW_AMOUNT = 0;
    /**
     * Upper limit: at 99 a plus click returns early and updateAmountView disables the plus button.
     */
    private final static int HIGHT_AMOUNT = 99;
    /**
     * Set by setEnabled; while false, updateAmountView still refreshes the label but leaves the
     * buttons' enabled states alone.
     */
    private boolean isEnabled = true;

    /**
     * 是否是实时更改数量
     */
    private boolean isChangeAmountAtOnce = true;

    public interface SelectAmountInterface {
        /**
         * 通过onAmountChange是否返回true,来决定是否真正进行数量更新
         * @param number 更新后的数量
         * @return true 有效更新,false 无效更新
         */
        boolean onAmountChange(int number);
    }

    /**
     * Consulted on every click that passes the bounds check; when null, immediate-mode clicks
     * commit without asking.
     */
    private SelectAmountInterface mImpl;

    public SelectAmountView(Context context) {
        super(context);
        // Every constructor ends in initd, so the layout is inflated and the amount reset to 0
        // however the view is created.
        initd(context);
    }

    public SelectAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public SelectAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectAmountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initd(context);
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // These lookups only succeed because initd inflated select_amount_view into this view
        // before calling initView.
        mMinusView = findViewById(R.id.select_minus);
        mAmountView = findViewById(R.id.select_amount);
        mAddView = findViewById(R.id.select_add);

        mMinusView.setOnClickListener(new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // At 0 a minus click does nothing and the listener is not called.
                if (mAmount <= LOW_AMOUNT) {
                    return;
                }

                // Immediate mode: with amount 3 and a listener returning false, the proposal 2 is
                // dropped and the label stays 3; returning true commits 2 and refreshes the label.
                if (isChangeAmountAtOnce) {
                    int tmp = mAmount - 1;
                    if (mImpl != null) {
                        if (mImpl.onAmountChange(tmp)) {
                            mAmount = tmp;
                            updateAmountView();
                        }
                    } else {
                        mAmount = tmp;
                        updateAmountView();
                    }
                } else {
                    // Deferred mode: the proposal is only reported and mAmount is unchanged, so
                    // the display moves only when someone calls updateAmount.
                    int tmp = mAmount - 1;
                    if (mImpl != null) {
                        mImpl.onAmountChange(tmp);
                    }
                }
            }
        });

        mAddView.setOnClickListener(new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Mirror of the minus guard: at 99 the click ends here without reaching the
                // listener.
                if (mAmount >= HIGHT_AMOUNT) {
                    return;
                }
                if (isChangeAmountAtOnce) {
                    int tmp = mAmount + 1;
                    if (mImpl != null) {
                        if (mImpl.onAmountChange(tmp)) {
                            mAmount = tmp;
                            updateAmountView();
                        }
                    } else {
                        mAmount = tmp;
                        updateAmountView();
                    }
                } else {
                    int tmp = mAmount + 1;
                    if (mImpl != null) {
                        mImpl.onAmountChange(tmp);
                    }
                }
            }
        });
    }

    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // attachToRoot true makes the inflated children part of this layout, which initView's
        // lookups need; initView must then run before initData because updateAmountView writes to
        // the views it found.
        LayoutInflater.from(context).inflate(R.layout.select_amount_view, this, true);
        initView();
        initData();
    }

    private void initData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        mAmount = 0;
        updateAmountView();
    }

    private void updateAmountView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        mAmountView.setText(String.valueOf(mAmount));
        if(!isEnabled){
            return;
        }
        // Minus is disabled at or below 0 and plus at or above 99; at 99 minus stays enabled and
        // plus is disabled.
        if(mAmount <= LOW_AMOUNT){
            mMinusView.setEnabled(false);
        }else{
            mMinusView.setEnabled(true);
        }


        // The minus button and the label are made visible on every refresh while enabled, so a
        // hidden state set from outside is undone here.
        if (mMinusView.getVisibility() != VISIBLE) {
            mMinusView.setVisibility(VISIBLE);
        }
        if (mAmountView.getVisibility() != VISIBLE) {
            mAmountView.setVisibility(VISIBLE);
        }

        if(mAmount >= HIGHT_AMOUNT){
            mAddView.setEnabled(false);
        }else{
            mAddView.setEnabled(true);
        }
    }

    /**
     * 外部调用 设置是否要实时更改，这时候SelectAmountView会自己+-改变数量
     */
    public void setChangeAmountAtOnce(boolean isAtOnce){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, isAtOnce});
            return;
        }
        isChangeAmountAtOnce = isAtOnce;
    }

    /**
     * 设置当前的是否可用
     */
    @Override
    public void setEnabled(boolean enabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, enabled});
            return;
        }
    	// Applies the flag to all three children at once; re-enabling turns both buttons on even
    	// at 0 or 99 until the next refresh, while the click guards still keep clicks from leaving
    	// 0 to 99.
    	isEnabled = enabled;
    	mMinusView.setEnabled(isEnabled);
    	mAmountView.setEnabled(isEnabled);
    	mAddView.setEnabled(isEnabled);
    }

    public void setUpSelectInterface(SelectAmountInterface impl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, impl});
            return;
        }
        mImpl = impl;
    }

    public void updateAmount(int amount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, amount});
            return;
        }
        // No range check here: updateAmount(150) shows 150 and disables plus, and a later minus
        // click proposes 149.
        mAmount = amount;
        updateAmountView();
    }
}
