/*
 * Builds one filter header on a FlexboxLayout, made of a value label, a count badge, a tips label
 * and an arrow icon. Colors, arrow glyphs, arrow size and bold text are chosen from ColorTheme's
 * dark-mode state when the view is built. Callers set its look afterwards: doExpand colors the
 * label and arrow and flips the arrow, setFilterType, setRedColor and cleanRedColor switch between
 * the selected color and a fixed color, and setTextNum shows the badge only for positive counts.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.DensityUtil;
import unnamed.DisplayHelper;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

/**
 * 标题文字+右边图标样式
 */
public class CinemaFilterType extends FlexboxLayout {
    /**
     * Instrumentation hook; when InstrumentAPI supports a method's key, that method's call is
     * dispatched to it instead of running the body.
     */
    private static transient ISurgeon $surgeonFlag;
    private IconFontTextView filterArrow;
    private TextView filterValue;
    private TextView filterValueNum;
    private static final int grayTextColor = -13749442;
    /**
     * Static, so it is shared by every instance. It starts from the red resource and is
     * overwritten by each initd with the theme-chosen color, so the most recently built header
     * sets the color for all of them.
     */
    private static int selectedTextColor = ResourceUtils.getColor(R.color.tpp_primary_red);
    private TextView tipsView;

    public CinemaFilterType(Context context) {
        super(context);
        initd(context);
    }

    public CinemaFilterType(Context context, AttributeSet set) {
        super(context, set);
        initd(context);
    }

    public CinemaFilterType(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initd(context);
    }

    /**
     * Every constructor calls this after the superclass constructor.
     */
    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        selectedTextColor = ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600);
        LayoutInflater.from(context).inflate(R.layout.cinema_filter_item, this);
        this.filterValue = findViewById(R.id.filter_value);
        this.filterValueNum = findViewById(R.id.filter_value_num);
        // The value text is fake-bolded only in dark mode.
        this.filterValue.getPaint().setFakeBoldText(ColorTheme.isDarkMode());
        TextView textView = findViewById(R.id.filter_tips);
        this.tipsView = textView;
        textView.setTextColor(ColorTheme.chooseColor(R.color.tpp_gray_3, R.color.color_2e333e));
        IconFontTextView iconFontTextView = findViewById(R.id.filter_arrow);
        this.filterArrow = iconFontTextView;
        // Arrow glyph size in sp: 11 in dark mode, 13 otherwise.
        iconFontTextView.setTextSize(ColorTheme.isDarkMode() ? 11.0f : 13.0f);
        this.filterArrow.setStyleByPioneer(ColorTheme.isDarkMode());
        // Gives the count badge a solid rounded background with 8dp corners.
        ShapeBuilder.create().radius(DisplayHelper.INSTANCE.dpToPx(8.0f)).solidColor(ColorTheme.chooseColor(R.color.cb_red_app, R.color.color_FF7600)).into(this.filterValueNum);
        View findViewById = findViewById(R.id.cinema_filter_item);
        // Only layouts that contain this view get 4dp horizontal padding and a borderless ripple
        // background. Any Throwable leaves the view as it stands, possibly with the padding
        // already applied.
        if (findViewById != null) {
            try {
                findViewById.setPadding(DensityUtil.dpToPxInt(4.0f), 0, DensityUtil.dpToPxInt(4.0f), 0);
                TypedValue typedValue = new TypedValue();
                // Resolves the theme attribute to a resource id, then reads the drawable from that
                // style. The TypedArray is recycled after the single read.
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.selectableItemBackgroundBorderless});
                Drawable drawable = obtainStyledAttributes.getDrawable(0);
                obtainStyledAttributes.recycle();
                findViewById.setBackground(drawable);
            } catch (Throwable unused) {
            }
        }
    }

    public View getTipsView() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "6") ? (View) surgeon.surgeon$dispatch("6", new Object[]{this}) : this.tipsView;
    }

    public TextView getFilterValueView() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "11") ? (TextView) surgeon.surgeon$dispatch("11", new Object[]{this}) : this.filterValue;
    }

    public String getValue() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "10") ? (String) surgeon.surgeon$dispatch("10", new Object[]{this}) : this.filterValue.getText().toString();
    }

    /**
     * A null or empty type restores the normal colors; any other text switches to the selected
     * color.
     */
    public void setFilterType(String type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, type});
        } else if (TextUtils.isEmpty(type)) {
            cleanRedColor();
        } else {
            setRedColor();
        }
    }

    public void setText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, text});
        } else {
            this.filterValue.setText(text);
        }
    }

    /**
     * The text is always set, but the badge is shown only for positive counts. For example, 3
     * shows "3", while 0 or -1 set GONE (8).
     */
    public void setTextNum(int num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(num)});
            return;
        }
        TextView textView = this.filterValueNum;
        textView.setText("" + num);
        this.filterValueNum.setVisibility(num <= 0 ? 8 : 0);
    }

    public void setTipsViewVisibility(int vis) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(vis)});
        } else {
            this.tipsView.setVisibility(vis);
        }
    }

    public void setTipsViewClick(View.OnClickListener onClick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, onClick});
        } else {
            this.tipsView.setOnClickListener(onClick);
        }
    }

    /**
     * The up and down glyph pair comes from a different icon set in dark mode.
     */
    private void setFilterArrow(boolean isUp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(isUp)});
        } else if (ColorTheme.isDarkMode()) {
            this.filterArrow.setText(isUp ? R.string.iconfont_xf_sanjiaojiantou_shang : R.string.iconfont_xf_sanjiaojiantou_xia);
        } else {
            this.filterArrow.setText(isUp ? R.string.icon_font_arrow_up : R.string.icon_font_arrow_down);
        }
    }

    /**
     * true gives the selected color and an up arrow; false gives the fixed color and a down arrow.
     */
    public void doExpand(boolean isExpend) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(isExpend)});
            return;
        }
        int i = selectedTextColor;
        if (!isExpend) {
            i = -13749442;
        }
        this.filterValue.setTextColor(i);
        IconFontTextView iconFontTextView = this.filterArrow;
        int i2 = selectedTextColor;
        if (!isExpend) {
            i2 = -13749442;
        }
        iconFontTextView.setTextColor(i2);
        setFilterArrow(isExpend);
    }

    /**
     * Flips only the arrow glyph and leaves both colors as they were.
     */
    public void doNotChangeColorExpand(boolean isExpend) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(isExpend)});
        } else {
            setFilterArrow(isExpend);
        }
    }

    /**
     * Recolors the label and arrow but leaves the arrow glyph unchanged.
     */
    public void setRedColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        this.filterValue.setTextColor(selectedTextColor);
        this.filterArrow.setTextColor(selectedTextColor);
    }

    /**
     * Besides the fixed color, this also resets the arrow to its down glyph, which setRedColor
     * never changes.
     */
    public void cleanRedColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        this.filterValue.setTextColor(-13749442);
        this.filterArrow.setText(ColorTheme.isDarkMode() ? R.string.iconfont_xf_sanjiaojiantou_xia : R.string.icon_font_arrow_down);
        this.filterArrow.setTextColor(-13749442);
    }
}
