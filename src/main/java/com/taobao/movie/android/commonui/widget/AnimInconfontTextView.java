/*
 * Icon-font text view that shows a loading glyph spun by a preloaded animation. startAnim and
 * stopAnim switch loading on and off by hand. An optional listener can also start loading
 * automatically on attach when it returns true. The public isLoading flag records which state was
 * last set.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.taobao.movie.android.bricks.R;

import unnamed.AppEntry;

public class AnimInconfontTextView extends IconFontTextView {
    public AnimInconfontTextView(Context context) {
        super(context);
        mRefreshAnim = AnimationUtils.loadAnimation(context, R.anim.loading_around);
    }

    public AnimInconfontTextView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        // Both constructors load the spin animation into mRefreshAnim.
        mRefreshAnim = AnimationUtils.loadAnimation(context, R.anim.loading_around);
    }

    public OnWindowChangeListener getListener() {
        return listener;
    }

    public void setListener(OnWindowChangeListener listener) {
        this.listener = listener;
    }

    private OnWindowChangeListener listener;

    /**
     * Asked on every attach; returning true starts the loading animation.
     */
    public interface OnWindowChangeListener{
        boolean onAttached();
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a listener, attaching starts nothing.
        if (listener!=null){
            if (listener.onAttached()){
                clearAnimation();
                // Reads the glyph from application resources, since no context is passed here.
                setText(AppEntry.INSTANCE.getApplication().getResources().getString(R.string.icon_font_loading));
                startAnimation(mRefreshAnim);
                isLoading = true;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /*****
     * 开始动画
     * @param context
     */
    public void startAnim(Context context){
        // Clears any running animation first so the spin restarts from its beginning.
        clearAnimation();
        setText(context.getResources().getString(R.string.icon_font_loading));
        startAnimation(mRefreshAnim);
        isLoading = true;
    }

    /****
     * 停止动画
     * @param content
     */
    public void stopAnim(String content){
        clearAnimation();
        // The given content replaces the loading glyph.
        setText(content);
        isLoading = false;
    }

    /**
     * Set to true by startAnim and by the attach path, and false by stopAnim.
     */
    public boolean isLoading = false;
    private Animation mRefreshAnim;
}
