/*
 * Horizontal, centered button that inflates an icon view and a text view, and swaps the icon
 * between a default and a selected drawable. The constructor reads the text, text color and both
 * icons from XML attributes. afterInflate then finds the child views and either shows the default
 * icon or hides the icon view when none is set. setState stores the selection flag and shows the
 * matching icon, hiding the icon view when that drawable is null. The setters use btnTxt or
 * btnIcon, so they need afterInflate to have run in the constructor.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

/**
 * 行内按钮view，支持图标+文字
 */
public class ComboButton extends LinearLayout {

    private static transient ISurgeon $surgeonFlag;

    public ComboButton(Context context) {
        this(context, null);
    }

    public ComboButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ImageView btnIcon;
    private TextView btnTxt;

    private String buttonTxt;
    private int buttonTxtColor;
    private Drawable iconDefault;
    private Drawable iconSelected;
    private boolean isSelected;

    public ComboButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.common_combobutton, this, true);
        // Without attrs the fields keep their defaults of null text, color 0 and no icons, so
        // afterInflate hides the icon view.
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ComboButton, defStyle, 0);
            buttonTxt = array.getString(R.styleable.ComboButton_combobutton_text);
            // The color is read with getInt as a raw int. When the attribute is absent, the
            // primary main-title color is used instead.
            buttonTxtColor = array.getInt(R.styleable.ComboButton_combobutton_text_color, getResources().getColor(R.color.color_tpp_primary_main_title));
            iconDefault = array.getDrawable(R.styleable.ComboButton_combobutton_icon_default);
            iconSelected = array.getDrawable(R.styleable.ComboButton_combobutton_icon_selected);
            array.recycle();
        }
        afterInflate();
    }

    private void afterInflate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        btnIcon = findViewById(R.id.btn_icon);
        if (iconDefault != null) {
            btnIcon.setVisibility(VISIBLE);
            btnIcon.setImageDrawable(iconDefault);
        } else {
            btnIcon.setVisibility(GONE);
        }

        btnTxt = findViewById(R.id.btn_txt);
        btnTxt.setText(buttonTxt);
        btnTxt.setTextColor(buttonTxtColor);
    }

    /**
     * Returns this class's own flag as set by setState, not the View's selected state, because
     * setState never calls setSelected.
     */
    @Override
    public boolean isSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return isSelected;
    }

    public void setButtonColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, color});
            return;
        }
        btnTxt.setTextColor(color);
    }

    public void setButtonText(String txt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, txt});
            return;
        }
        btnTxt.setText(txt);
    }

    public void setIconDefault(@DrawableRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, resId});
            return;
        }
        // The image changes only while not selected, and visibility is left alone. An icon view
        // hidden earlier therefore stays hidden until setState runs.
        iconDefault = getResources().getDrawable(resId);
        if (!isSelected) {
            btnIcon.setImageDrawable(iconDefault);
        }
    }

    public void setIconSelectedt(@DrawableRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, resId});
            return;
        }
        // The new icon is shown at once only while selected; otherwise it waits for
        // setState(true).
        iconSelected = getResources().getDrawable(resId);
        if (isSelected) {
            btnIcon.setImageDrawable(iconSelected);
        }
    }

    /**
     * For example, setState(true) with no selected icon hides the icon view, and a later
     * setState(false) shows iconDefault again if one is set.
     */
    public void setState(boolean isSelected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, isSelected});
            return;
        }
        this.isSelected = isSelected;

        if (isSelected) {
            btnIcon.setImageDrawable(iconSelected);

            if (iconSelected != null) {
                btnIcon.setVisibility(VISIBLE);
                btnIcon.setImageDrawable(iconSelected);
            } else {
                btnIcon.setVisibility(GONE);
            }
        } else {
            btnIcon.setImageDrawable(iconDefault);

            if (iconDefault != null) {
                btnIcon.setVisibility(VISIBLE);
                btnIcon.setImageDrawable(iconDefault);
            } else {
                btnIcon.setVisibility(GONE);
            }
        }
    }
}
