/*
 * A linear layout that inflates a fixed layout holding a title, unit, subtitle, description and a
 * VerticalWheelContain, and turns a HappyCoinDialogVo into their text plus a wheel of two or three
 * values. setWheelData sets the texts and installs an adapter whose items are 0, the coin count
 * and, when present, the doubled count. startAnimate sets an 800 ms duration, starts the wheel's
 * user-triggered run and reports whether it began. The base content calls setWheelData when data
 * arrives and startAnimate after its scale-in; the large content calls startAnimate again from its
 * button.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.trade.R;

import unnamed.EaseInterpolator;

public class HappyCoinDialogContain extends LinearLayout {
    /**
     * Each class, including each anonymous class, has its own flag, so the string keys only need
     * to be unique within one class.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * setWheelData uses these views without null checks, so the layout must contain every id
     * looked up in init.
     */
    private VerticalWheelContain wheelContain;
    private TextView titleView;
    private TextView unitView;
    private TextView subtitleView;
    private TextView descView;

    public HappyCoinDialogContain(Context context) {
        this(context, null);
    }

    public HappyCoinDialogContain(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyCoinDialogContain(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.happy_coin_dialog_contain, this, true);
        wheelContain = findViewById(R.id.order_result_happy_coin_wheel_contain);
        titleView = findViewById(R.id.order_result_happy_coin_contain_title);
        unitView = findViewById(R.id.order_result_happy_coin_contain_unit);
        subtitleView = findViewById(R.id.order_result_happy_coin_contain_subtitle);
        descView = findViewById(R.id.order_result_happy_coin_contain_desc);
    }

    public void setWheelData(final HappyCoinDialogVo happyCoinDialogVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, happyCoinDialogVo});
            return;
        }
        // A null value leaves the texts and the adapter as they were.
        if (happyCoinDialogVo != null) {
            titleView.setText(happyCoinDialogVo.title);
            unitView.setText(happyCoinDialogVo.unit);
            // A non-empty endorse_sub_title takes the place of subtitle; when it is empty or null,
            // subtitle is shown instead.
            if (!TextUtils.isEmpty(happyCoinDialogVo.endorse_sub_title)) {
                subtitleView.setText(happyCoinDialogVo.endorse_sub_title);
            } else {
                subtitleView.setText(happyCoinDialogVo.subtitle);
            }
            descView.setText(happyCoinDialogVo.desc);

            // The adapter reads the value captured here, so a later setWheelData call installs a
            // new adapter instead of updating this one.
            wheelContain.setAdapter(new BaseAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public int getCount() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return ((Number) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
                    }
                    // The wheel has two items when happycoin_count_double is empty or null,
                    // otherwise three. For example, with no doubled count the wheel holds only 0
                    // and happycoin_count.
                    return TextUtils.isEmpty(happyCoinDialogVo.happycoin_count_double) ? 2 : 3;
                }

                @Override
                public Object getItem(int position) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        return surgeon.surgeon$dispatch("2", new Object[]{this, position});
                    }
                    // No item objects or stable ids are provided; getView builds each row from its
                    // position alone.
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        return ((Number) surgeon.surgeon$dispatch("3", new Object[]{this, position})).longValue();
                    }
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        return (View) surgeon.surgeon$dispatch("4", new Object[]{this, position, convertView, parent});
                    }
                    // A new TextView is inflated on each call, and convertView is not reused.
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.order_result_happy_coin_wheel_item, parent, false);
                    // Position 0 is the fixed starting value 0, position 1 is the coin count, and
                    // any higher position is the doubled count.
                    if (position == 0) {
                        textView.setText(0 + "");
                    } else if (position == 1) {
                        textView.setText(happyCoinDialogVo.happycoin_count);
                    } else {
                        textView.setText(happyCoinDialogVo.happycoin_count_double);
                    }
                    return textView;
                }
            });
            // These are the wheel's settings once data arrives; startAnimate changes the duration
            // to 800 before each run it starts.
            wheelContain.setDurating(2000);
            wheelContain.setInterpolator(new EaseInterpolator(0.4f));
        }
    }

    public boolean startAnimate(VerticalWheelContain.AnimationEndListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, listener})).booleanValue();
        }
        // Returns false without touching the listener when there is no wheel or a run is already
        // going, so a second trigger during a spin is ignored.
        if (wheelContain == null || wheelContain.isAnimationRunning()) {
            return false;
        }
        // The listener is replaced on each accepted start; the base content passes null for its
        // automatic spin.
        wheelContain.setListener(listener);
        wheelContain.setDurating(800);
        // The result is returned unchanged, and the large content uses it to decide whether to
        // disable its button.
        return wheelContain.startAnimateByUser();
    }
}
