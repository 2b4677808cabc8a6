/*
 * A tab made of a text label and an indicator view, inflated into this LinearLayout by initd from
 * every constructor, with children centered horizontally. Callers set the label with setText and
 * tag the tab with a filter type through the chainable setType. The selected method toggles the
 * look: it shows the indicator with bold tpp_gray_1 text, or hides it with normal tpp_gray_3 text.
 * getValue reads the label's current text back. Each method first checks the static surgeon flag
 * and, when that flag supports the method's id, hands the call to surgeon$dispatch instead of
 * running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;

public class SubWayAndMallTabViw extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView filterValue;
    private View indicator;
    /**
     * No constructor sets this, so getType returns null until setType is called.
     */
    private CinemaFilterMo.FilterType type;

    public SubWayAndMallTabViw(Context context) {
        super(context);
        initd(context);
    }

    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // Inflating with this view as the root attaches the layout's children here, and the
        // lookups below depend on that. Later methods use filterValue and indicator without null
        // checks, so both ids must exist in the layout.
        LayoutInflater.from(context).inflate(R.layout.cinema_filter_sub_type_item, this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        this.filterValue = findViewById(R.id.filter_value);
        View findViewById = findViewById(R.id.indicator);
        this.indicator = findViewById;
        findViewById.setBackgroundColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600));
    }

    public TextView getFilterValueView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (TextView) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.filterValue;
    }

    public CinemaFilterMo.FilterType getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (CinemaFilterMo.FilterType) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.type;
    }

    public String getValue() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Reads the text the label shows now: whatever setText last set, or the layout's initial
        // text.
        return this.filterValue.getText().toString();
    }

    public void selected(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z)});
        } else if (z) {
            this.indicator.setVisibility(View.VISIBLE);
            Typeface create = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            this.filterValue.setTypeface(create);
            this.filterValue.setTextColor(getContext().getResources().getColor(R.color.tpp_gray_1));
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size stays the
            // same when the selection toggles.
            this.indicator.setVisibility(View.INVISIBLE);
            Typeface create2 = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            this.filterValue.setTypeface(create2);
            this.filterValue.setTextColor(getContext().getResources().getColor(R.color.tpp_gray_3));
        }
    }

    public void setText(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.filterValue.setText(str);
        }
    }

    /**
     * Returns this so calls can be chained, for example new SubWayAndMallTabViw(ctx).setType(t).
     */
    public SubWayAndMallTabViw setType(CinemaFilterMo.FilterType filterType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (SubWayAndMallTabViw) surgeon.surgeon$dispatch("3", new Object[]{this, filterType});
        }
        this.type = filterType;
        return this;
    }

    public SubWayAndMallTabViw(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initd(context);
    }

    public SubWayAndMallTabViw(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initd(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubWayAndMallTabViw(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        initd(context);
    }
}
