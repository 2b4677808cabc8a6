/*
 * Property bundle for states that show an image, a hint, a sub-hint and buttons. Public fields
 * hold the values, and the fluent setters return this so calls chain, as NetErrorState does.
 * getName returns the name passed to the constructor.
 */
package com.taobao.movie.statemanager.state;

import android.graphics.Color;
import android.view.View;

/**
 * 错误提示属性
 *
 */
public class SimpleProperty implements StateProperty {

    public int imageResId;
    public boolean showImage = true;
    public String hintText;
    public String subHintText;

    public String buttonText;
    /**
     * setButtonLabel and setButtonText set only the text; neither listener field has a setter
     * here, so both are assigned directly.
     */
    public View.OnClickListener buttonListener;
    public View.OnClickListener buttonClickListener;
    public boolean showHint = true;
    public boolean showSubHint = true;
    public boolean showButton = true;
    /**
     * The image to load when imageResId is not set.
     */
    public String imageUrl;
    public boolean showRightButton;
    public String rightButtonText;
    public View.OnClickListener rightButtonClickListener;
    /**
     * Height in dp of the space above the content; 0 or less lets the state compute it.
     */
    public int topHolderHeight;
    /**
     * Unlike the other fields it is an Integer, so it can be null. It starts as white, and
     * setBackgroundColor boxes the int it receives.
     */
    public Integer backgroundColor = Color.WHITE;
    /**
     * Fixed at construction and never changed, because there is no setter.
     */
    private String name;

    public SimpleProperty(String name) {
        this.name = name;
    }

    public SimpleProperty setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public SimpleProperty setShowImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public SimpleProperty setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public SimpleProperty setSubHintText(String subHintText) {
        this.subHintText = subHintText;
        return this;
    }

    @Deprecated
    public SimpleProperty setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public SimpleProperty setButtonLabel(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public SimpleProperty setShowHint(boolean showHint) {
        this.showHint = showHint;
        return this;
    }

    public SimpleProperty setShowButton(boolean showButton) {
        this.showButton = showButton;
        return this;
    }

    public SimpleProperty setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public String getName() {
        return name;
    }
}
