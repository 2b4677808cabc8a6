/*
 * A settings-style row that inflates a fixed layout, fills its left image and text and its right
 * text from XML attributes, then picks a right-hand accessory from the type value. The accessory
 * is an arrow glyph, a glyph shown only while checked, a toggle button, or nothing. For checkbox
 * and toggle types, clicks are routed to onClick. There, a checkbox row flips its own checked
 * flag, and a toggle row reports the button's state to the OnCheckListener. getCurrentState reads
 * whichever of these holds the state for the current type.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.taobao.movie.android.R;

public class MTableView extends RelativeLayout implements View.OnClickListener{
    public static final int NONE = 0;
    public static final int ARROW = 16;
    public static final int CHECKBOX = 17;
    public static final int TOGGLE = 18;
    private TextView leftText;
    private TextView rightText;
    private ImageView leftImage;
    private MIconfontTextView rightImage;
    private ToggleButton toggleButton;
    /**
     * Stays ARROW when no attributes are given. Any value other than ARROW, CHECKBOX or TOGGLE
     * falls to the default branches and shows no accessory.
     */
    private int type = 16;
    private Drawable leftDrawable;
    private String leftTextValue;
    private int leftTextColor;
    private float leftTextSize;
    private String rightTextValue;
    private int rightTextColor;
    private float rightTextSize;
    /**
     * Used only by the CHECKBOX type. It starts false, so a checkbox row starts with its glyph
     * hidden.
     */
    private boolean checked;
    private OnCheckListener checkListener;
    public MTableView(Context context){
        this(context, null, 0);
    }
    public MTableView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before initViews, since every findViewById there looks up children attached by
        // this inflate.
        LayoutInflater.from(context).inflate(R.layout.mtableview, this, true);
        // With no attributes, the fields keep their Java defaults, so initViews applies null
        // texts, color 0 and size 0.
        if (attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.MTableView, defStyleAttr, 0);
            type = a.getInteger(R.styleable.MTableView_type, ARROW);
            leftDrawable = a.getDrawable(R.styleable.MTableView_leftImage);
            leftTextValue = a.getString(R.styleable.MTableView_mtable_left_text);
            leftTextColor = a.getInt(R.styleable.MTableView_left_text_color, Color.BLACK);
            // getDimension returns pixels, which matches the COMPLEX_UNIT_PX unit used by the size
            // setters.
            leftTextSize = a.getDimension(R.styleable.MTableView_leftSize,
                    getResources().getDimension(R.dimen.text_size_16));
            rightTextValue = a.getString(R.styleable.MTableView_mtable_right_text);
            rightTextColor = a.getInt(R.styleable.MTableView_right_text_color, Color.BLACK);
            rightTextSize = a.getDimension(R.styleable.MTableView_rightSize,
                    getResources().getDimension(R.dimen.text_size_14));
            a.recycle();
        }
        initViews();
    }

    private void initViews(){
        leftImage = findViewById(R.id.table_left_image);
        setLeftImage(leftDrawable);

        leftText = findViewById(R.id.table_left_text);
        setLeftText(leftTextValue);
        setLeftTextColor(leftTextColor);
        setLeftTextSize(leftTextSize);
        rightImage = findViewById(R.id.table_right_image);

        rightText = findViewById(R.id.table_right_text);
        setRightText(rightTextValue);
        setRighttTextColor(rightTextColor);
        setRightTextSize(rightTextSize);

        toggleButton = findViewById(R.id.table_toggle_button);
        // Runs last because initType and setIconVisibility touch both rightImage and toggleButton,
        // which must already be looked up.
        initType();
    }

    public void setLeftText(String text){
        // Shows the view even when the text is null or empty.
        leftText.setVisibility(VISIBLE);
        leftText.setText(text);
    }

    public TextView getLeftText(){
        return leftText;
    }

    public void setLeftTextColor(int color){
        leftText.setTextColor(color);
    }

    public void setLeftTextSize(float size){
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * A null drawable hides the image with GONE, so it takes no space in the layout.
     */
    public void setLeftImage(Drawable drawable){
        if(drawable != null){
            leftImage.setVisibility(View.VISIBLE);
            leftImage.setImageDrawable(drawable);
        }else{
            leftImage.setVisibility(View.GONE);
        }
    }

    public void setRightText(String text){
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    public TextView getRightText(){
        return rightText;
    }

    public void setRighttTextColor(int color){
        rightText.setTextColor(color);
    }

    public void setRightTextSize(float size){
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    protected void initType(){
        switch (type){
            case ARROW:
                setIconVisibility(VISIBLE);
                rightImage.setText(R.string.icon_font_right_arrow);
                break;
            case CHECKBOX:
                // With checked still false at construction, this hides the glyph.
                // setIconVisibility then shows it again, while onClick later changes only the
                // glyph's text through setCheckbox.
                setCheckbox(getCurrentState());
                setIconVisibility(VISIBLE);
                // Goes through the override below, which for CHECKBOX always registers this row as
                // its own listener.
                setOnClickListener(this);
                break;
            case TOGGLE:
                // Order matters: setCheckbox may show the glyph, but showToggleButton runs after
                // it and hides the glyph again.
                setCheckbox(getCurrentState());
                showToggleButton();
                toggleButton.setOnClickListener(this);
                break;
            default:
                setIconVisibility(GONE);
                break;
        }
    }

    public void setCheckbox(boolean checked){
        if(checked){
            setIconVisibility(VISIBLE);
            rightImage.setText(R.string.commonui_iconfont_order_error);
        }else{
            setIconVisibility(GONE);
        }
    }

    /**
     * Always hides the toggle, so the glyph and the toggle are never both shown by this method.
     * The checks skip redundant setVisibility calls.
     */
    private void setIconVisibility(int visibility){
        if(rightImage.getVisibility() != visibility){
            rightImage.setVisibility(visibility);
        }
        if(toggleButton.getVisibility() != GONE){
            toggleButton.setVisibility(GONE);
        }
    }

    /**
     * Changes only the visuals; type is unchanged, so onClick reports to the listener only when
     * type is TOGGLE.
     */
    public void setToggleButtonState(boolean checked){
        showToggleButton();
        toggleButton.setChecked(checked);
        toggleButton.setOnClickListener(this);
    }

    private void showToggleButton(){
        if(toggleButton.getVisibility() != VISIBLE){
            toggleButton.setVisibility(VISIBLE);
        }
        if(rightImage.getVisibility() != GONE){
            rightImage.setVisibility(GONE);
        }
    }

    public ToggleButton getToggleButton(){
        return toggleButton;
    }

    @Override public void onClick(View v) {
        switch (type){
            case CHECKBOX:
                // Example: checked false becomes true, and setCheckbox then shows the checked
                // glyph.
                checked = !checked;
                setCheckbox(checked);
                break;
            case TOGGLE:
                // The ToggleButton flips its own checked state before its click listener runs, so
                // the listener gets the new state. Clicks on the row itself (v is this) are
                // ignored here.
                if(checkListener != null && v == toggleButton){
                    checkListener.onCheckedListener(getCurrentState());
                }
                break;
            default:
                break;
        }
    }

    /**
     * NONE and ARROW rows have no state and always return false.
     */
    public boolean getCurrentState(){
        boolean state = false;
        switch (type){
            case CHECKBOX:
                state = checked;
                break;
            case TOGGLE:
                state = toggleButton.isChecked();
                break;
            default:
                break;
        }
        return  state;
    }

    public void setOnCheckedListener(OnCheckListener listener){
        checkListener = listener;
    }

    /**
     * For CHECKBOX, TOGGLE and unknown types, the caller's listener is dropped and this row
     * registers itself instead, so outside listeners never run for those types.
     */
    @Override public void setOnClickListener(OnClickListener l) {
        switch (type){
            case NONE:
            case ARROW:
                super.setOnClickListener(l);
                break;
            default:
                super.setOnClickListener(this);
                break;
        }
    }

    public interface OnCheckListener{
        void onCheckedListener(boolean isChecked);
    }
}
