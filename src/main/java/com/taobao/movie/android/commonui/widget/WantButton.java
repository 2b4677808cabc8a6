/*
 * A Button that shows whether one movie is marked "want to watch" and acts as a
 * FavoriteManager.WantChangeCallback. setHasFavorite sets the text, background and colour.
 * updateWantData, reached through the callback interface, applies the new state and then forwards
 * it to an optional listener. The button's identity is its parent hash code, used by both hashCode
 * and equals. On detach it drops the listener and unregisters from FavoriteManager, but only if it
 * was attached first.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.taobao.movie.android.component.R;

public class WantButton extends Button implements FavoriteManager.WantChangeCallback {

    public static interface updateWantDataCallback {
        /**
         * updateWantData passes its position as the second argument and its parentHashCode as the
         * third, whatever the parameter names say.
         */
        void callback(boolean hasFavorite, int parentHashCode, int requestCode);
    }

    private boolean hasFavorite;
    private boolean attachedToWindow = false;
    private String movieId;
    private updateWantDataCallback wantDataCallback;
    /**
     * This defaults to 0, so buttons that never get setParentHashCode all hash to 0 and are equal
     * to each other.
     */
    private int parentHashCode;

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public WantButton(Context context) {
        super(context);
    }

    public WantButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WantButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFavoredBackgroundRes() {
        return R.drawable.common_gray_border_small_btn;
    }


    public int getFavoredTextColorRes() {
        return R.color.common_color_1002;
    }

    public void setHasFavorite(boolean hasFavorites) {
        this.hasFavorite = hasFavorites;
        // The favoured look comes from overridable getters, so subclasses can restyle it, while
        // the unfavoured look below is fixed.
        if (this.hasFavorite) {
            setText("已想看");
            setBackgroundResource(getFavoredBackgroundRes());
            setTextColor(ContextCompat.getColor(getContext(), getFavoredTextColorRes()));
        } else {
            setText("想看");
            setTextColor(Color.WHITE);
            setBackgroundResource(R.drawable.common_yellow_small_btn);
        }
    }

    public void setCallback(updateWantDataCallback wantDataCallback) {
        this.wantDataCallback = wantDataCallback;
    }

    @Override
    public void updateWantData(boolean hasfavor, Integer position, int parentHashCode) {
        setHasFavorite(hasfavor);
        if (null != wantDataCallback) {
            wantDataCallback.callback(hasfavor, position, parentHashCode);
        }
    }

    @Override
    public String getMovieID() {
        return movieId;
    }

    @Override
    public void setMovieID(String movieId) {
        this.movieId = movieId;
    }

    /**
     * Returning the parent code lets buttons under one parent compare as the same object.
     */
    @Override
    public int hashCode() {
        return parentHashCode;
    }

    @Override
    public boolean equals(Object o) {
        // Any object whose hashCode equals the parent code counts as equal, even if it is not a
        // WantButton.
        return o != null && hashCode() == o.hashCode();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.wantDataCallback = null;
        // The flag is set only in onAttachedToWindow, so a button that was never attached skips
        // the unregister call.
        if (attachedToWindow) {
            FavoriteManager.getInstance().unRegister(this);
        }
        attachedToWindow = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }


}
