/*
 * Shows a price held in cents as three side-by-side text pieces: an optional currency symbol, the
 * whole units, and a fraction that starts with a dot. The constructors build the pieces and then
 * read the price styleable attributes, which can set precision, symbol, per-piece colors and
 * sizes, strike-through and a starting value. setValue rewrites the two number pieces from the
 * cents, and precision decides how many fraction digits appear.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

public class PriceView extends LinearLayout {

    private String currencySymbol = "￥";
    /**
     * Number of fraction digits shown; it stays 0 unless the precision attribute is given, and 0
     * then prints two digits exactly as 2 does.
     */
    private int precision;
    //value in cents
    private int value;

    private TextView currencyView;
    private TextView integerView;
    private TextView decimalView;

    private boolean strikeThru;

    public PriceView(Context context) {
        super(context);
        initViews(context, null);
    }
    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        setOrientation(HORIZONTAL);
        // All three pieces get the same attribute set, so ordinary TextView attributes from the
        // layout apply to each of them; the pieces must exist before the loop because setValue and
        // setStrikeThru write to them.
        currencyView = new TextView(context, attributeSet);
        integerView = new TextView(context, attributeSet);
        decimalView = new TextView(context, attributeSet);
        addView(currencyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(integerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(decimalView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.price);
        int n = typedArray.getIndexCount();
        String log = "type count:" + n;
        for (int i = 0; i < n; i++) {
            // attr is a position in the price styleable, so each branch handles the attribute
            // found at that position.
            int attr = typedArray.getIndex(i);
            if (attr == 0) {
                precision = typedArray.getInteger(attr, 2);
            } else if (attr == 1) {
                currencySymbol = typedArray.getString(attr);
            } else if (attr == 2) {
                currencyView.setTextColor(resolveColor(typedArray, attr));
            } else if (attr == 3) {
                currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveTextSize(typedArray, attr));
            } else if (attr == 4) {
                integerView.setTextColor(resolveColor(typedArray, attr));
            } else if (attr == 5) {
                integerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveTextSize(typedArray, attr));
            } else if (attr == 6) {
                decimalView.setTextColor(resolveColor(typedArray, attr));
            } else if (attr == 7) {
                decimalView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveTextSize(typedArray, attr));
            } else if (attr == 8) {
                setStrikeThru(typedArray.getBoolean(attr, false));
            } else if (attr == 9) {
                // setValue formats with whatever precision has been read so far, so a precision
                // attribute handled later does not change the text already shown.
                setValue(typedArray.getInt(attr, 0));
            }
        }
        // The symbol is set after the loop so that a symbol attribute replaces the default; an
        // empty or null symbol removes the currency view entirely.
        currencyView.setText(currencySymbol);

        if (TextUtils.isEmpty(currencySymbol) ) {
            removeView(currencyView);
        }
        typedArray.recycle();
    }

    /**
     * Prefers a referenced color resource and otherwise reads an inline color, with 0xff0000 as
     * the default.
     */
    private int resolveColor(TypedArray typedArray, int index) {
        int resourceId = typedArray.getResourceId(index, -1);
        int color;
        if (resourceId != -1) {
            color = typedArray.getResources().getColor(resourceId);
        } else {
            color = typedArray.getColor(index, 0xff0000);
        }
        return color;
    }

    /**
     * Returns a size in pixels: a fixed 20 in the layout editor, otherwise a referenced dimension
     * resource or an inline dimension; if the resource lookup throws, the result stays 0.
     */
    private float resolveTextSize(TypedArray typedArray, int index) {
        float size = 0;
        int resourceId = typedArray.getResourceId(index, -1);
        if (isInEditMode()) {
            size = 20;
        } else if (resourceId != -1) {
            try {
                size = typedArray.getResources().getDimension(resourceId);
            } catch (Exception exp) {
                //do nothing
            }
        } else {
            size = typedArray.getDimension(index, 0);
        }
        return size;
    }

    /**
     * Shows cents divided by 100 as the whole part and the remainder as the fraction; for example,
     * 1234 shows "12", and with precision 1 the remainder 34 is cut to 3, giving ".3".
     */
    public void setValue(int value) {
        this.value = value;
        integerView.setText(Integer.toString(value / 100));
        int decimalValue = value - 100 * (value / 100);
        if (precision == 1) {
            decimalValue = decimalValue / 10;
        }
        StringBuffer sb = new StringBuffer();

        // Pads a one-digit remainder to two places, so 1205 reads ".05" rather than ".5". This
        // padding is skipped at precision 1, where only one digit is wanted.
        if (precision != 1 && decimalValue < 10) {
            sb.append("0");
        }
        sb.append(Integer.toString(decimalValue));

        // Adds trailing zeros only when precision is larger than the digits built so far, so at
        // precision 3 the remainder "34" becomes ".340".
        while (sb.length() < precision) {
            sb.append("0");
        }
        decimalView.setText("." + sb.toString());
    }

    public void setStrikeThru(boolean strikeThru) {
        this.strikeThru = strikeThru;
        if (this.strikeThru) {
            // setFlags replaces every paint flag, so only strike-through and anti-aliasing remain.
            // The false branch clears only the strike-through flag.
            currencyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            integerView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            decimalView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            currencyView.getPaint().setFlags(currencyView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            integerView.getPaint().setFlags(integerView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            decimalView.getPaint().setFlags(decimalView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Applies one color to all three pieces and replaces any per-piece colors set from the
     * attributes.
     */
    public void setPriceTextColor(int color) {
        currencyView.setTextColor(color);
        integerView.setTextColor(color);
        decimalView.setTextColor(color);
    }
}
